package com.galvoro.smartpos.deviceservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Callback of PbocService.startProcess (its methods are the device service's; the app's code hands it over as a binder only). */
public interface IEmvProcessCallback extends IInterface {

    abstract class Stub extends Binder implements IEmvProcessCallback {
        private static final String DESCRIPTOR = "com.galvoro.smartpos.deviceservice.aidl.IEmvProcessCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Null for a null binder, the local object in the same process, a Proxy otherwise. */
        public static IEmvProcessCallback asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IEmvProcessCallback) return (IEmvProcessCallback) iin;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IEmvProcessCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
