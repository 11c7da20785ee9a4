/*
 * Parcelable record made of six byte arrays, a mode byte, an enabled flag, three strings, two
 * longs, two ints and an optional extra string. The Parcel constructor and writeToParcel walk the
 * fields in one fixed order, gated by checks on the static version field.
 */
package com.galvoro.smartpos.deviceservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class TransRecord implements Parcelable {
    /**
     * Shared by all instances; the groups of fields that are written and read depend on its value.
     */
    private static double version = 1.0;
    private byte[] trackData1;
    private byte[] trackData2;
    private byte[] trackData3;
    private byte[] trackData4;
    private byte[] trackData5;
    private byte[] trackData6;
    private byte mode;
    private boolean enabled;
    private String text1;
    private String text2;
    private String text3;
    private long amountA;
    private long amountB;
    private int countA;
    private int countB;
    private String extra;


    public static final Creator<TransRecord> CREATOR = new Creator<TransRecord>() {
        @Override
        public TransRecord createFromParcel(Parcel in) {
            return new TransRecord(in);
        }

        @Override
        public TransRecord[] newArray(int size) {
            return new TransRecord[size];
        }
    };

    protected TransRecord(Parcel in) {
        // At version 1.0 this block runs and the extra check below does not, so extra stays null.
        if (version >= 1.0) {
            trackData1 = in.createByteArray();
            trackData2 = in.createByteArray();
            trackData3 = in.createByteArray();
            trackData4 = in.createByteArray();
            trackData5 = in.createByteArray();
            trackData6 = in.createByteArray();
            mode = in.readByte();
            // The boolean travels as one byte, 1 or 0, and any nonzero byte reads as true.
            enabled = in.readByte() != 0;
            text1 = in.readString();
            text2 = in.readString();
            text3 = in.readString();
            // Amounts are 64-bit longs, so they must be read with readLong; reading an int here
            // would shift every later field.
            amountA = in.readLong();
            amountB = in.readLong();
            countA = in.readInt();
            countB = in.readInt();
        }
        if (version > 1.1) {
            extra = in.readString();
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Follows the same order as the constructor. Any of the six arrays may be null, in which
        // case it comes back null.
        if (version >= 1.0) {
            dest.writeByteArray(trackData1);
            dest.writeByteArray(trackData2);
            dest.writeByteArray(trackData3);
            dest.writeByteArray(trackData4);
            dest.writeByteArray(trackData5);
            dest.writeByteArray(trackData6);
            dest.writeByte(mode);
            dest.writeByte((byte) (enabled ? 1 : 0));
            dest.writeString(text1);
            dest.writeString(text2);
            dest.writeString(text3);
            dest.writeLong(amountA);
            dest.writeLong(amountB);
            dest.writeInt(countA);
            dest.writeInt(countB);
        }
        // With version at 1.0 this branch is skipped, so the parcel ends after countB.
        if (version >= 1.1) {
            dest.writeString(extra);
        }
    }
}
