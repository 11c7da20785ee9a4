package com.galvoro.smartpos.deviceservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Handler of PbocService.start's online result (its methods are the device service's; the app's code hands it over as a binder only). */
public interface OnlineResultHandler extends IInterface {

    abstract class Stub extends Binder implements OnlineResultHandler {
        private static final String DESCRIPTOR = "com.galvoro.smartpos.deviceservice.aidl.OnlineResultHandler";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Null for a null binder, the local object in the same process, a Proxy otherwise. */
        public static OnlineResultHandler asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof OnlineResultHandler) return (OnlineResultHandler) iin;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements OnlineResultHandler {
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
