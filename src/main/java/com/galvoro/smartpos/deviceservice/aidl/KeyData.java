/*
 * Parcelable holding three 16-byte arrays, an 8-byte array and four single-byte flags. The write
 * order is three arrays, two flags, the 8-byte array, then two flags, and createFromParcel mirrors
 * it exactly.
 */
package com.galvoro.smartpos.deviceservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyData implements Parcelable {
    /**
     * Preallocated so createFromParcel can copy incoming data into fixed-size buffers.
     */
    private byte[] keyA = new byte[16];
    private byte[] keyB = new byte[16];
    private byte[] keyC = new byte[16];

    private byte[] checkData = new byte[8];
    private byte flagA;
    private byte flagB;
    private byte flagC;
    private byte flagD;


    public static final Creator<KeyData> CREATOR = new Creator<KeyData>() {
        @Override
        public KeyData createFromParcel(Parcel in) {
            KeyData keyData = new KeyData();
            copyBytes(in.createByteArray(), keyData.keyA);
            copyBytes(in.createByteArray(), keyData.keyB);
            copyBytes(in.createByteArray(), keyData.keyC);
            keyData.flagA = in.readByte();
            keyData.flagB = in.readByte();
            copyBytes(in.createByteArray(), keyData.checkData);
            keyData.flagC = in.readByte();
            keyData.flagD = in.readByte();
            return keyData;
        }

        @Override
        public KeyData[] newArray(int size) {
            return new KeyData[size];
        }

        private int minLength(int a, int b) {
            return a > b ? b : a;
        }

        // Copies at most dst.length bytes. A 20-byte source fills all 16 bytes of a key and drops
        // 4, while a 10-byte source fills the first 10 and leaves the remaining 6 at zero.
        private void copyBytes(byte[] src, byte[] dst) {
            int len = minLength(src.length, dst.length);
            System.arraycopy(src, 0, dst, 0, len);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(keyA);
        dest.writeByteArray(keyB);
        dest.writeByteArray(keyC);
        dest.writeByte(flagA);
        dest.writeByte(flagB);
        dest.writeByteArray(checkData);
        dest.writeByte(flagC);
        dest.writeByte(flagD);
    }
}
