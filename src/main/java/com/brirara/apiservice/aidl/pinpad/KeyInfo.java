/*
 * Parcelable key description: a type byte, an int index, a usage byte and a key data array,
 * written in that order. The Parcel constructor and readFromParcel fill the same fields in the
 * same order, so an instance can be created from a parcel or refilled in place.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyInfo implements Parcelable {
    public static final Parcelable.Creator<KeyInfo> CREATOR = new Parcelable.Creator<KeyInfo>() {

        @Override
        public KeyInfo createFromParcel(Parcel parcel) {
            return new KeyInfo(parcel);
        }

        @Override
        public KeyInfo[] newArray(int size) {
            return new KeyInfo[size];
        }
    };
    private byte keyType;
    private int keyIndex;
    private byte keyUsage;
    private byte[] keyData;

    public KeyInfo(byte keyType, int keyIndex, byte keyUsage, byte[] keyData) {
        this.keyType = keyType;
        this.keyIndex = keyIndex;
        this.keyUsage = keyUsage;
        this.keyData = keyData;
    }

    protected KeyInfo(Parcel parcel) {
        this.keyType = parcel.readByte();
        // keyIndex travels as a full int here. KeyParams, by contrast, carries its index as a
        // single byte.
        this.keyIndex = parcel.readInt();
        this.keyUsage = parcel.readByte();
        this.keyData = parcel.createByteArray();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(this.keyType);
        parcel.writeInt(this.keyIndex);
        parcel.writeByte(this.keyUsage);
        parcel.writeByteArray(this.keyData);
    }

    /**
     * Leaves the fields at their defaults (0 and null), ready to be filled by readFromParcel.
     */
    public KeyInfo() {
    }

    public void readFromParcel(Parcel parcel) {
        this.keyType = parcel.readByte();
        this.keyIndex = parcel.readInt();
        this.keyUsage = parcel.readByte();
        this.keyData = parcel.createByteArray();
    }
}
