/*
 * Parcelable pair of booleans, each sent as one byte (1 or 0) in the order firstOption then
 * secondOption. A shared DEFAULT instance and a public two-argument constructor provide instances,
 * and the CREATOR rebuilds one from a parcel.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class PinOptions implements Parcelable {
    public static final Parcelable.Creator<PinOptions> CREATOR = new Parcelable.Creator<PinOptions>() {

        @Override
        public PinOptions createFromParcel(Parcel parcel) {
            return new PinOptions(parcel);
        }

        @Override
        public PinOptions[] newArray(int size) {
            return new PinOptions[size];
        }
    };
    /**
     * DEFAULT has firstOption true and secondOption false. It is a single shared static instance,
     * and the class exposes no setters.
     */
    public static final PinOptions DEFAULT = new PinOptions(true, false);
    private boolean firstOption;
    private boolean secondOption;

    protected PinOptions(Parcel parcel) {
        // Any nonzero byte reads as true, so the 1 or 0 bytes written by writeToParcel round-trip
        // exactly.
        this.firstOption = parcel.readByte() != 0;
        this.secondOption = parcel.readByte() != 0;
    }

    public PinOptions(boolean firstOption, boolean secondOption) {
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(this.firstOption ? (byte) 1 : 0);
        parcel.writeByte(this.secondOption ? (byte) 1 : 0);
    }
}
