package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/** Key scheme of a pinpad operation (the device service fills it; the app's code only passes it across the binder). */
public class PinpadKeyInfo implements Parcelable {
    public PinpadKeyInfo() {
    }

    protected PinpadKeyInfo(Parcel in) {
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

    public static final Creator<PinpadKeyInfo> CREATOR = new Creator<PinpadKeyInfo>() {
        @Override
        public PinpadKeyInfo createFromParcel(Parcel in) {
            return new PinpadKeyInfo(in);
        }

        @Override
        public PinpadKeyInfo[] newArray(int size) {
            return new PinpadKeyInfo[size];
        }
    };
}
