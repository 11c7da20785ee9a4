/*
 * Binder interface with two calls. onError sends an int and a string to the remote side.
 * onCardInfo works as an output call: the remote implementation fills a Bundle, which is sent back
 * in the reply and read into the caller's Bundle. asInterface returns the local Stub in-process
 * and a Proxy over the binder otherwise. Neither proxy method declares RemoteException, so
 * transport failures surface as RuntimeException.
 */
package com.galvoro.smartpos.deviceservice.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UPCardListener extends IInterface {
    /**
     * The implementation fills the Bundle rather than reading it. Through the proxy, whatever the
     * caller had put in it is not sent.
     */
    void onCardInfo(Bundle data);

    void onError(int error, String msg);

    public static abstract class Stub extends Binder implements UPCardListener {

        private static final String DESCRIPTOR = "com.galvoro.smartpos.deviceservice.aidl.UPCardListener";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }


        /**
         * Cast an IBinder object into an UPCardListener interface,
         * generating a proxy if needed.
         */
        public static UPCardListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            //noinspection UnnecessaryLocalVariable
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof UPCardListener))) {
                return ((UPCardListener) iin);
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
                case TRANSACTION_onCardInfo: {
                    // No arguments are read. The stub creates an empty Bundle, lets the
                    // implementation populate it, then writes it back.
                    data.enforceInterface(DESCRIPTOR);
                    android.os.Bundle cardInfo;
                    cardInfo = new android.os.Bundle();
                    this.onCardInfo(cardInfo);
                    reply.writeNoException();
                    // Marker 1 tells the proxy a Bundle follows. It is written every time here,
                    // because cardInfo is created just above and is never null.
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE marks the Bundle as a value being returned in
                    // the reply.
                    cardInfo.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return (true);
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    int error;
                    error = data.readInt();
                    // msg is read after error to match the proxy's write order.
                    String msg = data.readString();
                    this.onError(error, msg);
                    reply.writeNoException();
                    return (true);
                }
            }
            return (super.onTransact(code, data, reply, flag));
        }

        private static class Proxy implements UPCardListener {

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
            public void onCardInfo(Bundle data) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent; the Bundle's contents travel back in _reply.
                    remoteBinder.transact(TRANSACTION_onCardInfo, _data, _reply, 0);
                    _reply.readException();
                    // On a nonzero marker the returned contents are read into the caller's Bundle.
                    // On zero the read is skipped.
                    if (0 != _reply.readInt()) data.readFromParcel(_reply);
                } catch (RemoteException e) {
                    // Wrapped because onCardInfo cannot throw the checked exception.
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onError(int error, String msg) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(error);
                    _data.writeString(msg);
                    remoteBinder.transact(TRANSACTION_onError, _data, _reply, 0);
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
         * These codes must stay aligned with the stub's switch and with each proxy method's
         * transact call.
         */
        static final int TRANSACTION_onCardInfo = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 1);
    }
}
