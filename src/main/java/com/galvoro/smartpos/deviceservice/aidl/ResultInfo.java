/*
 * Parcelable holding a type, a code and a message, which are written and read in that order. The
 * one constructor takes a Parcel, so instances are built from parcel data through the CREATOR.
 */
package com.galvoro.smartpos.deviceservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultInfo implements Parcelable {
    private int type = 0;
    private int code = 0;
    /**
     * May be null; writeString and readString carry a null string through as null.
     */
    private String message;

    protected ResultInfo(Parcel in) {
        type = in.readInt();
        code = in.readInt();
        message = in.readString();
    }


    public static final Creator<ResultInfo> CREATOR = new Creator<ResultInfo>() {
        @Override
        public ResultInfo createFromParcel(Parcel in) {
            return new ResultInfo(in);
        }

        @Override
        public ResultInfo[] newArray(int size) {
            return new ResultInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(type);
        parcel.writeInt(code);
        parcel.writeString(message);
    }
}
