/*
 * Parcelable that carries a TLV byte array, a status byte and an extra byte array, written and
 * read in that order. The CREATOR fills a new instance through the setters, and getTlv and
 * getStatus expose the received values.
 */
package com.brirara.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class EmvCardInfo implements Parcelable {
    public static final Parcelable.Creator<EmvCardInfo> CREATOR = new Parcelable.Creator<EmvCardInfo>() {

        @Override
        public EmvCardInfo createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public EmvCardInfo[] newArray(int size) {
            return newArrayInstance(size);
        }

        public EmvCardInfo readFromParcel(Parcel parcel) {
            EmvCardInfo emvCardInfo = new EmvCardInfo();
            emvCardInfo.setTlv(parcel.createByteArray());
            emvCardInfo.setStatus(parcel.readByte());
            emvCardInfo.setExtra(parcel.createByteArray());
            return emvCardInfo;
        }

        public EmvCardInfo[] newArrayInstance(int size) {
            return new EmvCardInfo[size];
        }
    };
    byte[] tlv;
    byte status;
    byte[] extra;

    public byte getStatus() {
        return this.status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }

    /**
     * This returns the stored array itself, not a copy, so changes the caller makes to it are
     * visible through this object.
     */
    public byte[] getTlv() {
        return this.tlv;
    }

    public int describeContents() {
        return 0;
    }

    public void setTlv(byte[] tlv) {
        this.tlv = tlv;
    }

    /**
     * The field order here (tlv, status, extra) must match readFromParcel, or status would be read
     * from the middle of an array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(this.tlv);
        parcel.writeByte(this.status);
        parcel.writeByteArray(this.extra);
    }
}
