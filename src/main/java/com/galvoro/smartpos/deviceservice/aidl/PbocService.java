/*
 * Declares a binder interface to a device-side service and supplies both ends of the cross-process
 * call. A client gets an object with Stub.asInterface. In the same process that is the service
 * object itself; otherwise it is a Proxy that writes each call into a Parcel and sends it with a
 * transaction code. On the service side, Stub.onTransact reads the arguments back in the same
 * order, calls the abstract method, and writes a status header followed by any result. The two
 * sides stay compatible only while the DESCRIPTOR token, the transaction codes and the per-method
 * order of reads and writes all agree.
 */
package com.galvoro.smartpos.deviceservice.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * Four methods, verifyCode, checkFlag, getStrings and getInfoList, declare RemoteException.
 * Through the Proxy, getStrings and getInfoList pass that exception on, while verifyCode and
 * checkFlag wrap it in a RuntimeException.
 */
public interface PbocService extends IInterface {

    /**
     * The Bundle may be null. It crosses the boundary as a presence int of 1 or 0, followed by the
     * Bundle only when the int is 1.
     */
    void startProcess(Bundle param, int flag, IEmvProcessCallback callback);


    void cancel() ;

    void setListener(UPCardListener l);

    /**
     * startTask and startOperation use the same wire layout: int, presence marker with optional
     * Bundle, then handler binder. Only the transaction code, 4 versus 5, tells them apart.
     */
    void startTask(int pin ,Bundle param, PBOCHandler handler);

    void startOperation(int pin, Bundle param, PBOCHandler handler);

    void reset() ;


    boolean verifyCode(int type, int group, String passwd) throws RemoteException;

    String encode(String data) ;


    byte[] getBytes(String data) ;


    KeyData getInfo();


    boolean checkFlag(int group, String flag) throws RemoteException;


    /**
     * This is the only method that carries a long. It is written with writeLong and read with
     * readLong, so both sides must keep that width.
     */
    void setTimeout(long t) ;

    void setLevel(int v) ;


    String signStrings(String[] data) ;

    void sendData(int type, byte[] data);

    String[] getStrings(int type) throws RemoteException;

    void setTags(List<String> v) ;


    /**
     * The boolean travels as an int, 1 for true and 0 for false.
     */
    void setEnabled(boolean flag);


    void setMode(int val);

    String[] getInfoList() throws RemoteException;

    int getState();


    void start(Bundle data, OnlineResultHandler handler);


    /**
     * Service implementations extend this class and implement the interface methods. Binder
     * delivers incoming calls to onTransact, which maps each code to one of those methods.
     */
    abstract class Stub extends Binder implements PbocService {
        /**
         * The interface token is written first in every request and checked by enforceInterface.
         * Client and service must use the identical string, and asInterface also uses it as the
         * local lookup key.
         */
        private static final String DESCRIPTOR = "com.galvoro.smartpos.deviceservice.aidl.IPBOC";
        /**
         * The Proxy and onTransact share these codes, and a remote peer must use the same numbers.
         * They do not follow declaration order; for example setMode is 12 and setEnabled is 13.
         * Renumbering any of them makes a peer built with the old numbers call the wrong method.
         */
        static final int TRANSACTION_startProcess = 1;
        static final int TRANSACTION_cancel = 2;
        static final int TRANSACTION_setListener = 3;
        static final int TRANSACTION_startTask = 4;
        static final int TRANSACTION_startOperation = 5;
        static final int TRANSACTION_reset = 6;
        static final int TRANSACTION_verifyCode = 7;
        static final int TRANSACTION_checkFlag = 8;
        static final int TRANSACTION_setTimeout = 9;
        static final int TRANSACTION_setLevel = 10;
        static final int TRANSACTION_sendData = 11;
        static final int TRANSACTION_setMode = 12;
        static final int TRANSACTION_setEnabled = 13;
        static final int TRANSACTION_start = 14;
        static final int TRANSACTION_setTags = 15;
        static final int TRANSACTION_signStrings = 16;
        static final int TRANSACTION_getBytes = 17;
        static final int TRANSACTION_encode = 18;
        static final int TRANSACTION_getInfo = 19;
        static final int TRANSACTION_getStrings = 20;
        static final int TRANSACTION_getInfoList = 21;
        static final int TRANSACTION_getState = 22;

        /**
         * attachInterface registers this object under DESCRIPTOR. That lets queryLocalInterface in
         * asInterface return it directly when the caller runs in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. Returns the local object when queryLocalInterface finds
         * one that implements PbocService, which avoids marshalling. Otherwise it wraps the binder
         * in a new Proxy.
         */
        public static PbocService asInterface(IBinder obj) {
            if (obj == null)
                return null;

            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof PbocService)
                return (PbocService) iin;
            return new Proxy(obj);
        }

