/*
 * Defines a Binder IPC contract of 41 calls with transaction codes 1 to 41, together with a Stub
 * that receives transactions and a Proxy that sends them. A caller turns a raw IBinder into this
 * interface with Stub.asInterface. It gets the local object itself when the binder lives in the
 * same process, or a Proxy otherwise. Each Proxy method writes the interface token and its
 * arguments into a pooled Parcel, calls transact with a fixed code, then reads an exception header
 * and the result. Stub.onTransact reads the same fields in the same order, calls the matching
 * method and writes the reply, so codes, descriptor and field order must change on both sides
 * together.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.pinpad.IntPair;

/**
 * Binder interface for the "com.brirara.apiservice.aidl.UDeviceService" descriptor; each method
 * matches one transaction code in Stub.onTransact.
 */
public interface UDeviceService extends IInterface {
    /**
     * Transaction 39. The bundle travels as a presence flag plus its contents, so a null argument
     * arrives at the implementation as null, and the reply carries one strong binder.
     */
    IBinder Ma(Bundle bundle);

    /**
     * Transaction 24, with no arguments after the interface token. The reply is a single strong
     * binder, which arrives as null if the implementation returns null.
     */
    IBinder N1();

    /**
     * Transaction 31, with no arguments. Returns the binder read from the reply.
     */
    IBinder H5();

    /**
     * Transaction 6, with no arguments after the token.
     */
    IBinder h8();

    /**
     * Transaction 35, with no arguments after the token.
     */
    IBinder sa();

    /**
     * Transaction 33. Uses the same null-flag encoding of the bundle as every other bundle-taking
     * call.
     */
    IBinder x3(Bundle bundle);

    /**
     * Transaction 4. Returns nothing, so the reply holds only the exception header, which the
     * proxy reads to rethrow any failure from the other side.
     */
    void W6(Bundle bundle) throws RemoteException;

    /**
     * Transaction 17. The int is written and read as a single 32-bit field.
     */
    IBinder Ea(int value);

    /**
     * Transaction 14. A null IntPair is sent as flag 0 with no body, so the implementation must
     * accept a null param.
     */
    IBinder m0(IntPair param, int value, String name) throws RemoteException;

    /**
     * Transaction 23, with no arguments after the token.
     */
    IBinder u9();

    /**
     * Transaction 11. It declares RemoteException, and its proxy falls back to the default
     * implementation when the remote does not handle the code.
     */
    IBinder O4(Bundle bundle) throws RemoteException;

    /**
     * Transaction 37, with no arguments after the token.
     */
    IBinder X4();

    /**
     * Transaction 20, with no arguments after the token.
     */
    IBinder B4();

    /**
     * Transaction 10, with no arguments after the token.
     */
    IBinder o5();

    /**
     * Transaction 27, with no arguments after the token.
     */
    IBinder r3();

    /**
     * Transaction 25, with no arguments after the token.
     */
    IBinder Za();

    /**
     * Transaction 8, with no arguments after the token.
     */
    IBinder S2();

    /**
     * Transaction 40, with no arguments after the token.
     */
    IBinder I9();

    /**
     * Transaction 9. The int is written before the bundle's presence flag, and the stub reads them
     * in that same order.
     */
    IBinder aa(int value, Bundle bundle);

    /**
     * Transaction 28, with one bundle behind a presence flag.
     */
    IBinder V3(Bundle bundle);

    /**
     * Transaction 1. The binder argument is written after the bundle and read back as a strong
     * binder, so the receiving side gets a reference to the caller's object, or null.
     */
    void Va(Bundle bundle, IBinder binder) throws RemoteException;

    /**
     * Transaction 12, with no arguments after the token.
     */
    IBinder C7();

    /**
     * Transaction 5. It declares RemoteException, so its proxy passes transport failures straight
     * to the caller and may use the default implementation.
     */
    IBinder T5() throws RemoteException;

    /**
     * Transaction 38, with no arguments after the token.
     */
    IBinder o7();

