/*
 * Parcelable holding an index together with a name and value pair. The fields are written as int,
 * string, string and read back in the same order.
 */
package com.galvoro.smartpos.deviceservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class TransInfo implements Parcelable {
    private int index;
    private String name;
    private String value;

    protected TransInfo(Parcel in) {
        index = in.readInt();
        name = in.readString();
        value = in.readString();
    }

    /**
     * Leaves index at 0 and both strings null; such an object still parcels, since writeString
     * accepts null.
     */
    public TransInfo() {
    }

    public static final Creator<TransInfo> CREATOR = new Creator<TransInfo>() {
        @Override
        public TransInfo createFromParcel(Parcel in) {
            return new TransInfo(in);
        }

        @Override
        public TransInfo[] newArray(int size) {
            return new TransInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(index);
        parcel.writeString(name);
        parcel.writeString(value);
    }
}
