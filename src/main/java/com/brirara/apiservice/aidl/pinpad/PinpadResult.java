/*
 * Parcelable result made of an int code followed by a byte array. As in PinpadParams, the Parcel
 * constructor delegates to readFromParcel so that reading happens in one place, mirroring
 * writeToParcel's order of code then data.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class PinpadResult implements Parcelable {
    public static final Parcelable.Creator<PinpadResult> CREATOR = new Parcelable.Creator<PinpadResult>() {

        @Override
        public PinpadResult createFromParcel(Parcel parcel) {
            return new PinpadResult(parcel);
        }

        @Override
        public PinpadResult[] newArray(int size) {
            return new PinpadResult[size];
        }
    };
    private int code;
    private byte[] data;

    public PinpadResult() {
    }

    protected PinpadResult(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel parcel) {
        // The code int must be read before the array, matching writeToParcel, or the array length
        // would be taken from the wrong position.
        this.code = parcel.readInt();
        this.data = parcel.createByteArray();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.code);
        parcel.writeByteArray(this.data);
    }
}
