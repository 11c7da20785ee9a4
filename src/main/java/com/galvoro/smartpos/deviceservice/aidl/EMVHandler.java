/*
 * Defines a callback interface together with its Binder plumbing. On the calling side a Proxy
 * packs each call's arguments into a Parcel and transacts it to the remote binder. On the
 * receiving side the Stub's onTransact unpacks them in the same order and invokes the local
 * implementation. Each method has its own transaction code, and proxy and stub must agree on both
 * the code and the argument order. Every call is sent with flags 0, so it waits for the reply, and
 * then readException rethrows any exception the remote side recorded. Nullable Bundle arguments
 * travel behind an int marker: 1 when present and 0 when null.
 */
package com.galvoro.smartpos.deviceservice.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface EMVHandler extends IInterface {
    /**
     * Unlike most methods here, onStart declares no RemoteException, so the proxy wraps a
     * transport failure in a RuntimeException instead.
     */
    void onStart();

    void onCandidateList(List<Bundle> candidateList) throws RemoteException;

    void onTransactionResult(Bundle result) throws RemoteException;

    /**
     * Like onStart, this is declared without RemoteException, so the proxy rethrows transport
     * failures unchecked.
     */
    void onPinRequest(boolean isOnlinePin, int tryCount);

    void onAidSelected(String aidList, String riskParamList) throws RemoteException;

    void onOnlineResult(Bundle onlineRequest) throws RemoteException;

    void onEvent(int event, Bundle info) throws RemoteException;

    public static abstract class Stub extends Binder implements EMVHandler {

        private static final String DESCRIPTOR = "com.galvoro.smartpos.deviceservice.aidl.EMVHandler";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // return it directly when the caller and the implementation share a process.
            this.attachInterface(this, DESCRIPTOR);
        }


        /**
         * Cast an IBinder object into an EMVHandler interface,
         * generating a proxy if needed.
         */
        public static EMVHandler asInterface(IBinder obj) {
            // A null binder yields a null interface rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            //noinspection UnnecessaryLocalVariable
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same-process case the local stub is returned and calls run as plain Java
            // calls with no parceling. Otherwise a Proxy forwards each call over Binder.
            if (((iin != null) && (iin instanceof EMVHandler))) {
                return ((EMVHandler) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return (this);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            // Dispatches by transaction code. Each case checks the interface token, reads
            // arguments in the order the matching proxy method wrote them, calls the
            // implementation and writes an empty no-exception reply.
            switch (code) {
                // Answers the framework's descriptor query without checking a token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return (true);
                }
                case TRANSACTION_onStart: {
                    // enforceInterface throws if the caller's token is not DESCRIPTOR, so a parcel
                    // meant for another interface is rejected before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    this.onStart();
                    reply.writeNoException();
                    return (true);
                }
                case TRANSACTION_onCandidateList: {
                    data.enforceInterface(DESCRIPTOR);
                    java.util.List<Bundle> candidateList;
                    // Rebuilds the list element by element with the Bundle creator, which matches
                    // writeTypedList in the proxy.
                    candidateList = data.createTypedArrayList(Bundle.CREATOR);
                    this.onCandidateList(candidateList);
                    reply.writeNoException();
                    return (true);
                }
                case TRANSACTION_onTransactionResult: {
                    data.enforceInterface(DESCRIPTOR);
                    android.os.Bundle result;
                    // Reads the presence marker the proxy writes. Nonzero means a Bundle follows,
                    // and zero means the argument was null.
                    if ((0 != data.readInt())) {
                        result = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        result = null;
                    }
                    this.onTransactionResult(result);
                    reply.writeNoException();
                    return (true);
                }
                case TRANSACTION_onPinRequest: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean isOnlinePin;
                    // The boolean travels as an int, 1 for true and 0 for false, so any nonzero
                    // value reads as true.
                    isOnlinePin = (0 != data.readInt());
                    int tryCount;
                    tryCount = data.readInt();
                    this.onPinRequest(isOnlinePin, tryCount);
                    reply.writeNoException();
                    return (true);
                }
                case TRANSACTION_onAidSelected: {
                    data.enforceInterface(DESCRIPTOR);
                    String aidList;
                    aidList = data.readString();
                    String riskParamList;
                    riskParamList = data.readString();
                    this.onAidSelected(aidList, riskParamList);
                    reply.writeNoException();
                    return (true);
                }
                case TRANSACTION_onOnlineResult: {
                    data.enforceInterface(DESCRIPTOR);
                    android.os.Bundle onlineRequest;
                    if ((0 != data.readInt())) {
                        onlineRequest = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        onlineRequest = null;
                    }
                    this.onOnlineResult(onlineRequest);
                    reply.writeNoException();
                    return (true);
                }
                case TRANSACTION_onEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    int event;
                    // event is read before the marker because the proxy writes it first. Swapping
                    // these reads would misparse the Bundle.
                    event = data.readInt();
                    android.os.Bundle info;
                    if ((0 != data.readInt())) {
                        info = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    this.onEvent(event, info);
                    reply.writeNoException();
                    return (true);
                }
            }
            // Unknown codes go to Binder's default handling, which returns false for codes it does
            // not recognise.
            return (super.onTransact(code, data, reply, flag));
        }

        /**
         * Client-side implementation used when the binder lives in another process. Each method
         * obtains two pooled Parcels and recycles them in finally, so they return to the pool even
         * when the call throws.
         */
        private static class Proxy implements EMVHandler {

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
            public void onStart() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a blocking two-way call, so the reply is filled in before
                    // readException runs.
                    remoteBinder.transact(TRANSACTION_onStart, _data, _reply, 0);
                    // Rethrows any exception the stub's side reported in the reply in place of
                    // writeNoException.
                    _reply.readException();
                } catch (RemoteException e) {
                    // Wraps the checked exception because the signature of onStart cannot throw
                    // it.
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCandidateList(List<Bundle> candidateList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null list is written as a null marker and comes back as null from
                    // createTypedArrayList on the stub's side.
                    _data.writeTypedList(candidateList);
                    remoteBinder.transact(TRANSACTION_onCandidateList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onTransactionResult(Bundle result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the 1/0 presence marker that the stub reads before deciding whether
                    // to unparcel a Bundle. For example, a null result sends only the token and a
                    // 0.
                    if (result != null) { _data.writeInt(1); result.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remoteBinder.transact(TRANSACTION_onTransactionResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPinRequest(boolean isOnlinePin, int tryCount) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Encodes the boolean as 1 or 0 to match the stub's nonzero test.
                    _data.writeInt(isOnlinePin ? 1 : 0);
                    _data.writeInt(tryCount);
                    remoteBinder.transact(TRANSACTION_onPinRequest, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    // Uses the same unchecked wrapping as onStart, because this signature also
                    // omits RemoteException.
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onAidSelected(String aidList, String riskParamList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Strings are written in argument order, and the stub's two readString calls
                    // depend on it; either may be null.
                    _data.writeString(aidList);
                    _data.writeString(riskParamList);
                    remoteBinder.transact(TRANSACTION_onAidSelected, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onOnlineResult(Bundle onlineRequest) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Uses the same presence-marker encoding as onTransactionResult.
                    if (onlineRequest != null) { _data.writeInt(1); onlineRequest.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remoteBinder.transact(TRANSACTION_onOnlineResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onEvent(int event, Bundle info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The order must be event, then marker, then Bundle, to match the stub's
                    // reads.
                    _data.writeInt(event);
                    if (info != null) { _data.writeInt(1); info.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remoteBinder.transact(TRANSACTION_onEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION and rise by one per method. Changing an offset on
         * one side only would make the stub run a different case, or fall through to the default
         * handling.
         */
        static final int TRANSACTION_onStart = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onCandidateList = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onTransactionResult = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onPinRequest = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onAidSelected = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onOnlineResult = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onEvent = (IBinder.FIRST_CALL_TRANSACTION + 6);
    }
}
