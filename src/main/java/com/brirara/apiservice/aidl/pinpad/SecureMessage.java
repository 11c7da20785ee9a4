/*
 * Parcelable wrapper for two byte arrays, firstData then secondData. The CREATOR builds instances
 * through the protected Parcel constructor, and writeToParcel writes the arrays in the order that
 * constructor reads them.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class SecureMessage implements Parcelable {
    public static final Parcelable.Creator<SecureMessage> CREATOR = new Parcelable.Creator<SecureMessage>() {

        @Override
        public SecureMessage createFromParcel(Parcel parcel) {
            return new SecureMessage(parcel);
        }

        @Override
        public SecureMessage[] newArray(int size) {
            return new SecureMessage[size];
        }
    };
    private byte[] firstData;
    private byte[] secondData;

    public SecureMessage() {
    }

    protected SecureMessage(Parcel parcel) {
        // A null array written by the sender comes back as null here.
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
