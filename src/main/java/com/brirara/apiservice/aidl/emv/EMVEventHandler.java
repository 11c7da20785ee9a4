/*
 * Carries EMV transaction events between processes over Binder. A caller turns an IBinder into an
 * EMVEventHandler with asInterface, which hands back the local object when it lives in the same
 * process and otherwise wraps the binder in EMVEventHandlerProxy. Each proxy method writes the
 * interface token and its arguments into a Parcel, calls transact with a fixed code from 1 to 12,
 * and reads the status header from the reply. The stub's onTransact checks the token, reads the
 * arguments back in the same order and calls the matching abstract callback. A nullable parcelable
 * travels behind an int marker (1 present, 0 null), and onOnlineProcess is the one call that sends
 * data back, an EmvStatusWord written into the reply.
 */
package com.brirara.apiservice.aidl.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * The callbacks declared with RemoteException pass transport failures up to the caller. The
 * proxies for onCandidates, onProgress, onOnlineProcess and onDataResult catch RemoteException and
 * discard it, so a failed call to them returns normally.
 */
public interface EMVEventHandler extends IInterface {
    void onCandidates(boolean flag, List<EmvCandidate> candidates);

    void onCardData(EmvCardInfo emvCardInfo) throws RemoteException;

    void onDataEvent(int type, byte[] data) throws RemoteException;

    void onDataResult(int type, byte[] data);

    void onError(int code) throws RemoteException;

    void onEventData(int type, EmvEvent emvEvent) throws RemoteException;

    /**
     * emvStatusWord is an out-parameter: the receiving side fills a fresh instance, and the proxy
     * copies the tag and value it gets back into the object the caller passed in.
     */
    void onOnlineProcess(int type, byte[] data, CardData cardData, EmvStatusWord emvStatusWord);

    void onPinData(EmvPinRequest emvPinRequest) throws RemoteException;

    void onProgress(int progress);

    void onRequest(EmvEvent emvEvent) throws RemoteException;

    void onSelection(EmvSelection emvSelection) throws RemoteException;

    void onStart() throws RemoteException;

