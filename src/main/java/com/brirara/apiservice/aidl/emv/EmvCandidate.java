package com.brirara.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

/** One application candidate of EMVEventHandler.onCandidates (the device service fills it; the app's code only passes it across the binder). */
public class EmvCandidate implements Parcelable {
    public EmvCandidate() {
    }

    protected EmvCandidate(Parcel in) {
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

    public static final Creator<EmvCandidate> CREATOR = new Creator<EmvCandidate>() {
        @Override
        public EmvCandidate createFromParcel(Parcel in) {
            return new EmvCandidate(in);
        }

        @Override
        public EmvCandidate[] newArray(int size) {
            return new EmvCandidate[size];
        }
    };
}
