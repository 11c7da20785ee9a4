package com.galvoro.smartpos.deviceservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Callback of IPinpad's PIN entry and sessions (its methods are the device service's; the app's code hands it over as a binder only). */
public interface PinpadCallback extends IInterface {

    abstract class PinpadCallbackStub extends Binder implements PinpadCallback {
        private static final String DESCRIPTOR = "com.galvoro.smartpos.deviceservice.aidl.PinpadCallback";

        public PinpadCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Null for a null binder, the local object in the same process, a Proxy otherwise. */
        public static PinpadCallback asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof PinpadCallback) return (PinpadCallback) iin;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements PinpadCallback {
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
