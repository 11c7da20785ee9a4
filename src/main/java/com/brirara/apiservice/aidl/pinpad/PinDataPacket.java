package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/** PIN data that PinpadService.getPinInfo gives back (the device service fills it; the app's code only passes it across the binder). */
public class PinDataPacket implements Parcelable {
    public PinDataPacket() {
    }

    protected PinDataPacket(Parcel in) {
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

    public static final Creator<PinDataPacket> CREATOR = new Creator<PinDataPacket>() {
        @Override
        public PinDataPacket createFromParcel(Parcel in) {
            return new PinDataPacket(in);
        }

        @Override
        public PinDataPacket[] newArray(int size) {
            return new PinDataPacket[size];
        }
    };
}