    /**
     * Transaction 7. It declares RemoteException and uses the proxy's fallback path.
     */
    IBinder Ha() throws RemoteException;

    /**
     * Transaction 19, with no arguments after the token.
     */
    IBinder h2();

    /**
     * Transaction 22. It has the same int-then-bundle layout as aa.
     */
    IBinder W7(int value, Bundle bundle);

    /**
     * Transaction 21, with no arguments after the token.
     */
    IBinder X6();

    /**
     * Transaction 16, with one bundle behind a presence flag.
     */
    IBinder a2(Bundle bundle);

    /**
     * Transaction 13. Both strings are written in order and read back left to right, so swapping
     * the arguments on one side alone would swap them on arrival.
     */
    IBinder U1(String first, String second);

    /**
     * Transaction 15. It declares RemoteException and uses the proxy's fallback path.
     */
    IBinder Y9() throws RemoteException;

    /**
     * Transaction 30, with one bundle behind a presence flag.
     */
    IBinder o9(Bundle bundle);

    /**
     * Transaction 34, with no arguments after the token.
     */
    IBinder Y7();

    /**
     * Transaction 18. A null string survives the trip as null.
     */
    IBinder u6(String name);

    /**
     * Transaction 32, with one bundle behind a presence flag.
     */
    IBinder F6(Bundle bundle);

    /**
     * Transaction 41. The string is written before the bundle's presence flag.
     */
    IBinder e4(String name, Bundle bundle);

    /**
     * Transaction 36, with no arguments after the token.
     */
    IBinder D2();

    /**
     * Transaction 29, with one bundle behind a presence flag.
     */
    IBinder kb(Bundle bundle);

    /**
     * Transaction 3. It is the only call whose reply carries a string rather than a binder.
     */
    String ba() throws RemoteException;

    /**
     * Transaction 2. It returns nothing and, unlike W6, its proxy never consults the default
     * implementation.
     */
    void D9(Bundle bundle);

    /**
     * Transaction 26. The two ints arrive in the order given because the stub reads both inside
     * one argument list, which Java evaluates left to right.
     */
    void qa(int first, int second) throws RemoteException;

    /**
     * Receiving side of the contract. A concrete subclass implements the 41 methods, and each
     * incoming call reaches onTransact, which unpacks the arguments and dispatches by code.
     */
    abstract class Stub extends Binder implements UDeviceService {

        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface on this
            // binder returns it. Without this step, asInterface would wrap even a same-process
            // stub in a Proxy and parcel every call.
            this.attachInterface(this, "com.brirara.apiservice.aidl.UDeviceService");
        }

        /**
         * Returns the fallback object that the exception-declaring proxy methods use when transact
         * reports a code as unhandled; null means there is no fallback.
         */
        public static UDeviceService getDefaultImpl() {
            return UDeviceService.Stub.Proxy.defaultImpl;
        }

