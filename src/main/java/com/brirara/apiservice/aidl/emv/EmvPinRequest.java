package com.brirara.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

/** A PIN request of EMVEventHandler.onPinData (the device service fills it; the app's code only passes it across the binder). */
public class EmvPinRequest implements Parcelable {
    public EmvPinRequest() {
    }

    protected EmvPinRequest(Parcel in) {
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

    public static final Creator<EmvPinRequest> CREATOR = new Creator<EmvPinRequest>() {
        @Override
        public EmvPinRequest createFromParcel(Parcel in) {
            return new EmvPinRequest(in);
        }

        @Override
        public EmvPinRequest[] newArray(int size) {
            return new EmvPinRequest[size];
        }
    };
}
