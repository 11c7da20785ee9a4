/*
 * Parcelable holding three byte arrays, written and read in the order first, second, third. The
 * Parcel constructor delegates to readFromParcel, so one method defines the read order for both
 * creating an instance and refilling it in place.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class PinpadParams implements Parcelable {
    public static final Parcelable.Creator<PinpadParams> CREATOR = new Parcelable.Creator<PinpadParams>() {

        @Override
        public PinpadParams createFromParcel(Parcel parcel) {
            return new PinpadParams(parcel);
        }

        @Override
        public PinpadParams[] newArray(int size) {
            return new PinpadParams[size];
        }
    };
    private byte[] firstData;
    private byte[] secondData;
    private byte[] thirdData;

    public PinpadParams() {
    }

    protected PinpadParams(Parcel parcel) {
        // Delegating here keeps the CREATOR path and any direct readFromParcel call reading the
        // fields the same way.
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel parcel) {
        this.firstData = parcel.createByteArray();
        this.secondData = parcel.createByteArray();
        this.thirdData = parcel.createByteArray();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(this.firstData);
        parcel.writeByteArray(this.secondData);
        parcel.writeByteArray(this.thirdData);
    }
}
