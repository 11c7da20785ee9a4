/*
 * Parcelable with three single bytes, type, index and usage, written and read in that order.
 * Instances come either from the CREATOR through the Parcel constructor, or from the no-arg
 * constructor followed by readFromParcel. The getters expose the three bytes.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyParams implements Parcelable {
    public static final Parcelable.Creator<KeyParams> CREATOR = new Parcelable.Creator<KeyParams>() {

        @Override
        public KeyParams createFromParcel(Parcel parcel) {
            return new KeyParams(parcel);
        }

        @Override
        public KeyParams[] newArray(int size) {
            return new KeyParams[size];
        }
    };
    private byte keyType;
    private byte keyIndex;
    private byte keyUsage;

    public KeyParams() {
    }

    protected KeyParams(Parcel parcel) {
        this.keyType = parcel.readByte();
        // The index is one byte on the wire, so only values from -128 to 127 survive a round trip.
        this.keyIndex = parcel.readByte();
        this.keyUsage = parcel.readByte();
    }

    public byte getKeyIndex() {
        return this.keyIndex;
    }

    public byte getKeyUsage() {
        return this.keyUsage;
    }

    public byte getKeyType() {
        return this.keyType;
    }

    public void readFromParcel(Parcel parcel) {
        this.keyType = parcel.readByte();
        this.keyIndex = parcel.readByte();
        this.keyUsage = parcel.readByte();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(this.keyType);
        parcel.writeByte(this.keyIndex);
        parcel.writeByte(this.keyUsage);
    }
}
