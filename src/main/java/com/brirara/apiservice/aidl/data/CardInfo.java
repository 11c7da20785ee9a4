package com.brirara.apiservice.aidl.data;

import android.os.Parcel;
import android.os.Parcelable;

/** A card the pinpad knows (PinpadService.readKeyInfo, listCards) (the device service fills it; the app's code only passes it across the binder). */
public class CardInfo implements Parcelable {
    public CardInfo() {
    }

    protected CardInfo(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Public so binder out/inout parameters can refill an existing object. It must read in exactly
     * the order writeToParcel writes.
     */
    public void readFromParcel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android unmarshals through this public static final field, which must keep the name CREATOR.
     */
    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel in) {
            return new CardInfo(in);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };
}
