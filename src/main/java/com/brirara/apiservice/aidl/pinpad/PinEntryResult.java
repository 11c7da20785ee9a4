package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

/** Result of a PIN entry (UPinpad's fetchPinResult) (the device service fills it; the app's code only passes it across the binder). */
public class PinEntryResult implements Parcelable {
    public PinEntryResult() {
    }

    protected PinEntryResult(Parcel in) {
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

    public static final Creator<PinEntryResult> CREATOR = new Creator<PinEntryResult>() {
        @Override
        public PinEntryResult createFromParcel(Parcel in) {
            return new PinEntryResult(in);
        }

        @Override
        public PinEntryResult[] newArray(int size) {
            return new PinEntryResult[size];
        }
    };
}
