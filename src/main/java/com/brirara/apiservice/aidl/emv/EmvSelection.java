package com.brirara.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

/** An application selection of EMVEventHandler.onSelection (the device service fills it; the app's code only passes it across the binder). */
public class EmvSelection implements Parcelable {
    public EmvSelection() {
    }

    protected EmvSelection(Parcel in) {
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

    public static final Creator<EmvSelection> CREATOR = new Creator<EmvSelection>() {
        @Override
        public EmvSelection createFromParcel(Parcel in) {
            return new EmvSelection(in);
        }

        @Override
        public EmvSelection[] newArray(int size) {
            return new EmvSelection[size];
        }
    };
}