    public static abstract class EMVEventHandlerStub extends Binder implements EMVEventHandler {
        /**
         * Both sides must use this exact string. The proxy writes it as the interface token, and
         * enforceInterface on the stub side rejects a request whose token differs.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.emv.EMVEventHandler";

        public EMVEventHandlerStub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface on the same binder
            // return it, which is how asInterface avoids a proxy within one process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose local interface is an EMVEventHandler is
         * returned as is, so calls go straight to the object with no parceling. Any other binder,
         * such as one from another process, is wrapped in a proxy.
         */
        public static EMVEventHandler asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof EMVEventHandler)) {
                return new EMVEventHandlerProxy(binder);
            }
            return (EMVEventHandler) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * The codes and the order of reads here must match the proxy's transact codes and write
         * order exactly, because Parcel data is read by position. One field read out of order
         * shifts every value that follows it.
         */
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    parcel.enforceInterface(DESCRIPTOR);
                    onStart();
                    reply.writeNoException();
                    return true;
                case 2:
                    parcel.enforceInterface(DESCRIPTOR);
                    onError(parcel.readInt());
                    reply.writeNoException();
                    return true;
                case 3:
                    parcel.enforceInterface(DESCRIPTOR);
                    onProgress(parcel.readInt());
                    reply.writeNoException();
                    return true;
                case 4:
                    parcel.enforceInterface(DESCRIPTOR);
                    // The first int becomes the boolean (any nonzero value is true).
                    // createTypedArrayList is the counterpart of the proxy's writeTypedList and
                    // rebuilds each element through EmvCandidate.CREATOR.
                    onCandidates(parcel.readInt() != 0, parcel.createTypedArrayList(EmvCandidate.CREATOR));
                    reply.writeNoException();
                    return true;
                case 5:
                    parcel.enforceInterface(DESCRIPTOR);
                    // A marker of 0 means the sender passed null, so the callback receives null
                    // and the parcelable body is never read.
                    onCardData(parcel.readInt() != 0 ? EmvCardInfo.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    return true;
                case 6:
                    parcel.enforceInterface(DESCRIPTOR);
                    onPinData(parcel.readInt() != 0 ? EmvPinRequest.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    return true;
                case 7:
                    parcel.enforceInterface(DESCRIPTOR);
                    onSelection(parcel.readInt() != 0 ? EmvSelection.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    return true;
                case 8:
                    parcel.enforceInterface(DESCRIPTOR);
                    onRequest(parcel.readInt() != 0 ? EmvEvent.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    return true;
                case 9:
                    parcel.enforceInterface(DESCRIPTOR);
                    // The type int comes before the presence marker, mirroring the proxy, which
                    // writes type first and then the EmvEvent.
                    onEventData(parcel.readInt(), parcel.readInt() != 0 ? EmvEvent.CREATOR.createFromParcel(parcel) : null);
                    reply.writeNoException();
                    return true;
                case 10:
                    parcel.enforceInterface(DESCRIPTOR);
                    int type = parcel.readInt();
                    byte[] payload = parcel.createByteArray();
                    CardData cardData = parcel.readInt() != 0 ? CardData.CREATOR.createFromParcel(parcel) : null;
                    // The receiver fills a fresh status word during the callback. The reply then
                    // holds the no-exception header, a presence marker of 1, and the tag and value
                    // ints that the proxy reads back in that order.
                    EmvStatusWord emvStatusWord = new EmvStatusWord();
                    onOnlineProcess(type, payload, cardData, emvStatusWord);
                    reply.writeNoException();
                    reply.writeInt(1);
                    emvStatusWord.writeToParcel(reply, 1);
                    return true;
                case 11:
                    parcel.enforceInterface(DESCRIPTOR);
                    onDataResult(parcel.readInt(), parcel.createByteArray());
                    reply.writeNoException();
                    return true;
                case 12:
                    parcel.enforceInterface(DESCRIPTOR);
                    onDataEvent(parcel.readInt(), parcel.createByteArray());
                    reply.writeNoException();
                    return true;
                // This code matches IBinder.INTERFACE_TRANSACTION. The stub answers it with its
                // descriptor and does not check a token first.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Any code not handled above falls through to Binder's default handling.
                    return super.onTransact(code, parcel, reply, flags);
            }
        }

        /**
         * Each call obtains a request parcel and a reply parcel from the pool and recycles both
         * before returning, on success and on failure.
         */
        private static class EMVEventHandlerProxy implements EMVEventHandler {
            private IBinder remote;

            EMVEventHandlerProxy(IBinder binder) {
                this.remote = binder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onStart() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(EMVEventHandlerStub.DESCRIPTOR);
                    this.remote.transact(1, request, reply, 0);
                    // readException reads the status header the stub wrote with writeNoException
                    // and rethrows any exception that the remote side reported instead.
                    reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    request.recycle();
                }
            }

            public void onError(int code) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(EMVEventHandlerStub.DESCRIPTOR);
                    request.writeInt(code);
                    this.remote.transact(2, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            /**
             * A RemoteException is dropped and the method falls through to the recycle calls
             * below. Any other throwable recycles both parcels first and is then rethrown, so
             * every path frees them exactly once.
             */
            public void onProgress(int progress) {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(EMVEventHandlerStub.DESCRIPTOR);
                    request.writeInt(progress);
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

            public void onCandidates(boolean flag, List<EmvCandidate> candidates) {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(EMVEventHandlerStub.DESCRIPTOR);
                    // The boolean goes over the wire as an int, 1 or 0, because the stub reads an
                    // int and tests it against zero.
                    request.writeInt(flag ? 1 : 0);
                    // writeTypedList writes the list size and then each element through its
                    // writeToParcel. The stub rebuilds the list with createTypedArrayList.
                    request.writeTypedList(candidates);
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

            public void onCardData(EmvCardInfo emvCardInfo) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(EMVEventHandlerStub.DESCRIPTOR);
                    // The 1 or 0 marker tells the stub whether a parcelable body follows. Without
                    // it, a null argument could not be told apart from data.
                    if (emvCardInfo != null) {
                        request.writeInt(1);
                        emvCardInfo.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    this.remote.transact(5, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            public void onPinData(EmvPinRequest emvPinRequest) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(EMVEventHandlerStub.DESCRIPTOR);
                    if (emvPinRequest != null) {
                        request.writeInt(1);
                        emvPinRequest.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    this.remote.transact(6, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            public void onSelection(EmvSelection emvSelection) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(EMVEventHandlerStub.DESCRIPTOR);
                    if (emvSelection != null) {
                        request.writeInt(1);
                        emvSelection.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    this.remote.transact(7, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            public void onRequest(EmvEvent emvEvent) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(EMVEventHandlerStub.DESCRIPTOR);
                    if (emvEvent != null) {
                        request.writeInt(1);
                        emvEvent.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    this.remote.transact(8, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            public void onEventData(int type, EmvEvent emvEvent) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(EMVEventHandlerStub.DESCRIPTOR);
                    // type is written before the EmvEvent marker, matching the order the stub
                    // reads them.
                    request.writeInt(type);
                    if (emvEvent != null) {
                        request.writeInt(1);
                        emvEvent.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    this.remote.transact(9, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            public void onOnlineProcess(int type, byte[] data, CardData cardData, EmvStatusWord emvStatusWord) {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(EMVEventHandlerStub.DESCRIPTOR);
                    request.writeInt(type);
                    // writeByteArray writes the length and then the bytes. The stub reads them
                    // back with createByteArray in the same position.
                    request.writeByteArray(data);
                    if (cardData != null) {
                        request.writeInt(1);
                        cardData.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    this.remote.transact(10, request, reply, 0);
                    reply.readException();
                    // The status word is returned through the reply in the order the stub writes it
                    if (reply.readInt() != 0) {
                        // The tag passes through setTagByte again, which keeps only its low 8
                        // bits, and the value is copied unchanged. If the reply marker is 0, the
                        // caller's object keeps whatever it held before.
                        emvStatusWord.setTagByte(reply.readInt());
                        emvStatusWord.setValue(reply.readInt());
                    }
                } catch (RemoteException ignored) {
                } catch (Throwable t) {
                    reply.recycle();
                    request.recycle();
                    throw t;
                }
                reply.recycle();
                request.recycle();
            }

            /**
             * Like onProgress, this swallows RemoteException, so a failed transaction is not seen
             * by the caller.
             */
            public void onDataResult(int type, byte[] data) {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(EMVEventHandlerStub.DESCRIPTOR);
                    request.writeInt(type);
                    request.writeByteArray(data);
                    this.remote.transact(11, request, reply, 0);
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

            /**
             * Unlike onDataResult, which writes the same arguments, this method lets
             * RemoteException propagate and recycles the parcels in finally.
             */
            public void onDataEvent(int type, byte[] data) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(EMVEventHandlerStub.DESCRIPTOR);
                    request.writeInt(type);
                    request.writeByteArray(data);
                    this.remote.transact(12, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }
    }
}
