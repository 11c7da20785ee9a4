package com.galvoro.smartpos.deviceservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/** One item of an IPinpad session (IPinpad.startSession sends a list of them). */
public class PinpadItem implements Parcelable {
    public PinpadItem() {
    }

    protected PinpadItem(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PinpadItem> CREATOR = new Creator<PinpadItem>() {
        @Override
        public PinpadItem createFromParcel(Parcel in) {
            return new PinpadItem(in);
        }

        @Override
        public PinpadItem[] newArray(int size) {
            return new PinpadItem[size];
        }
    };
}
