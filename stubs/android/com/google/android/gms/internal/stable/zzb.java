package com.google.android.gms.internal.stable;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in of the Play services binder base that app.flags.FlagProvider.Stub extends: the local side of an AIDL interface under its descriptor. */
public class zzb extends Binder implements IInterface {
    protected zzb(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