        /**
         * Turns a raw binder into this interface in one of three ways. Null gives null. A binder
         * in this process with the matching descriptor gives the stub itself, so calls become
         * direct Java calls. Anything else is wrapped in a new Proxy that parcels each call.
         */
        public static UDeviceService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface anInterface = iBinder.queryLocalInterface("com.brirara.apiservice.aidl.UDeviceService");
                // The instanceof test covers a local interface registered under the same
                // descriptor but of another type; such a binder is wrapped in a Proxy instead of
                // being cast.
                return (UDeviceService) (anInterface != null && anInterface instanceof UDeviceService ? (UDeviceService) anInterface : new UDeviceService.Stub.Proxy(iBinder));
            }
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, so handing this interface to another process exposes
            // this very object.
            return this;
        }

        /**
         * Handles one incoming call. Every case first checks the token the proxy wrote, then reads
         * the arguments in the proxy's write order and calls the method. It then writes an empty
         * exception header followed by any result, and returning true marks the code as handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the interface descriptor query
            if (code != 1598968902) {
                // Scratch locals shared by the cases. Each case assigns them before use, so no
                // value carries over from one call to the next.
                IBinder binder;
                Bundle bundle;
                int value;
                switch (code) {
                    case 1:
                        // enforceInterface checks that the token at the start of the data matches
                        // this descriptor and throws if it does not, so a parcel meant for another
                        // interface is never decoded here.
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        // The proxy writes 1 followed by the bundle, or 0 alone. A 0 here means
                        // the caller passed null and no bundle bytes follow.
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }

                        // The strong binder is read after the bundle because the proxy writes it
                        // after the bundle; reading it first would consume bundle bytes as a
                        // binder.
                        Va(bundle, data.readStrongBinder());
                        // This runs only after Va returns normally. The empty header lets the
                        // proxy's readException find no error.
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }

                        // Void call: the reply gets only the no-exception header and no payload.
                        D9(bundle);
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        // The string is written after the exception header because the proxy reads
                        // the header first and the string second.
                        String result = this.ba();
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    case 4:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }

                        W6(bundle);
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        // Every binder-returning case follows this order: the header first, then
                        // the binder, matching readException followed by readStrongBinder on the
                        // proxy side.
                        binder = this.T5();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 6:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.h8();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 7:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.Ha();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 8:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.S2();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 9:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        // The int is read before the bundle flag here, unlike the bundle-only
                        // cases, because aa's proxy writes value first.
                        value = data.readInt();
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }

                        binder = this.aa(value, bundle);
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 10:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.o5();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 11:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }

                        binder = this.O4(bundle);
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 12:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.C7();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 13:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        // Java evaluates arguments left to right, so the first readString fills
                        // first and the second fills second, in the order U1's proxy wrote them.
                        binder = this.U1(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 14:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        IntPair param;
                        if (data.readInt() != 0) {
                            param = IntPair.CREATOR.createFromParcel(data);
                        } else {
                            param = null;
                        }

                        // Read order is the IntPair flag and data, then the int, then the string,
                        // matching Proxy.m0.
                        binder = this.m0(param, data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 15:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.Y9();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 16:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }

                        binder = this.a2(bundle);
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 17:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        // The single int argument is read inline with no presence flag, since an
                        // int cannot be null.
                        binder = this.Ea(data.readInt());
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 18:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.u6(data.readString());
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 19:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.h2();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 20:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.B4();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 21:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.X6();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 22:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        // Uses the same int-before-flag layout as case 9, matching W7's proxy.
                        value = data.readInt();
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }

                        binder = this.W7(value, bundle);
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 23:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.u9();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 24:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.N1();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 25:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.Za();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 26:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        // Both ints are read inline; left-to-right evaluation keeps first and
                        // second in the order qa's proxy wrote them, and no result follows the
                        // header.
                        this.qa(data.readInt(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case 27:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.r3();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 28:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }

                        binder = this.V3(bundle);
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 29:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }

                        binder = this.kb(bundle);
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 30:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }

                        binder = this.o9(bundle);
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 31:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.H5();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 32:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }

                        binder = this.F6(bundle);
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 33:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }

                        binder = this.x3(bundle);
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 34:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.Y7();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 35:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.sa();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 36:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.D2();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 37:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.X4();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 38:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.o7();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 39:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }

                        binder = this.Ma(bundle);
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 40:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        binder = this.I9();
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    case 41:
                        data.enforceInterface("com.brirara.apiservice.aidl.UDeviceService");
                        // The string is read into a local before the flag because e4's proxy
                        // writes the name ahead of the bundle.
                        String name = data.readString();
                        if (data.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            bundle = null;
                        }

                        binder = this.e4(name, bundle);
                        reply.writeNoException();
                        reply.writeStrongBinder(binder);
                        return true;
                    default:
                        // Codes outside 1 to 41 go to Binder's own handling, so standard system
                        // codes still work and unknown ones are not claimed here.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // Answers the descriptor query with the descriptor string alone and no exception
                // header, which lets a caller learn which interface this binder serves.
                reply.writeString("com.brirara.apiservice.aidl.UDeviceService");
                return true;
            }
        }

        /**
         * Sending side: wraps a remote binder and turns each interface call into one blocking
         * transaction. The nine methods that declare RemoteException pass failures to the caller
         * and fall back to defaultImpl when transact returns false. The other methods declare no
         * checked exception, ignore transact's return value and wrap a RemoteException in a
         * RuntimeException.
         */
        private static class Proxy implements UDeviceService {
            /**
             * Shared by all proxies and read through Stub.getDefaultImpl. While it is null, a
             * false transact result is handled by reading the reply as usual.
             */
            public static UDeviceService defaultImpl;
            /**
             * The other side's binder. Every transact goes through it, and asBinder hands it back.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder Ha() throws RemoteException {
                // Both parcels come from the pool and go back in the finally block on every path,
                // including when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                IBinder result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    // The reply is read when the remote handled code 7, or when it did not but no
                    // fallback exists; only an unhandled call with a fallback set goes to
                    // defaultImpl. Flags 0 make this a two-way call that waits for the reply.
                    if (this.remote.transact(7, data, reply, 0) || UDeviceService.Stub.getDefaultImpl() == null) {
                        // readException rethrows any exception the stub side recorded. It must
                        // come before readStrongBinder because the header sits first in the reply.
                        reply.readException();
                        result = reply.readStrongBinder();
                        // The binder is already read when return runs, so recycling the reply in
                        // the finally block does not affect the result.
                        return result;
                    }

                    // Fallback: the call is repeated on the default implementation, and the
                    // parcels are not used for it.
                    result = UDeviceService.Stub.getDefaultImpl().Ha();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public IBinder O4(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                IBinder result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    // 1 followed by the bundle's contents, or 0 alone for null; the stub's case 11
                    // reads the flag to decide whether to decode a bundle.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Same handled-or-no-fallback test as Ha, here for code 11.
                    if (this.remote.transact(11, data, reply, 0) || UDeviceService.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readStrongBinder();
                        return result;
                    }

                    // The fallback receives the caller's original bundle object rather than
                    // anything read back from a parcel.
                    result = UDeviceService.Stub.getDefaultImpl().O4(bundle);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public IBinder T5() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                IBinder result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    // Same handled-or-no-fallback test as Ha, here for code 5, with no arguments
                    // after the token.
                    if (this.remote.transact(5, data, reply, 0) || UDeviceService.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readStrongBinder();
                        return result;
                    }

                    result = UDeviceService.Stub.getDefaultImpl().T5();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public void Va(Bundle bundle, IBinder binder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Written after the bundle because case 1 reads it after the bundle. A null
                    // binder is allowed and arrives as null.
                    data.writeStrongBinder(binder);
                    // Unlike the binder-returning methods, this test is inverted: the fallback
                    // runs only when the remote did not handle code 1 and a default implementation
                    // exists. Otherwise the reply's exception header is checked.
                    if (!this.remote.transact(1, data, reply, 0) && UDeviceService.Stub.getDefaultImpl() != null) {
                        UDeviceService.Stub.getDefaultImpl().Va(bundle, binder);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void W6(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Same inverted test as Va, for code 4. The void result means only the header
                    // is read.
                    if (!this.remote.transact(4, data, reply, 0) && UDeviceService.Stub.getDefaultImpl() != null) {
                        UDeviceService.Stub.getDefaultImpl().W6(bundle);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public IBinder Y9() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                IBinder result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    if (this.remote.transact(15, data, reply, 0) || UDeviceService.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readStrongBinder();
                        return result;
                    }

                    result = UDeviceService.Stub.getDefaultImpl().Y9();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than this proxy, so passing the interface on to
                // another process sends the original binder.
                return this.remote;
            }

            @Override
            public String ba() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    // The reply for code 3 holds a string after the header, so it is read with
                    // readString instead of readStrongBinder.
                    if (this.remote.transact(3, data, reply, 0) || UDeviceService.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                        return result;
                    }

                    result = UDeviceService.Stub.getDefaultImpl().ba();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public IBinder m0(IntPair param, int value, String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                IBinder result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    // IntPair uses the same presence-flag layout as Bundle. Its contents are
                    // written with flags 0 and read back in case 14 through IntPair.CREATOR.
                    if (param != null) {
                        data.writeInt(1);
                        param.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // value and name follow the IntPair in this order, matching the stub's inline
                    // reads.
                    data.writeInt(value);
                    data.writeString(name);
                    if (this.remote.transact(14, data, reply, 0) || UDeviceService.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readStrongBinder();
                        return result;
                    }

                    result = UDeviceService.Stub.getDefaultImpl().m0(param, value, name);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public void qa(int first, int second) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    data.writeInt(first);
                    data.writeInt(second);
                    // Same fallback test as Va. The default implementation receives first and
                    // second unchanged.
                    if (!this.remote.transact(26, data, reply, 0) && UDeviceService.Stub.getDefaultImpl() != null) {
                        UDeviceService.Stub.getDefaultImpl().qa(first, second);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public IBinder Ma(Bundle bundle) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    // Same presence-flag encoding as O4, for code 39.
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    // In this group the boolean result of transact is not checked and defaultImpl
                    // is never consulted; the reply is read in every case.
                    remote.transact(39, _data, _reply, 0);
                    // readException rethrows a failure the stub recorded. These rethrown
                    // exceptions are unchecked, so they are not caught by the RemoteException
                    // handler below and pass through unwrapped.
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    // The interface method declares no checked exception, so a RemoteException
                    // from transact, such as one caused by the remote process dying, is wrapped
                    // with the original as its cause.
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder N1() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    // No arguments follow the token, so the data parcel holds only the interface
                    // header.
                    remote.transact(24, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder H5() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    remote.transact(31, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder h8() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    remote.transact(6, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder sa() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    remote.transact(35, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder x3(Bundle bundle) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    // Same presence-flag encoding of the bundle as O4, for code 33.
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(33, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder Ea(int value) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    // The int is written right after the token, where case 17 reads it.
                    _data.writeInt(value);
                    remote.transact(17, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder u9() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    remote.transact(23, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder X4() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    remote.transact(37, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder B4() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    remote.transact(20, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder o5() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    remote.transact(10, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder r3() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    remote.transact(27, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder Za() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    remote.transact(25, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder S2() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    remote.transact(8, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder I9() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    remote.transact(40, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder aa(int value, Bundle bundle) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    // value goes first and the bundle flag second; case 9 reads them in this
                    // order.
                    _data.writeInt(value);
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(9, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder V3(Bundle bundle) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    // Bundle sent with a presence flag for code 28, matching case 28's read.
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(28, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder C7() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    remote.transact(12, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder o7() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    remote.transact(38, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder h2() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    remote.transact(19, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder W7(int value, Bundle bundle) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    _data.writeInt(value);
                    // Same layout as aa, here for code 22.
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(22, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder X6() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    remote.transact(21, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder a2(Bundle bundle) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(16, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder U1(String first, String second) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    // first is written before second; case 13 reads them back in this order.
                    _data.writeString(first);
                    _data.writeString(second);
                    remote.transact(13, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder o9(Bundle bundle) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    // Bundle presence flag and body for code 30, read back by case 30.
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(30, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder Y7() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    remote.transact(34, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder u6(String name) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    // A null name is written as a null string and reaches u6 as null.
                    _data.writeString(name);
                    remote.transact(18, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder F6(Bundle bundle) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    // Bundle presence flag and body for code 32, read back by case 32.
                    remote.transact(32, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder e4(String name, Bundle bundle) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    // The name goes before the bundle flag, matching case 41, which reads the name
                    // into a local first.
                    _data.writeString(name);
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(41, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder D2() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    // Code 36 with no arguments; the reply is the header and then one binder.
                    remote.transact(36, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder kb(Bundle bundle) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    // Bundle presence flag and body for code 29, read back by case 29.
                    remote.transact(29, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readStrongBinder();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void D9(Bundle bundle) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brirara.apiservice.aidl.UDeviceService");
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(2, _data, _reply, 0);
                    // Void call: only the exception header is read back, so a failure on the stub
                    // side still reaches the caller even though no value is returned.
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
