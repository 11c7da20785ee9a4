/*
 * Parcelable wrapper for two byte arrays, firstData then secondData, with the same layout as
 * EncryptedPinBlock and SecureMessage. The CREATOR builds instances through the protected Parcel
 * constructor.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class PinResult implements Parcelable {
    public static final Parcelable.Creator<PinResult> CREATOR = new Parcelable.Creator<PinResult>() {

        @Override
        public PinResult createFromParcel(Parcel parcel) {
            return new PinResult(parcel);
        }

        @Override
        public PinResult[] newArray(int size) {
            return new PinResult[size];
        }
    };
    private byte[] firstData;
    private byte[] secondData;

    public PinResult() {
    }

    /**
     * Both arrays are read in the same order writeToParcel writes them, and a null array comes
     * back as null.
     */
    protected PinResult(Parcel parcel) {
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
