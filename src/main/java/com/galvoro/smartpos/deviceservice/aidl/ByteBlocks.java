/*
 * Carries four independent byte arrays across a Binder boundary as a Parcelable. writeToParcel
 * emits them from first to fourth, and the CREATOR reads them back in that same order, so the two
 * sequences must stay aligned.
 */
package com.galvoro.smartpos.deviceservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class ByteBlocks implements Parcelable {
    private byte[] firstBlock = null;
    private byte[] secondBlock = null;
    private byte[] thirdBlock = null;
    private byte[] fourthBlock = null;

    /**
     * A block written as null comes back as null, because createByteArray returns null for the
     * marker that writeByteArray records for a null array.
     */
    public static final Creator<ByteBlocks> CREATOR = new Creator<ByteBlocks>() {
        public ByteBlocks createFromParcel(Parcel in) {
            byte[] first, second, third, fourth;
            first = in.createByteArray();
            second = in.createByteArray();
            third = in.createByteArray();
            fourth = in.createByteArray();
            return new ByteBlocks(first, second, third, fourth);
        }

        public ByteBlocks[] newArray(int size) {
            return new ByteBlocks[size];
        }
    };

    public ByteBlocks() {

    }
    public ByteBlocks(byte[] first, byte[] second, byte[] third, byte[] fourth) {
        firstBlock = first;
        secondBlock = second;
        thirdBlock = third;
        fourthBlock = fourth;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeByteArray(firstBlock);
        out.writeByteArray(secondBlock);
        out.writeByteArray(thirdBlock);
        out.writeByteArray(fourthBlock);
    }
}
