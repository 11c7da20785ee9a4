package com.brirara.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

/** An EMV event (EMVEventHandler.onRequest, onEventData) (the device service fills it; the app's code only passes it across the binder). */
public class EmvEvent implements Parcelable {
    public EmvEvent() {
    }

    protected EmvEvent(Parcel in) {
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

    public static final Creator<EmvEvent> CREATOR = new Creator<EmvEvent>() {
        @Override
        public EmvEvent createFromParcel(Parcel in) {
            return new EmvEvent(in);
        }

        @Override
        public EmvEvent[] newArray(int size) {
            return new EmvEvent[size];
        }
    };
}
