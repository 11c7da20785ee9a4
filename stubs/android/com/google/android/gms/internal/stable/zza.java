package com.google.android.gms.internal.stable;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in of the Play services proxy base that app.flags.FlagProvider.Stub.Proxy extends: the remote side, holding the binder and descriptor. */
public class zza implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected zza(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String getInterfaceDescriptor() {
        return descriptor;
    }
}
