package com.galvoro.smartpos.deviceservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Handler of PbocService.startTask and startOperation (its methods are the device service's; the app's code hands it over as a binder only). */
public interface PBOCHandler extends IInterface {

    abstract class Stub extends Binder implements PBOCHandler {
        private static final String DESCRIPTOR = "com.galvoro.smartpos.deviceservice.aidl.PBOCHandler";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Null for a null binder, the local object in the same process, a Proxy otherwise. */
        public static PBOCHandler asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof PBOCHandler) return (PBOCHandler) iin;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements PBOCHandler {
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
