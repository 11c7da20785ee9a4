/*
 * Binder callback for enumerating keys: onKeyCount sends an int count and onKeyInfo sends a
 * Bundle. asInterface returns the local stub within a process and otherwise a proxy. The proxy
 * uses transaction code 1 for onKeyInfo and 2 for onKeyCount, and the stub's onTransact maps those
 * codes back to the callbacks after checking the interface token.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnEnumKeyInfoListener extends IInterface {
    void onKeyCount(int count);

    void onKeyInfo(Bundle bundle);

    public static abstract class OnEnumKeyInfoListenerStub extends Binder implements OnEnumKeyInfoListener {
        /**
         * The proxy writes this string as the interface token, and enforceInterface on the stub
         * side requires it to match.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.pinpad.OnEnumKeyInfoListener";

        public OnEnumKeyInfoListenerStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A local OnEnumKeyInfoListener is returned directly. Any other
         * binder is wrapped in a proxy that forwards calls through transact.
         */
        public static OnEnumKeyInfoListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof OnEnumKeyInfoListener)) {
                return new OnEnumKeyInfoListenerProxy(binder);
            }
            return (OnEnumKeyInfoListener) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Code 1 is onKeyInfo and code 2 is onKeyCount. Code 1598968902,
         * IBinder.INTERFACE_TRANSACTION, returns the descriptor, and any other code goes to
         * Binder's default handling.
         */
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code == 2) {
                    parcel.enforceInterface(DESCRIPTOR);
                    onKeyCount(parcel.readInt());
                    reply.writeNoException();
                    return true;
                } else if (code != 1598968902) {
                    return super.onTransact(code, parcel, reply, flags);
                } else {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            } else {
                parcel.enforceInterface(DESCRIPTOR);
                // A presence marker of 0 passes null to onKeyInfo. Otherwise the Bundle is rebuilt
                // through Bundle.CREATOR.
                onKeyInfo(parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null);
                reply.writeNoException();
                return true;
            }
        }

        private static class OnEnumKeyInfoListenerProxy implements OnEnumKeyInfoListener {
            private IBinder remote;

            OnEnumKeyInfoListenerProxy(IBinder binder) {
                this.remote = binder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Neither proxy method declares RemoteException, so a failed transaction is caught and
             * discarded. Other throwables recycle both parcels and are rethrown.
             */
            public void onKeyInfo(Bundle bundle) {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(OnEnumKeyInfoListenerStub.DESCRIPTOR);
                    // The 1 or 0 marker lets the stub tell a null Bundle apart from one whose
                    // contents follow.
                    if (bundle != null) {
                        request.writeInt(1);
                        bundle.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    this.remote.transact(1, request, reply, 0);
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

            public void onKeyCount(int count) {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(OnEnumKeyInfoListenerStub.DESCRIPTOR);
                    request.writeInt(count);
                    this.remote.transact(2, request, reply, 0);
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
