package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/** Where the pinpad shows its keys and which key slot an operation uses (the device service fills it; the app's code only passes it across the binder). */
public class PinpadLayout implements Parcelable {
    public PinpadLayout() {
    }

    protected PinpadLayout(Parcel in) {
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

    public static final Creator<PinpadLayout> CREATOR = new Creator<PinpadLayout>() {
        @Override
        public PinpadLayout createFromParcel(Parcel in) {
            return new PinpadLayout(in);
        }

        @Override
        public PinpadLayout[] newArray(int size) {
            return new PinpadLayout[size];
        }
    };
}