        /**
         * On the service side the binder is the Stub itself. The Proxy instead returns the remote
         * binder it wraps.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // This is the standard Binder introspection code. It is answered with the token
                // and no enforceInterface check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR); //"com.galvoro.smartpos.deviceservice.aidl.IPBOC"
                    return true;
                case TRANSACTION_startProcess:
                    // enforceInterface throws SecurityException when the request's token differs
                    // from DESCRIPTOR, so a caller speaking another interface is rejected before
                    // any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the reads run marker, optional
                    // Bundle, flag, then callback binder. This matches the Proxy's write order.
                    // Reordering either side would shift every later field.
                    this.startProcess(0 != data.readInt() ? Bundle.CREATOR.createFromParcel(data) : null,
                            data.readInt(),
                            IEmvProcessCallback.Stub.asInterface(data.readStrongBinder()));
                    // writeNoException writes the header that the Proxy's readException consumes.
                    // It must come before any return value.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_cancel:
                    data.enforceInterface(DESCRIPTOR);
                    this.cancel();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setListener:
                    data.enforceInterface(DESCRIPTOR);
                    this.setListener(UPCardListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startTask:
                    data.enforceInterface(DESCRIPTOR);
                    // Here the int comes before the Bundle marker, unlike startProcess where the
                    // flag follows the Bundle. Copying a layout from one case to another would
                    // misread fields.
                    this.startTask(data.readInt(),
                            0 != data.readInt() ? Bundle.CREATOR.createFromParcel(data) : null,
                            PBOCHandler.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startOperation:
                    data.enforceInterface(DESCRIPTOR);
                    this.startOperation(data.readInt(),
                            0 != data.readInt() ? Bundle.CREATOR.createFromParcel(data) : null,
                            PBOCHandler.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reset:
                    data.enforceInterface(DESCRIPTOR);
                    this.reset();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_verifyCode:
                    data.enforceInterface(DESCRIPTOR);
                    // result is declared inside the verifyCode case, but its scope is the whole
                    // switch block, so the checkFlag case reuses it without declaring it again.
                    boolean result = this.verifyCode(data.readInt(), data.readInt(), data.readString());
                    reply.writeNoException();
                    // The boolean goes back as 1 or 0. The Proxy treats any nonzero int as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case TRANSACTION_checkFlag:
                    data.enforceInterface(DESCRIPTOR);
                    // This assigns the variable declared in the verifyCode case. Adding a type
                    // here would not compile, because the name is already in scope.
                    result = this.checkFlag(data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case TRANSACTION_setTimeout:
                    data.enforceInterface(DESCRIPTOR);
                    this.setTimeout(data.readLong());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setLevel:
                    data.enforceInterface(DESCRIPTOR);
                    this.setLevel(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_sendData:
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray returns null when the sender wrote a null array, so the
                    // implementation may receive null data.
                    this.sendData(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setMode:
                    data.enforceInterface(DESCRIPTOR);
                    this.setMode(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int becomes true, matching the 1/0 the Proxy writes.
                    this.setEnabled(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_start:
                    data.enforceInterface(DESCRIPTOR);
                    this.start(0 != data.readInt() ? Bundle.CREATOR.createFromParcel(data) : null,
                            OnlineResultHandler.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setTags:
                    data.enforceInterface(DESCRIPTOR);
                    // The Proxy's writeStringList is read back with createStringArrayList, so the
                    // implementation receives an ArrayList built on this side rather than the
                    // caller's list.
                    this.setTags(data.createStringArrayList());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_signStrings:
                    data.enforceInterface(DESCRIPTOR);
                    // The result string may be null. writeString and readString carry null through
                    // unchanged.
                    String signData = this.signStrings(data.createStringArray());
                    reply.writeNoException();
                    reply.writeString(signData);
                    return true;
                case TRANSACTION_getBytes:
                    data.enforceInterface(DESCRIPTOR);
                    byte[] bdata = this.getBytes(data.readString());
                    reply.writeNoException();
                    reply.writeByteArray(bdata);
                    return true;
                case TRANSACTION_encode:
                    data.enforceInterface(DESCRIPTOR);
                    String encodeData = this.encode(data.readString());
                    reply.writeNoException();
                    reply.writeString(encodeData);
                    return true;
                case TRANSACTION_getInfo:
                    data.enforceInterface(DESCRIPTOR);
                    // The result is optional. A presence int of 1 is followed by the KeyData
                    // fields, and 0 means null. The Proxy reads the same marker before deciding
                    // whether to build a KeyData.
                    KeyData keyData = this.getInfo();
                    reply.writeNoException();
                    if (keyData != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel that the object is a
                        // return value, not an argument.
                        keyData.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getStrings:
                    data.enforceInterface(DESCRIPTOR);
                    String[] stringsData = this.getStrings(data.readInt());
                    reply.writeNoException();
                    // writeStringArray accepts null, and the Proxy's createStringArray returns
                    // null in that case.
                    reply.writeStringArray(stringsData);
                    return true;
                case TRANSACTION_getInfoList:
                    data.enforceInterface(DESCRIPTOR);
                    String[] strings = this.getInfoList();
                    reply.writeNoException();
                    reply.writeStringArray(strings);
                    return true;
                case TRANSACTION_getState:
                    data.enforceInterface(DESCRIPTOR);
                    int r = this.getState();
                    reply.writeNoException();
                    reply.writeInt(r);
                    return true;
            }
            // Codes not listed above, including unknown ones, go to Binder's default handling.
            // That covers the standard system codes and otherwise returns false.
            return super.onTransact(code, data, reply, flags);
        }


        private static class Proxy implements PbocService {
            /**
             * The remote binder is kept for the Proxy's lifetime and returned by asBinder. Every
             * transaction goes through it.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String[] getInfoList() throws RemoteException {
                // Parcels come from a pool via obtain and must be recycled exactly once. The
                // finally block does this on both the success path and the exception path.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes the call two-way, so the thread blocks until the service has
                    // run the method and filled the reply.
                    remote.transact(TRANSACTION_getInfoList, data, reply, 0 /* 远程调用 */);
                    // readException rethrows an exception the service wrote instead of the
                    // no-exception header. This method declares RemoteException, so a transport
                    // failure reaches the caller unchanged.
                    reply.readException();
                    String[] result = reply.createStringArray();
                    return result;
                } finally {
                    // The result has already been copied out of the reply into a new array, so
                    // recycling the Parcels here cannot affect the returned value.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String[] getStrings(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(i);
                    remote.transact(TRANSACTION_getStrings, data, reply, 0 /* 远程调用 */);
                    reply.readException();
                    String[] result = reply.createStringArray();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startProcess(Bundle param, int flag, IEmvProcessCallback callback) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The presence marker lets the Stub tell a null Bundle from an empty one.
                    // Example: for a null param only the int 0 is written, and the Stub passes
                    // null.
                    if (param != null) { _data.writeInt(1); param.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeInt(flag);
                    // A null callback is sent as a null binder, so the Stub-side conversion
                    // receives null.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(TRANSACTION_startProcess, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancel() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_cancel, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setListener(UPCardListener l) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(l != null ? l.asBinder() : null);
                    remote.transact(TRANSACTION_setListener, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startTask(int pin ,Bundle param, PBOCHandler handler) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pin);
                    if (param != null) { _data.writeInt(1); param.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeStrongBinder(handler != null ? handler.asBinder() : null);
                    remote.transact(TRANSACTION_startTask, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startOperation(int pin, Bundle param, PBOCHandler handler) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pin);
                    if (param != null) { _data.writeInt(1); param.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeStrongBinder(handler != null ? handler.asBinder() : null);
                    remote.transact(TRANSACTION_startOperation, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void reset() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_reset, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean verifyCode(int type, int group, String passwd) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(group);
                    _data.writeString(passwd);
                    remote.transact(TRANSACTION_verifyCode, _data, _reply, 0);
                    _reply.readException();
                    // Decodes the Stub's 1/0 result. Any nonzero value counts as true.
                    return 0 != _reply.readInt();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String encode(String data) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(data);
                    remote.transact(TRANSACTION_encode, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] getBytes(String data) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(data);
                    remote.transact(TRANSACTION_getBytes, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createByteArray();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public KeyData getInfo() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getInfo, _data, _reply, 0);
                    _reply.readException();
                    // A 0 marker yields null without reading further. A nonzero marker makes
                    // KeyData.CREATOR read the fields that follow, which requires KeyData's read
                    // and write orders to match.
                    return 0 != _reply.readInt() ? KeyData.CREATOR.createFromParcel(_reply) : null;
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean checkFlag(int group, String flag) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(group);
                    _data.writeString(flag);
                    remote.transact(TRANSACTION_checkFlag, _data, _reply, 0);
                    _reply.readException();
                    return 0 != _reply.readInt();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setTimeout(long t) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(t);
                    remote.transact(TRANSACTION_setTimeout, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setLevel(int v) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(v);
                    remote.transact(TRANSACTION_setLevel, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String signStrings(String[] data) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringArray(data);
                    remote.transact(TRANSACTION_signStrings, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendData(int type, byte[] data) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeByteArray(data);
                    remote.transact(TRANSACTION_sendData, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setTags(List<String> v) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(v);
                    remote.transact(TRANSACTION_setTags, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setEnabled(boolean flag) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(flag ? 1 : 0);
                    remote.transact(TRANSACTION_setEnabled, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setMode(int val) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(val);
                    remote.transact(TRANSACTION_setMode, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getState() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getState, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void start(Bundle data, OnlineResultHandler handler) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (data != null) { _data.writeInt(1); data.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeStrongBinder(handler != null ? handler.asBinder() : null);
                    remote.transact(TRANSACTION_start, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

}
