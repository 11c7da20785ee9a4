/*
 * Parcelable with public fields: a format byte, five byte arrays and a keyIndex byte. The wire
 * order is format, pan, pinBlock, ksn, macKey, iv, keyIndex, which differs from the order the
 * fields are declared in. writeToParcel and the Parcel constructor must keep that order in step.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class PinRequest implements Parcelable {
    public static final Parcelable.Creator<PinRequest> CREATOR = new Parcelable.Creator<PinRequest>() {

        @Override
        public PinRequest createFromParcel(Parcel parcel) {
            return new PinRequest(parcel);
        }

        @Override
        public PinRequest[] newArray(int size) {
            return new PinRequest[size];
        }
    };
    public byte format;
    public byte[] iv;
    public byte keyIndex;
    public byte[] ksn;
    public byte[] macKey;
    public byte[] pan;
    public byte[] pinBlock;

    public PinRequest() {
    }

    protected PinRequest(Parcel parcel) {
        this.format = parcel.readByte();
        // The reads follow the wire order, not the field declaration order. Reordering either this
        // constructor or writeToParcel on its own would assign arrays to the wrong fields.
        this.pan = parcel.createByteArray();
        this.pinBlock = parcel.createByteArray();
        this.ksn = parcel.createByteArray();
        this.macKey = parcel.createByteArray();
        this.iv = parcel.createByteArray();
        this.keyIndex = parcel.readByte();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(this.format);
        parcel.writeByteArray(this.pan);
        parcel.writeByteArray(this.pinBlock);
        parcel.writeByteArray(this.ksn);
        parcel.writeByteArray(this.macKey);
        parcel.writeByteArray(this.iv);
        parcel.writeByte(this.keyIndex);
    }
}
