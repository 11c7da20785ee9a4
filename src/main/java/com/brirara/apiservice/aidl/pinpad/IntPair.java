package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/** One key of the pinpad's key list (PinpadService.listKeys) (the device service fills it; the app's code only passes it across the binder). */
public class IntPair implements Parcelable {
    public IntPair() {
    }

    protected IntPair(Parcel in) {
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IntPair> CREATOR = new Creator<IntPair>() {
        @Override
        public IntPair createFromParcel(Parcel in) {
            return new IntPair(in);
        }

        @Override
        public IntPair[] newArray(int size) {
            return new IntPair[size];
        }
    };
}
