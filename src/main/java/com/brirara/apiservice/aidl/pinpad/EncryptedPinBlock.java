/*
 * Parcelable wrapper for two byte arrays, written and read back in the order firstData then
 * secondData. The protected Parcel constructor serves as the CREATOR's factory.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class EncryptedPinBlock implements Parcelable {
    public static final Parcelable.Creator<EncryptedPinBlock> CREATOR = new Parcelable.Creator<EncryptedPinBlock>() {

        @Override
        public EncryptedPinBlock createFromParcel(Parcel parcel) {
            return new EncryptedPinBlock(parcel);
        }

        @Override
        public EncryptedPinBlock[] newArray(int size) {
            return new EncryptedPinBlock[size];
        }
    };
    private byte[] firstData;
    private byte[] secondData;

    public EncryptedPinBlock() {
    }

    /**
     * The reads must follow the order of writeToParcel. Swapping them would swap the two arrays on
     * the receiving side.
     */
    protected EncryptedPinBlock(Parcel parcel) {
        this.firstData = parcel.createByteArray();
        this.secondData = parcel.createByteArray();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(this.firstData);
        parcel.writeByteArray(this.secondData);
    }
}
