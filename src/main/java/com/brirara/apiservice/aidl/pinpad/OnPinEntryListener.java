/*
 * Binder callback for PIN entry events: status updates, completion with data and a flag,
 * cancellation, and key presses. The proxy sends them with transaction codes 1 to 4 in that order,
 * and the stub's onTransact checks the token, reads the arguments in the order they were written
 * and calls the matching method. asInterface avoids a proxy when the binder is local.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnPinEntryListener extends IInterface {
    void onCancelled();

    void onKeyPressed(int key);

    void onPinComplete(byte[] data, boolean flag) throws RemoteException;

    void onPinStatus(int status, int detail) throws RemoteException;

    public static abstract class OnPinEntryListenerStub extends Binder implements OnPinEntryListener {
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.pinpad.OnPinEntryListener";

        public OnPinEntryListenerStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A local listener is returned as is. Any other binder is
         * wrapped in OnPinEntryListenerProxy.
         */
        public static OnPinEntryListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof OnPinEntryListener)) {
                return new OnPinEntryListenerProxy(binder);
            }
            return (OnPinEntryListener) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * The nested checks map code 1 to onPinStatus, 2 to onPinComplete, 3 to onCancelled and 4
         * to onKeyPressed. INTERFACE_TRANSACTION returns the descriptor, and all other codes go to
         * Binder's default handling.
         */
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            if (code != 1598968902) {
                                return super.onTransact(code, parcel, reply, flags);
                            }
                            reply.writeString(DESCRIPTOR);
                            return true;
                        }
                        parcel.enforceInterface(DESCRIPTOR);
                        onKeyPressed(parcel.readInt());
                        reply.writeNoException();
                        return true;
                    }
                    parcel.enforceInterface(DESCRIPTOR);
                    onCancelled();
                    reply.writeNoException();
                    return true;
                }
                parcel.enforceInterface(DESCRIPTOR);
                // The byte array comes first and the flag int after it, mirroring the proxy's
                // writes. Any nonzero flag becomes true.
                onPinComplete(parcel.createByteArray(), parcel.readInt() != 0);
                reply.writeNoException();
                return true;
            }
            parcel.enforceInterface(DESCRIPTOR);
            // Java evaluates arguments left to right, so the first int read is status and the
            // second is detail, matching the proxy's write order.
            onPinStatus(parcel.readInt(), parcel.readInt());
            reply.writeNoException();
            return true;
        }

        private static class OnPinEntryListenerProxy implements OnPinEntryListener {
            private IBinder remote;

            OnPinEntryListenerProxy(IBinder binder) {
                this.remote = binder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * onPinStatus and onPinComplete let RemoteException reach the caller and recycle the
             * parcels in finally.
             */
            public void onPinStatus(int status, int detail) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(OnPinEntryListenerStub.DESCRIPTOR);
                    request.writeInt(status);
                    request.writeInt(detail);
                    this.remote.transact(1, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            public void onPinComplete(byte[] data, boolean flag) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(OnPinEntryListenerStub.DESCRIPTOR);
                    request.writeByteArray(data);
                    // The boolean is sent as an int, 1 or 0, and the stub turns any nonzero value
                    // back into true.
                    request.writeInt(flag ? 1 : 0);
                    this.remote.transact(2, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * onCancelled and onKeyPressed swallow RemoteException. Other throwables recycle both
             * parcels and are rethrown.
             */
            public void onCancelled() {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(OnPinEntryListenerStub.DESCRIPTOR);
                    this.remote.transact(3, request, reply, 0);
                    reply.readException();
                } catch (RemoteException ignored) {
                } catch (Throwable t) {
                    reply.recycle();
                    request.recycle();
                    throw t;
                }
                reply.recycle();
                request.recycle();
            }

            public void onKeyPressed(int key) {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(OnPinEntryListenerStub.DESCRIPTOR);
                    request.writeInt(key);
                    this.remote.transact(4, request, reply, 0);
                    reply.readException();
                } catch (RemoteException ignored) {
                } catch (Throwable t) {
                    reply.recycle();
                    request.recycle();
                    throw t;
                }
                reply.recycle();
                request.recycle();
            }
        }
    }
}
