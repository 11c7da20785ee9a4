package com.brirara.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/** What PinpadService.decodeData and readCardData give back (the device service fills it; the app's code only passes it across the binder). */
public class DecodeResult implements Parcelable {
    public DecodeResult() {
    }

    protected DecodeResult(Parcel in) {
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

    public static final Creator<DecodeResult> CREATOR = new Creator<DecodeResult>() {
        @Override
        public DecodeResult createFromParcel(Parcel in) {
            return new DecodeResult(in);
        }

        @Override
        public DecodeResult[] newArray(int size) {
            return new DecodeResult[size];
        }
    };
}
