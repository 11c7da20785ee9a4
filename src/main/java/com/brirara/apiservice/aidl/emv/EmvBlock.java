/*
 * Parcelable holder for a flag byte and two byte arrays, head and body. The CREATOR rebuilds an
 * instance through the setters in the order flag, head, body, and writeToParcel writes them in the
 * same order. That order must stay aligned because parcels are read by position.
 */
package com.brirara.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class EmvBlock implements Parcelable {
    public static final Parcelable.Creator<EmvBlock> CREATOR = new Parcelable.Creator<EmvBlock>() {

        @Override
        public EmvBlock createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public EmvBlock[] newArray(int size) {
            return newArrayInstance(size);
        }

        public EmvBlock readFromParcel(Parcel parcel) {
            EmvBlock emvBlock = new EmvBlock();
            emvBlock.setFlag(parcel.readByte());
            emvBlock.setHead(parcel.createByteArray());
            emvBlock.setBody(parcel.createByteArray());
            return emvBlock;
        }

        public EmvBlock[] newArrayInstance(int size) {
            return new EmvBlock[size];
        }
    };
    /**
     * The setters store the array references as given, and a null array survives the round trip
     * through writeByteArray and createByteArray.
     */
    byte flag;
    byte[] head;
    byte[] body;

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setHead(byte[] head) {
        this.head = head;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(this.flag);
        parcel.writeByteArray(this.head);
        parcel.writeByteArray(this.body);
    }
}
