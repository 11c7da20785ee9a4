package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/** PIN block given to PinpadService.getPinInfo (the device service fills it; the app's code only passes it across the binder). */
public class PinBlockData implements Parcelable {
    public PinBlockData() {
    }

    protected PinBlockData(Parcel in) {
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

    public static final Creator<PinBlockData> CREATOR = new Creator<PinBlockData>() {
        @Override
        public PinBlockData createFromParcel(Parcel in) {
            return new PinBlockData(in);
        }

        @Override
        public PinBlockData[] newArray(int size) {
            return new PinBlockData[size];
        }
    };
}
