package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/** Mode of PinpadService.generateMac (the device service fills it; the app's code only passes it across the binder). */
public class BytePair implements Parcelable {
    public BytePair() {
    }

    protected BytePair(Parcel in) {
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

    public static final Creator<BytePair> CREATOR = new Creator<BytePair>() {
        @Override
        public BytePair createFromParcel(Parcel in) {
            return new BytePair(in);
        }

        @Override
        public BytePair[] newArray(int size) {
            return new BytePair[size];
        }
    };
}
