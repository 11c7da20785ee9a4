/*
 * Parcelable pair of ints, a tag and a value, written and read in that order. The tag is always
 * held as an unsigned byte. The value can be set directly or built from a high byte and a low
 * byte. EMVEventHandler uses it as the out-parameter of onOnlineProcess.
 */
package com.brirara.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class EmvStatusWord implements Parcelable {
    public static final Parcelable.Creator<EmvStatusWord> CREATOR = new Parcelable.Creator<EmvStatusWord>() {

        @Override
        public EmvStatusWord createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public EmvStatusWord[] newArray(int size) {
            return newArrayInstance(size);
        }

        public EmvStatusWord readFromParcel(Parcel parcel) {
            EmvStatusWord emvStatusWord = new EmvStatusWord();
            // Reading back through setTagByte masks the tag again, so a parcel holding 0x1A5
            // yields a tag of 0xA5.
            emvStatusWord.setTagByte(parcel.readInt());
            emvStatusWord.setValue(parcel.readInt());
            return emvStatusWord;
        }

        public EmvStatusWord[] newArrayInstance(int size) {
            return new EmvStatusWord[size];
        }
    };
    int tag;
    int value;

    /**
     * Each part is masked to 8 bits before the two are joined. For example, high 0x12 and low 0x34
     * give 0x1234. A sign-extended byte such as -1 becomes 0xFF first, so high -1 and low 0 give
     * 0xFF00 rather than a negative number.
     */
    public void setValueBytes(int high, int low) {
        this.value = ((high & 255) << 8) | (low & 255);
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setTagByte(int tag) {
        // Masking with 255 keeps the tag between 0 and 255. For example, -1 becomes 255 and 0x1A5
        // becomes 0xA5.
        this.tag = tag & 255;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.tag);
        parcel.writeInt(this.value);
    }
}
