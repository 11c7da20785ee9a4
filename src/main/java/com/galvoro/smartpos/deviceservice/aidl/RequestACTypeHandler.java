/*
 * Binder interface with one call that carries a string and an int. The Proxy writes them after the
 * interface token, and the Stub reads them back in that order before calling the local
 * handleRequest. asInterface returns the local stub when the binder is in the same process and a
 * Proxy otherwise, so callers use the same method either way.
 */
package com.galvoro.smartpos.deviceservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RequestACTypeHandler extends IInterface {
/**
 * Declares no RemoteException, so the proxy rethrows transport failures as RuntimeException.
 */
void handleRequest(String title, int type);

    public static abstract class Stub extends Binder implements RequestACTypeHandler {

        private static final String DESCRIPTOR = "com.galvoro.smartpos.deviceservice.aidl.RequestACTypeHandler";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }


        /**
         * Cast an IBinder object into an RequestACTypeHandler interface,
         * generating a proxy if needed.
         */
        public static RequestACTypeHandler asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            //noinspection UnnecessaryLocalVariable
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof RequestACTypeHandler))) {
                return ((RequestACTypeHandler) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return (this);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return (true);
                }
                case TRANSACTION_handleRequest: {
                    // Rejects a parcel whose token is not this DESCRIPTOR before reading title and
                    // type.
                    data.enforceInterface(DESCRIPTOR);
                    String title = data.readString();
                    // type is read after title because the proxy writes title first; a null title
                    // is carried through as null.
                    int type = data.readInt();
                    this.handleRequest(title, type);
                    reply.writeNoException();
                    return (true);
                }
            }
            return (super.onTransact(code, data, reply, flag));
        }

        private static class Proxy implements RequestACTypeHandler {

            /**
             * The Binder of the remote service to present.
             */
            private IBinder remoteBinder;

            Proxy(IBinder remoteBinder) {
                this.remoteBinder = remoteBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remoteBinder;
            }

            @Override
            public void handleRequest(String title, int type) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(title);
                    _data.writeInt(type);
                    // With flags 0 this is a blocking call: the proxy returns only after the
                    // remote handleRequest finishes or reports an exception.
                    remoteBinder.transact(TRANSACTION_handleRequest, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The single method takes the first call code, which the stub's switch must match.
         */
        static final int TRANSACTION_handleRequest = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
