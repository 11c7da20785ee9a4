/*
 * Declares a binder interface of 41 remote calls together with the code that carries them between
 * processes: an abstract stub that a service subclasses and a private proxy that callers receive.
 * A caller obtains an IPinpad from IPinpadStub.asInterface. A proxy method writes the interface
 * token and its arguments into a Parcel and sends them with that method's transaction code. It
 * then reads an exception header and the result from the reply. On the service side, onTransact
 * checks the token, reads the arguments back in the same order, calls the subclass's method and
 * writes the reply. For each method, the proxy's write order and the stub's read order must stay
 * identical, and so must the transaction codes on both ends.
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
import java.util.Map;

/**
 * Every method declares RemoteException because a proxy forwards it across a binder. When
 * asInterface finds the stub in the caller's own process, it returns the stub itself, so calls
 * then run directly without parceling.
 */
public interface IPinpad extends IInterface {

    /**
     * The proxy sends keyIndex and then keyType as two ints. The reply holds one int, which the
     * proxy reads as true for any nonzero value.
     */
    boolean isKeyPresent(int keyIndex, int keyType) throws RemoteException;

    /**
     * On the wire this is int, byte array, int, byte array, the same as the parameter order. A
     * null array crosses as null because writeByteArray encodes it as a negative length and
     * createByteArray turns that back into null.
     */
    boolean verifyBlock(int param1, byte[] cipherNoLen, int digest, byte[] cipher) throws RemoteException;

    /**
     * The two arrays travel after keyIndex in declaration order, plainText first. The stub hands
     * them to the implementation in the order it reads them.
     */
    boolean verifyData(int keyIndex, byte[] plainText, byte[] cipherNoLen) throws RemoteException;

    /**
     * param3 is a single byte. Parcel.writeByte stores it in a full int slot and the stub narrows
     * it back, so every value from -128 to 127 round-trips unchanged.
     */
    boolean checkSignature(int param1, byte[] param2, byte param3, byte[] param4) throws RemoteException;

    boolean matchRecord(int param1, byte[] param2, byte[] param3) throws RemoteException;

    /**
     * The int param3 sits between the two arrays on the wire, and the stub reads it in that same
     * middle position.
     */
    boolean verifyRecord(int param1, byte[] param2, int param3, byte[] param4) throws RemoteException;

    boolean verifyHmac(int param1, byte[] param2, byte[] param3, byte[] param4) throws RemoteException;

    /**
     * Sent as three ints followed by two arrays; the reply is a single int flag.
     */
    boolean verifyDigest(int param1, int param2, int param3, byte[] param4, byte[] param5) throws RemoteException;

    /**
     * The reply is read with createByteArray, so a null returned by the service reaches the caller
     * as null rather than as an empty array.
     */
    byte[] processCommand(int param1, byte[] param2) throws RemoteException;

    /**
     * Only the interface token is sent; the reply carries the exception header and one byte array.
     */
    byte[] getPublicKey() throws RemoteException;

    /**
     * The Bundle is optional. The proxy writes a 1 followed by the Bundle, or a lone 0 for null,
     * and the stub tests that flag before reading.
     */
    boolean loadKey(int param1, int param2, int param3, int param4, byte[] param5, byte[] param6, Bundle param7) throws RemoteException;

    boolean authenticate(int param1, byte[] param2, byte[] param3, byte[] param4, Bundle param5) throws RemoteException;

    byte[] exchangeData(int param1, int param2, int param3, byte[] param4, byte[] param5) throws RemoteException;

    /**
     * This is a void call with two nullable Bundles, each preceded by a presence flag, and then
     * the callback as a strong binder. Because the transaction uses flags 0, it returns only after
     * the service's startPinEntry has returned. The callback stays reachable from the service
     * through the binder reference it received.
     */
    void startPinEntry(int param1, Bundle param2, Bundle param3, PinpadCallback param4) throws RemoteException;

    /**
     * The single byte argument is written with writeByte and read back with readByte.
     */
    byte[] getKeyInfo(byte param1) throws RemoteException;

    /**
     * The byte param3 is written between the two arrays, and the optional Bundle comes last with
     * its presence flag.
     */
    boolean validateKey(int param1, byte[] param2, byte param3, byte[] param4, Bundle param5) throws RemoteException;

    byte[] encryptData(int param1, int param2, int param3, byte[] param4, Bundle param5) throws RemoteException;

    byte[] decryptData(int param1, int param2, byte[] param3, byte[] param4) throws RemoteException;

    /**
     * The String travels with writeString and readString, so a null label arrives as null.
     */
    byte[] encryptWithLabel(int param1, int param2, byte[] param3, String param4) throws RemoteException;

    /**
     * param6 crosses as an int, 1 for true and 0 for false. The stub treats any nonzero value as
     * true.
     */
    byte[] encryptBlock(int param1, int param2, byte[] param3, byte[] param4, int param5, boolean param6) throws RemoteException;

    /**
     * There are four ints ahead of the two arrays, and the stub must read them in exactly this
     * order.
     */
    boolean compareBlocks(int param1, int param2, int param3, int param4, byte[] param5, byte[] param6) throws RemoteException;

    byte[] wrapKey(int param1, int param2, byte[] param3) throws RemoteException;

    /**
     * The trailing boolean is sent as an int after the array, in the same way as encryptBlock's
     * flag.
     */
    byte[] unwrapKey(int param1, int param2, int param3, byte[] param4, boolean param5) throws RemoteException;

    boolean compareData(int param1, byte[] param2, byte[] param3) throws RemoteException;

    /**
     * abort, close, reset and cancel send only the token. Each returns after the service's method
     * completes, or rethrows the exception the service reported.
     */
    void abort() throws RemoteException;

    void close() throws RemoteException;

    /**
     * The String is read with readString, so a null version passes through as null.
     */
    String getVersion() throws RemoteException;

    boolean hasKey(int param1, int param2, byte[] param3) throws RemoteException;

    /**
     * The reply uses a presence flag: a lone 0 means a null Bundle, and 1 means a Bundle follows.
     */
    Bundle getStatus() throws RemoteException;

    /**
     * The input is a single byte array with nothing else besides the token.
     */
    byte[] transformData(byte[] param1) throws RemoteException;

    /**
     * The only argument is a nullable Bundle, sent behind a presence flag.
     */
    byte[] buildRequest(Bundle param1) throws RemoteException;

    byte[] readKeyData(int param1, int param2) throws RemoteException;

    /**
     * The result is a raw Map. The service writes it with writeMap and the proxy rebuilds it with
     * readHashMap, so a remote caller always gets a HashMap back whatever Map type the service
     * returned.
     */
    Map startSession(int param1, Bundle param2, List<PinpadItem> param3, PinpadCallback param4) throws RemoteException;

    void reset() throws RemoteException;

    void cancel() throws RemoteException;

    byte[] signData(int param1, int param2, byte[] param3, byte[] param4) throws RemoteException;

    /**
     * Three byte arrays follow the two ints, in parameter order.
     */
    byte[] generateCryptogram(int param1, int param2, byte[] param3, byte[] param4, byte[] param5) throws RemoteException;

    /**
     * On the wire this is four ints and then two arrays, read by the stub in the same sequence.
     */
    byte[] calculateMac(int param1, int param2, int param3, int param4, byte[] param5, byte[] param6) throws RemoteException;

    boolean checkPinFormat(int param1, byte[] param2, int param3, byte[] param4, Bundle param5) throws RemoteException;

    boolean isReady(int param1, int param2) throws RemoteException;

    /**
     * On the wire this is five ints, one array, then the optional Bundle with its flag. The stub
     * reads them into keyIndex through targetKeyType, then derivationData and planMap.
     */
    byte[] deriveKey(int param1, int param2, int param3, int param4, int param5, byte[] param6, Bundle param7) throws RemoteException;

    /**
     * This is the service-side base class. A subclass implements the interface methods, and this
     * class turns each incoming transaction into a call on them. Since it extends Binder, an
     * instance can itself be returned as the IBinder of a service.
     */
    abstract class IPinpadStub extends Binder implements IPinpad {

        /**
         * This is the interface token. Every proxy call writes it first and every stub case except
         * INTERFACE_TRANSACTION checks it with enforceInterface. It is also the key for
         * attachInterface and queryLocalInterface. If the value changes on one side only, every
         * call fails the token check.
         */
        private static final String DESCRIPTOR = "com.galvoro.smartpos.deviceservice.aidl.IPinpad";

        /**
         * Transaction codes are offsets from FIRST_CALL_TRANSACTION, listed out of numeric order.
         * Offsets 0 through 40 each appear exactly once, one per method. A proxy and a stub that
         * disagree on any offset would send a call to the wrong case, so a new method needs an
         * offset not yet used.
         */
        static final int TRANSACTION_loadKey = IBinder.FIRST_CALL_TRANSACTION + 34;

        /**
         * Offset 0 is FIRST_CALL_TRANSACTION itself, the lowest code this interface uses.
         */
        static final int TRANSACTION_isKeyPresent = IBinder.FIRST_CALL_TRANSACTION;

        static final int TRANSACTION_verifyBlock = IBinder.FIRST_CALL_TRANSACTION + 6;

        static final int TRANSACTION_verifyData = IBinder.FIRST_CALL_TRANSACTION + 1;

        static final int TRANSACTION_checkSignature = IBinder.FIRST_CALL_TRANSACTION + 2;

        static final int TRANSACTION_matchRecord = IBinder.FIRST_CALL_TRANSACTION + 3;

        static final int TRANSACTION_verifyRecord = IBinder.FIRST_CALL_TRANSACTION + 4;

        static final int TRANSACTION_compareData = IBinder.FIRST_CALL_TRANSACTION + 5;

        static final int TRANSACTION_verifyHmac = IBinder.FIRST_CALL_TRANSACTION + 7;

        static final int TRANSACTION_verifyDigest = IBinder.FIRST_CALL_TRANSACTION + 8;

        static final int TRANSACTION_compareBlocks = IBinder.FIRST_CALL_TRANSACTION + 9;

        static final int TRANSACTION_processCommand = IBinder.FIRST_CALL_TRANSACTION + 10;

        static final int TRANSACTION_encryptBlock = IBinder.FIRST_CALL_TRANSACTION + 11;

        static final int TRANSACTION_wrapKey = IBinder.FIRST_CALL_TRANSACTION + 12;

        static final int TRANSACTION_unwrapKey = IBinder.FIRST_CALL_TRANSACTION + 13;

        static final int TRANSACTION_startPinEntry = IBinder.FIRST_CALL_TRANSACTION + 14;

        static final int TRANSACTION_abort = IBinder.FIRST_CALL_TRANSACTION + 15;

        static final int TRANSACTION_close = IBinder.FIRST_CALL_TRANSACTION + 16;

        static final int TRANSACTION_getVersion = IBinder.FIRST_CALL_TRANSACTION + 17;

        static final int TRANSACTION_decryptData = IBinder.FIRST_CALL_TRANSACTION + 18;

        static final int TRANSACTION_exchangeData = IBinder.FIRST_CALL_TRANSACTION + 19;

        static final int TRANSACTION_hasKey = IBinder.FIRST_CALL_TRANSACTION + 20;

        static final int TRANSACTION_getPublicKey = IBinder.FIRST_CALL_TRANSACTION + 21;

        static final int TRANSACTION_getStatus = IBinder.FIRST_CALL_TRANSACTION + 22;

        static final int TRANSACTION_transformData = IBinder.FIRST_CALL_TRANSACTION + 23;

        static final int TRANSACTION_buildRequest = IBinder.FIRST_CALL_TRANSACTION + 24;

        static final int TRANSACTION_readKeyData = IBinder.FIRST_CALL_TRANSACTION + 25;

        static final int TRANSACTION_startSession = IBinder.FIRST_CALL_TRANSACTION + 26;

        static final int TRANSACTION_reset = IBinder.FIRST_CALL_TRANSACTION + 27;

        static final int TRANSACTION_cancel = IBinder.FIRST_CALL_TRANSACTION + 28;

        static final int TRANSACTION_signData = IBinder.FIRST_CALL_TRANSACTION + 29;

        static final int TRANSACTION_generateCryptogram = IBinder.FIRST_CALL_TRANSACTION + 30;

        static final int TRANSACTION_encryptWithLabel = IBinder.FIRST_CALL_TRANSACTION + 31;

        static final int TRANSACTION_calculateMac = IBinder.FIRST_CALL_TRANSACTION + 32;

        static final int TRANSACTION_checkPinFormat = IBinder.FIRST_CALL_TRANSACTION + 33;

        /**
         * Offset +35 follows the +34 that is declared for loadKey at the top of this list.
         */
        static final int TRANSACTION_isReady = IBinder.FIRST_CALL_TRANSACTION + 35;

        static final int TRANSACTION_authenticate = IBinder.FIRST_CALL_TRANSACTION + 36;

        static final int TRANSACTION_validateKey = IBinder.FIRST_CALL_TRANSACTION + 37;

        static final int TRANSACTION_deriveKey = IBinder.FIRST_CALL_TRANSACTION + 38;

        static final int TRANSACTION_encryptData = IBinder.FIRST_CALL_TRANSACTION + 39;

        /**
         * This is the highest offset in use, +40; a newly added method would take the next free
         * value.
         */
        static final int TRANSACTION_getKeyInfo = IBinder.FIRST_CALL_TRANSACTION + 40;

        /**
         * attachInterface records this object under DESCRIPTOR. That lets queryLocalInterface in
         * asInterface return it directly when the binder is used inside the same process.
         */
        public IPinpadStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose registered local interface is an IPinpad is
         * returned as is, so in-process calls skip parceling. Any other binder is wrapped in a new
         * IPinpadProxy, and each call to asInterface creates a fresh proxy.
         */
        public static IPinpad asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IPinpad)
                return (IPinpad) iInterface;
            else {
                return new IPinpadProxy(iBinder);
            }
        }

        /**
         * The stub is itself the Binder, so it returns this.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case reads the arguments in exactly the order the matching proxy method wrote them,
         * then calls the implementation. It writes the no-exception header before any result,
         * because the proxy reads that header first. Returning true marks the code as handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Both Bundles are declared outside the switch. Each is assigned and used within one
            // case only: planMap in deriveKey and odata in loadKey.
            Bundle odata;
            Bundle planMap;
            // The switch body is one block. Locals declared in one case, such as keyIndex, result,
            // ret2, cipher, plan and slot, stay in scope in every later case, and each later case
            // assigns them before use. Moving a declaring case below a case that uses its variable
            // would stop the code compiling.
            switch (code) {

                // This case replies to the descriptor query with DESCRIPTOR alone, with no
                // enforceInterface and no exception header.
                case INTERFACE_TRANSACTION :
                    reply.writeString(DESCRIPTOR);
                    return true;

                // The five ints are read first, then the array, then the Bundle flag, matching the
                // proxy's deriveKey write order.
                case TRANSACTION_deriveKey :
                    data.enforceInterface(DESCRIPTOR);
                    int keyIndex = data.readInt();
                    int sourceType = data.readInt();
                    int sourceIndex = data.readInt();
                    int targetIndex = data.readInt();
                    int targetKeyType = data.readInt();
                    byte[] derivationData = data.createByteArray();
                    // A nonzero flag means the proxy wrote a Bundle next, and a zero means it sent
                    // null and wrote nothing more. Skipping this check would misread whatever
                    // follows in the parcel.
                    if (0 != data.readInt()) {
                        planMap = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        planMap = null;
                    }

                    byte[] ret = deriveKey(keyIndex, sourceType,  sourceIndex, targetIndex, targetKeyType, derivationData, planMap);
                    reply.writeNoException();
                    // A null result is allowed here and reaches the proxy as null from
                    // createByteArray.
                    reply.writeByteArray(ret);
                    return true;


                // keyIndex, declared in the deriveKey case above, is reassigned here. keyType,
                // keyUsage, encryptAlgorithm, keyData and checkData are declared here for later
                // reuse.
                case TRANSACTION_loadKey:
                    data.enforceInterface(DESCRIPTOR);

                    keyIndex = data.readInt();
                    int keyType = data.readInt();
                    int keyUsage = data.readInt();
                    int encryptAlgorithm = data.readInt();
                    byte[] keyData = data.createByteArray();
                    byte[] checkData = data.createByteArray();
                    if (0 != data.readInt()) {
                        odata = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        odata = null;
                    }
                    boolean result = loadKey(keyIndex, keyType, keyUsage, encryptAlgorithm, keyData, checkData, odata);
                    reply.writeNoException();
                    // A boolean reply is one int: 1 for true and 0 for false.
                    reply.writeInt(result ? 1:0);
                    return true;

                // The two arrays are read after keyIndex and passed in the order received, first
                // as the plainText argument and then as cipherNoLen.
                case TRANSACTION_verifyData:
                    data.enforceInterface(DESCRIPTOR);
                    keyIndex = data.readInt();
                    byte[] cipher = data.createByteArray();
                    byte[] plan = data.createByteArray();
                    result = verifyData(keyIndex, cipher, plan);
                    reply.writeNoException();
                    reply.writeInt(result ? 1:0);
                    return true;


                // This case reuses encryptAlgorithm, keyData and checkData from the loadKey case.
                // Here they hold the second int and the two arrays of a decryptData call.
                case TRANSACTION_decryptData:
                    data.enforceInterface(DESCRIPTOR);
                    keyIndex = data.readInt();
                    encryptAlgorithm = data.readInt();
                    keyData = data.createByteArray();
                    checkData = data.createByteArray();
                    byte[] ret2 = decryptData(keyIndex, encryptAlgorithm, keyData, checkData);
                    reply.writeNoException();
                    reply.writeByteArray(ret2);
                    return true;

                // Two more ints follow keyIndex, then two arrays, in the proxy's exchangeData
                // order.
                case TRANSACTION_exchangeData:
                    data.enforceInterface(DESCRIPTOR);
                    keyIndex = data.readInt();
                    int param1 = data.readInt();
                    int param2 = data.readInt();

                    byte[] param3 = data.createByteArray();
                    byte[] param4 = data.createByteArray();

                    ret2 = exchangeData(keyIndex, param1, param2, param3, param4);
                    reply.writeNoException();
                    reply.writeByteArray(ret2);
                    return true;

                // Only the two ints are read; the result goes back as a 1 or 0 int.
                case TRANSACTION_isKeyPresent:
                    data.enforceInterface(DESCRIPTOR);

                    keyIndex = data.readInt();
                    keyType = data.readInt();
                    result = isKeyPresent(keyIndex, keyType);

                    reply.writeNoException();
                    reply.writeInt(result ? 1:0);
                    return true;

                // The reads alternate as int, array, int, array, matching the proxy's writeInt and
                // writeByteArray sequence.
                case TRANSACTION_verifyBlock:
                    data.enforceInterface(DESCRIPTOR);

                    keyIndex = data.readInt();
                    cipher = data.createByteArray();
                    int digest = data.readInt();
                    plan = data.createByteArray();

                    result = verifyBlock(keyIndex, cipher, digest, plan);

                    reply.writeNoException();
                    reply.writeInt(result ? 1:0);
                    return true;

                case TRANSACTION_checkSignature:
                    data.enforceInterface(DESCRIPTOR);

                    keyIndex = data.readInt();
                    byte[] key = data.createByteArray();
                    // readByte yields a byte, which is widened to int here. The cast at the call
                    // narrows it back, so -1 sent by the proxy still arrives as -1.
                    int params = data.readByte();
                    byte[] items =  data.createByteArray();

                    result = checkSignature(keyIndex, key, (byte)params, items);

                    reply.writeNoException();
                    reply.writeInt(result ? 1:0);
                    return true;

                case TRANSACTION_matchRecord:
                    data.enforceInterface(DESCRIPTOR);

                    keyIndex = data.readInt();
                    byte[] param1a = data.createByteArray();
                    byte[] param2a =  data.createByteArray();

                    result = matchRecord(keyIndex, param1a, param2a);

                    reply.writeNoException();
                    reply.writeInt(result ? 1:0);
                    return true;

                // param2b is the int written between the two arrays and must be read in that
                // middle position.
                case TRANSACTION_verifyRecord:
                    data.enforceInterface(DESCRIPTOR);

                    keyIndex = data.readInt();
                    byte[] param1b = data.createByteArray();
                    int param2b = data.readInt();
                    byte[] param3b =  data.createByteArray();

                    result = verifyRecord(keyIndex, param1b, param2b, param3b);

                    reply.writeNoException();
                    reply.writeInt(result ? 1:0);
                    return true;

                case TRANSACTION_compareData:
                    data.enforceInterface(DESCRIPTOR);

                    keyIndex = data.readInt();
                    cipher = data.createByteArray();
                    plan = data.createByteArray();

                    result = compareData(keyIndex, cipher, plan);

                    reply.writeNoException();
                    reply.writeInt(result ? 1:0);
                    return true;

                // Three arrays follow keyIndex, matching the three writeByteArray calls in the
                // proxy.
                case TRANSACTION_verifyHmac:
                    data.enforceInterface(DESCRIPTOR);

                    keyIndex = data.readInt();
                    byte[] param1c = data.createByteArray();
                    byte[] param2c =  data.createByteArray();
                    byte[] param3c =  data.createByteArray();

                    result = verifyHmac(keyIndex, param1c, param2c, param3c);

                    reply.writeNoException();
                    reply.writeInt(result ? 1:0);
                    return true;

                // param1d, param2d, param3d and param4d are declared here and reused by the
                // compareBlocks case below.
                case TRANSACTION_verifyDigest:
                    data.enforceInterface(DESCRIPTOR);

                    keyIndex = data.readInt();
                    int param1d = data.readInt();
                    int param2d = data.readInt();

                    byte[] param3d =  data.createByteArray();
                    byte[] param4d =  data.createByteArray();

                    result = verifyDigest(keyIndex, param1d, param2d, param3d, param4d);

                    reply.writeNoException();
                    reply.writeInt(result ? 1:0);
                    return true;

                // Four ints are read in wire order. param2f is the third int on the wire, which is
                // why it sits between param1d and param2d in the call, in the third argument
                // position.
                case TRANSACTION_compareBlocks:
                    data.enforceInterface(DESCRIPTOR);

                    keyIndex = data.readInt();
                    param1d = data.readInt();
                    int param2f = data.readInt();
                    param2d = data.readInt();
                    param3d = data.createByteArray();
                    param4d = data.createByteArray();

                    result = compareBlocks(keyIndex, param1d, param2f, param2d, param3d, param4d);

                    reply.writeNoException();
                    reply.writeInt(result ? 1:0);
                    return true;

                // One int and one array go in, and the returned array is written back; null is
                // allowed.
                case TRANSACTION_processCommand :
                    data.enforceInterface(DESCRIPTOR);
                    keyIndex = data.readInt();
                    cipher = data.createByteArray();
                    ret2 = processCommand(keyIndex, cipher);
                    reply.writeNoException();
                    reply.writeByteArray(ret2);
                    return true;

                case TRANSACTION_encryptBlock:
                    data.enforceInterface(DESCRIPTOR);

                    keyIndex = data.readInt();
                    int param1i = data.readInt();
                    plan = data.createByteArray();
                    byte[] param3i =  data.createByteArray();
                    int param4i =  data.readInt();
                    // Any nonzero int counts as true; the proxy only ever sends 1 or 0.
                    boolean param5i =  data.readInt() != 0;

                    ret2 = encryptBlock(keyIndex, param1i, plan, param3i, param4i, param5i);

                    reply.writeNoException();
                    reply.writeByteArray(ret2);
                    return true;

                // wrapKey takes two ints and one array, and the result array is returned to the
                // proxy unchanged.
                case TRANSACTION_wrapKey:
                    data.enforceInterface(DESCRIPTOR);

                    keyIndex = data.readInt();
                    int param1l = data.readInt();
                    byte[] param2l = data.createByteArray();

                    ret2 = wrapKey(keyIndex, param1l, param2l);

                    reply.writeNoException();
                    reply.writeByteArray(ret2);
                    return true;

                case TRANSACTION_unwrapKey:
                    data.enforceInterface(DESCRIPTOR);

                    keyIndex = data.readInt();
                    int param1u = data.readInt();
                    int param2u = data.readInt();
                    byte[] param3u =  data.createByteArray();
                    // The trailing boolean is decoded the same way as in encryptBlock: nonzero
                    // means true.
                    boolean param4u =  data.readInt() != 0;

                    ret2 = unwrapKey(keyIndex, param1u, param2u, param3u, param4u);

                    reply.writeNoException();
                    reply.writeByteArray(ret2);
                    return true;

                // pinType is the first int. Two flagged Bundles and then the callback binder
                // follow it.
                case TRANSACTION_startPinEntry:
                    data.enforceInterface(DESCRIPTOR);

                    int pinType = data.readInt();
                    Bundle param2p, param3p;
                    if (0 != data.readInt()) {
                        param2p = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        param2p = null;
                    }

                    if (0 != data.readInt()) {
                        param3p = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        param3p = null;
                    }

                    // The callback binder is turned back into a PinpadCallback through its stub's
                    // asInterface before the call, so the implementation receives an interface,
                    // not a raw binder.
                    startPinEntry(pinType, param2p, param3p,
                            PinpadCallback.PinpadCallbackStub.asInterface(data.readStrongBinder()));

                    // The call returns nothing, so only the exception header is written.
                    reply.writeNoException();
                    return true;

                // abort, close, reset and cancel take no arguments beyond the token, and their
                // replies hold only the exception header.
                case TRANSACTION_abort:
                    data.enforceInterface(DESCRIPTOR);
                    abort();
                    reply.writeNoException();
                    return true;

                case TRANSACTION_close:
                    data.enforceInterface(DESCRIPTOR);
                    close();
                    reply.writeNoException();
                    return true;

                // writeString accepts null, which the proxy reads back as null.
                case TRANSACTION_getVersion:
                    data.enforceInterface(DESCRIPTOR);
                    String version = getVersion();
                    reply.writeNoException();
                    reply.writeString(version);
                    return true;

                case TRANSACTION_startSession:
                    data.enforceInterface(DESCRIPTOR);

                    // param1s is the leading int. A flagged Bundle, a typed list and the callback
                    // binder follow it.
                    int param1s = data.readInt();
                    Bundle param2s;
                    if (0 != data.readInt()) {
                        param2s = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        param2s = null;
                    }

                    // This reads the list the proxy wrote with writeTypedList, rebuilding each
                    // PinpadItem through its CREATOR.
                    List<PinpadItem> param3s = data.createTypedArrayList(PinpadItem.CREATOR);
                    PinpadCallback callback = PinpadCallback.PinpadCallbackStub.asInterface(data.readStrongBinder());

                    Map result1 = startSession(param1s, param2s, param3s, callback);
                    reply.writeNoException();
                    // writeMap pairs with the proxy's readHashMap. Every key and value in the map
                    // must be a type the Parcel can marshal, or this write throws.
                    reply.writeMap(result1);
                    return true;

                case TRANSACTION_reset:
                    data.enforceInterface(DESCRIPTOR);
                    reset();
                    reply.writeNoException();
                    return true;

                case TRANSACTION_cancel:
                    data.enforceInterface(DESCRIPTOR);
                    cancel();
                    reply.writeNoException();
                    return true;

                // Only the token is read; the key bytes go back as one array.
                case TRANSACTION_getPublicKey:
                    data.enforceInterface(DESCRIPTOR);
                    byte[] publickey1 = getPublicKey();
                    reply.writeNoException();
                    reply.writeByteArray(publickey1);
                    return true;

                case TRANSACTION_getStatus:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle result2 = getStatus();
                    reply.writeNoException();
                    // A null Bundle is sent as a single 0. Otherwise a 1 comes first and then the
                    // Bundle, which the proxy's getStatus decodes using that flag.
                    if (null != result2) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the Bundle as a return value of the
                        // call.
                        result2.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;

                case TRANSACTION_transformData:
                    data.enforceInterface(DESCRIPTOR);
                    // param1a, declared in the matchRecord case, is reused to hold the single
                    // input array.
                    param1a = data.createByteArray();
                    byte[] result3 = transformData(param1a);
                    reply.writeNoException();
                    reply.writeByteArray(result3);
                    return true;

                case TRANSACTION_buildRequest:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle transactionInfor;
                    // This is the same presence-flag check as the other Bundle arguments; zero
                    // leaves the request Bundle null.
                    if (0 != data.readInt()) {
                        transactionInfor = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        transactionInfor = null;
                    }
                    byte[] result4 = buildRequest(transactionInfor);
                    reply.writeNoException();
                    reply.writeByteArray(result4);
                    return true;

                case TRANSACTION_readKeyData:
                    data.enforceInterface(DESCRIPTOR);
                    // The two ints are named len and offset here and are forwarded in wire order
                    // as the first and second arguments.
                    int len = data.readInt();
                    int offset = data.readInt();
                    byte[] result5 = readKeyData(len, offset);
                    reply.writeNoException();
                    reply.writeByteArray(result5);
                    return true;

                case TRANSACTION_signData:
                    data.enforceInterface(DESCRIPTOR);

                    // Two ints are read, then two arrays. plan, from the verifyData case, is
                    // reused for the first array.
                    int param1g = data.readInt();
                    int param2g = data.readInt();
                    plan = data.createByteArray();
                    byte[] param2k = data.createByteArray();
                    ret2 = signData(param1g, param2g, plan, param2k);
                    reply.writeNoException();
                    reply.writeByteArray(ret2);
                    return true;

                case TRANSACTION_generateCryptogram:
                    data.enforceInterface(DESCRIPTOR);
                    // slot and transactionData are declared here and reused by the
                    // encryptWithLabel, calculateMac and checkPinFormat cases that follow.
                    int slot = data.readInt();
                    int cryptogramType = data.readInt();
                    byte[] transactionData = data.createByteArray();
                    byte[] aid = data.createByteArray();
                    byte[] hash = data.createByteArray();
                    ret2 = generateCryptogram(slot, cryptogramType, transactionData, aid, hash);
                    reply.writeNoException();
                    reply.writeByteArray(ret2);
                    return true;

                case TRANSACTION_encryptWithLabel:
                    data.enforceInterface(DESCRIPTOR);
                    slot = data.readInt();
                    int algorithm = data.readInt();
                    transactionData = data.createByteArray();
                    // readString can return null when the proxy wrote a null String.
                    String initialValue = data.readString();
                    ret2 = encryptWithLabel(slot, algorithm, transactionData, initialValue);
                    reply.writeNoException();
                    reply.writeByteArray(ret2);
                    return true;

                case TRANSACTION_calculateMac:
                    data.enforceInterface(DESCRIPTOR);
                    slot = data.readInt();
                    algorithm = data.readInt();
                    // keyType, declared in the loadKey case, holds the third int of a calculateMac
                    // call.
                    keyType = data.readInt();
                    int paddingMode = data.readInt();
                    transactionData = data.createByteArray();
                    byte[] macData = data.createByteArray();
                    ret2 = calculateMac(slot, algorithm, keyType, paddingMode, transactionData, macData);
                    reply.writeNoException();
                    reply.writeByteArray(ret2);
                    return true;

                case TRANSACTION_checkPinFormat:
                    data.enforceInterface(DESCRIPTOR);
                    slot = data.readInt();
                    byte[] pinBlock = data.createByteArray();
                    int format = data.readInt();
                    aid = data.createByteArray();
                    // Here the Bundle starts as null and is replaced only when the flag is
                    // nonzero, which has the same effect as the if/else form in the earlier cases.
                    Bundle param5f = null;
                    if (data.readInt() != 0) {
                        param5f = Bundle.CREATOR.createFromParcel(data);
                    }
                    result = checkPinFormat(slot, pinBlock, format, aid, param5f);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;

                case TRANSACTION_hasKey:
                    data.enforceInterface(DESCRIPTOR);
                    // hasKey reads two ints and one array. The result has its own local, result6,
                    // rather than the shared result variable.
                    int hkSlot = data.readInt();
                    int hkKeyType = data.readInt();
                    byte[] hkKcv = data.createByteArray();
                    boolean result6 = hasKey(hkSlot, hkKeyType, hkKcv);
                    reply.writeNoException();
                    reply.writeInt(result6 ? 1 : 0);
                    return true;

                case TRANSACTION_isReady:
                    data.enforceInterface(DESCRIPTOR);
                    // Two ints are read, and a 1 or 0 int is written back.
                    int readySlot = data.readInt();
                    int readyKeyType = data.readInt();
                    boolean result7 = isReady(readySlot, readyKeyType);
                    reply.writeNoException();
                    reply.writeInt(result7 ? 1 : 0);
                    return true;

                case TRANSACTION_authenticate:
                    data.enforceInterface(DESCRIPTOR);
                    // Three arrays follow the slot int, and then comes the optional Bundle.
                    int authSlot = data.readInt();
                    byte[] challenge = data.createByteArray();
                    byte[] response = data.createByteArray();
                    byte[] authKey = data.createByteArray();
                    Bundle param5a = null;
                    if (data.readInt() != 0) {
                        param5a = Bundle.CREATOR.createFromParcel(data);
                    }
                    result = authenticate(authSlot, challenge, response, authKey, param5a);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;

                case TRANSACTION_validateKey:
                    data.enforceInterface(DESCRIPTOR);
                    int vkSlot = data.readInt();
                    byte[] vkData = data.createByteArray();
                    // The byte is read straight into a byte here, unlike checkSignature, which
                    // widens it to int first.
                    byte vkType = data.readByte();
                    byte[] vkCheck = data.createByteArray();
                    Bundle param5k = null;
                    if (data.readInt() != 0) {
                        param5k = Bundle.CREATOR.createFromParcel(data);
                    }
                    result = validateKey(vkSlot, vkData, vkType, vkCheck, param5k);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;

                case TRANSACTION_encryptData:
                    data.enforceInterface(DESCRIPTOR);
                    // Three ints come before the array, followed by the optional Bundle.
                    int epSlot = data.readInt();
                    int epType = data.readInt();
                    int epPlanLen = data.readInt();
                    byte[] epData = data.createByteArray();
                    Bundle param4p = null;
                    if (data.readInt() != 0) {
                        param4p = Bundle.CREATOR.createFromParcel(data);
                    }
                    ret2 = encryptData(epSlot, epType, epPlanLen, epData, param4p);
                    reply.writeNoException();
                    reply.writeByteArray(ret2);
                    return true;

                case TRANSACTION_getKeyInfo:
                    data.enforceInterface(DESCRIPTOR);

                    // This matches the proxy's single writeByte, and the returned array may be
                    // null.
                    byte param1q = data.readByte();
                    byte[] result8 = getKeyInfo(param1q);

                    reply.writeNoException();
                    reply.writeByteArray(result8);
                    return true;

            }
            // Codes not listed above go to Binder.onTransact, which handles framework-defined
            // codes and returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * This client-side implementation is returned by asInterface when the binder is not a
         * local IPinpad. Every method follows one pattern: obtain two parcels, write DESCRIPTOR
         * and the arguments, transact with flags 0, rethrow any reported exception, read the
         * result, and recycle both parcels in finally.
         */
        private static class IPinpadProxy implements IPinpad {
            /**
             * This is the service's binder; every method sends its parcel through it, and asBinder
             * returns it.
             */
            private IBinder remote;

            IPinpadProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public boolean verifyData(int keyIndex, byte[] plainText, byte[] cipherNoLen) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(plainText);
                    _data.writeByteArray(cipherNoLen);
                    // Flags 0 makes this a two-way call that blocks until the service has written
                    // its reply.
                    remote.transact(TRANSACTION_verifyData, _data, _reply, 0);
                    // readException rethrows an exception recorded by the service side. It must
                    // come before the result because the header sits ahead of it in the reply.
                    _reply.readException();
                    result = 0 != _reply.readInt();
                } finally {
                    // The finally block returns both parcels to the pool even when transact or
                    // readException throws. result is assigned inside try, so it is returned only
                    // after a successful read.
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public void close() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_close, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * This returns the remote binder, not the proxy, so passing it into another call sends
             * the service's own binder.
             */
            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void startPinEntry(int direction, Bundle result, Bundle amount, PinpadCallback callback) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(direction);
                    // Each Bundle goes after a 1, or a lone 0 for null, matching the flag checks
                    // in the stub's startPinEntry case.
                    if (result != null) {
                        _data.writeInt(1);
                        result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (amount != null) {
                        _data.writeInt(1);
                        amount.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // A null callback is sent as a null binder. Otherwise its asBinder is sent, so
                    // the service holds a reference to the caller's object.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(TRANSACTION_startPinEntry, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Three ints go out, then two arrays, matching the stub's exchangeData reads; the
             * reply array may be null.
             */
            @Override
            public byte[] exchangeData(int keySlot, int keyAlgorithm, int dataExchangeMode, byte[] responseData, byte[] callbackOnSuccess) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keySlot);
                    _data.writeInt(keyAlgorithm);
                    _data.writeInt(dataExchangeMode);
                    _data.writeByteArray(responseData);
                    _data.writeByteArray(callbackOnSuccess);

                    remote.transact(TRANSACTION_exchangeData, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public byte[] getPublicKey() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getPublicKey, _data, _reply, 0);
                    _reply.readException();
                    // The returned array is whatever the service wrote, including null.
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public boolean isKeyPresent(int keyIndex, int keyType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyIndex);
                    _data.writeInt(keyType);
                    remote.transact(TRANSACTION_isKeyPresent, _data, _reply, 0);
                    _reply.readException();
                    result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public boolean verifyBlock(int param1, byte[] cipherNoLen, int digest, byte[] cipher) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeByteArray(cipherNoLen);
                    _data.writeInt(digest);
                    _data.writeByteArray(cipher);
                    remote.transact(TRANSACTION_verifyBlock, _data, _reply, 0);
                    _reply.readException();
                    result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public boolean checkSignature(int param1, byte[] param2, byte param3, byte[] param4) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeByteArray(param2);
                    // writeByte pairs with the stub's readByte for this single-byte argument.
                    _data.writeByte(param3);
                    _data.writeByteArray(param4);
                    remote.transact(TRANSACTION_checkSignature, _data, _reply, 0);
                    _reply.readException();
                    result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public boolean matchRecord(int param1, byte[] param2, byte[] param3) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeByteArray(param2);
                    _data.writeByteArray(param3);
                    remote.transact(TRANSACTION_matchRecord, _data, _reply, 0);
                    _reply.readException();
                    result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public boolean verifyRecord(int param1, byte[] param2, int param3, byte[] param4) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeByteArray(param2);
                    _data.writeInt(param3);
                    _data.writeByteArray(param4);
                    remote.transact(TRANSACTION_verifyRecord, _data, _reply, 0);
                    _reply.readException();
                    result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public boolean compareData(int param1, byte[] param2, byte[] param3) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeByteArray(param2);
                    _data.writeByteArray(param3);
                    remote.transact(TRANSACTION_compareData, _data, _reply, 0);
                    _reply.readException();
                    result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public boolean verifyHmac(int param1, byte[] param2, byte[] param3, byte[] param4) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeByteArray(param2);
                    _data.writeByteArray(param3);
                    _data.writeByteArray(param4);
                    remote.transact(TRANSACTION_verifyHmac, _data, _reply, 0);
                    _reply.readException();
                    result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public boolean verifyDigest(int param1, int param2, int param3, byte[] param4, byte[] param5) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeInt(param2);
                    _data.writeInt(param3);
                    _data.writeByteArray(param4);
                    _data.writeByteArray(param5);
                    remote.transact(TRANSACTION_verifyDigest, _data, _reply, 0);
                    _reply.readException();
                    result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * All four ints are written in parameter order. The stub must read the third one into
             * param2f, which it passes as the third argument.
             */
            @Override
            public boolean compareBlocks(int param1, int param2, int param3, int param4, byte[] param5, byte[] param6) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeInt(param2);
                    _data.writeInt(param3);
                    _data.writeInt(param4);
                    _data.writeByteArray(param5);
                    _data.writeByteArray(param6);
                    remote.transact(TRANSACTION_compareBlocks, _data, _reply, 0);
                    _reply.readException();
                    result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public byte[] processCommand(int param1, byte[] param2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeByteArray(param2);
                    remote.transact(TRANSACTION_processCommand, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public byte[] encryptBlock(int param1, int param2, byte[] param3, byte[] param4, int param5, boolean param6) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeInt(param2);
                    _data.writeByteArray(param3);
                    _data.writeByteArray(param4);
                    _data.writeInt(param5);
                    // The boolean is encoded as 1 or 0 because the stub decodes it from an int.
                    _data.writeInt(param6 ? 1 : 0);
                    remote.transact(TRANSACTION_encryptBlock, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public byte[] wrapKey(int param1, int param2, byte[] param3) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeInt(param2);
                    _data.writeByteArray(param3);
                    remote.transact(TRANSACTION_wrapKey, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public byte[] unwrapKey(int param1, int param2, int param3, byte[] param4, boolean param5) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeInt(param2);
                    _data.writeInt(param3);
                    _data.writeByteArray(param4);
                    // The trailing boolean uses the same 1 or 0 encoding as encryptBlock.
                    _data.writeInt(param5 ? 1 : 0);
                    remote.transact(TRANSACTION_unwrapKey, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public void abort() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_abort, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getVersion, _data, _reply, 0);
                    _reply.readException();
                    // readString reflects a null sent by the service as null.
                    result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public byte[] decryptData(int param1, int param2, byte[] param3, byte[] param4) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeInt(param2);
                    _data.writeByteArray(param3);
                    _data.writeByteArray(param4);
                    remote.transact(TRANSACTION_decryptData, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public boolean hasKey(int param1, int param2, byte[] param3) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeInt(param2);
                    _data.writeByteArray(param3);
                    remote.transact(TRANSACTION_hasKey, _data, _reply, 0);
                    _reply.readException();
                    result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public Bundle getStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Bundle result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getStatus, _data, _reply, 0);
                    _reply.readException();
                    // The flag written by the stub decides whether a Bundle follows; zero means
                    // the service returned null.
                    if (0 != _reply.readInt()) {
                        result = Bundle.CREATOR.createFromParcel(_reply);
                    } else {
                        result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public byte[] transformData(byte[] param1) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(param1);
                    remote.transact(TRANSACTION_transformData, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public byte[] buildRequest(Bundle param1) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A nullable Bundle is sent behind a 1 or 0 flag, which the buildRequest case
                    // checks before reading.
                    if (param1 != null) {
                        _data.writeInt(1);
                        param1.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_buildRequest, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public byte[] readKeyData(int param1, int param2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Two ints go out in order; the stub receives them as len and offset.
                    _data.writeInt(param1);
                    _data.writeInt(param2);
                    remote.transact(TRANSACTION_readKeyData, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public Map startSession(int param1, Bundle param2, List<PinpadItem> param3, PinpadCallback param4) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Map result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    // The Bundle goes behind a presence flag; the list, and then the callback
                    // binder, are written after it.
                    if (param2 != null) {
                        _data.writeInt(1);
                        param2.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // writeTypedList encodes a null list as a negative count, which the stub's
                    // createTypedArrayList turns back into null.
                    _data.writeTypedList(param3);
                    _data.writeStrongBinder(param4 != null ? param4.asBinder() : null);
                    remote.transact(TRANSACTION_startSession, _data, _reply, 0);
                    _reply.readException();
                    // The proxy's class loader is used to resolve Parcelable or Serializable
                    // values in the map. A value whose class that loader cannot find fails to
                    // unmarshal.
                    result = _reply.readHashMap(getClass().getClassLoader());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public void reset() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_reset, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_cancel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] signData(int param1, int param2, byte[] param3, byte[] param4) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeInt(param2);
                    _data.writeByteArray(param3);
                    _data.writeByteArray(param4);
                    remote.transact(TRANSACTION_signData, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public byte[] generateCryptogram(int param1, int param2, byte[] param3, byte[] param4, byte[] param5) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    // Two ints and then three arrays go out, in the order the stub's
                    // generateCryptogram case reads them.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeInt(param2);
                    _data.writeByteArray(param3);
                    _data.writeByteArray(param4);
                    _data.writeByteArray(param5);
                    remote.transact(TRANSACTION_generateCryptogram, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public byte[] encryptWithLabel(int param1, int param2, byte[] param3, String param4) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeInt(param2);
                    _data.writeByteArray(param3);
                    // The label goes out with writeString; the stub reads it with readString, so
                    // null is preserved.
                    _data.writeString(param4);
                    remote.transact(TRANSACTION_encryptWithLabel, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public byte[] calculateMac(int param1, int param2, int param3, int param4, byte[] param5, byte[] param6) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    // Four ints go out before the two arrays; the stub reads the third into
                    // keyType and the fourth into paddingMode.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeInt(param2);
                    _data.writeInt(param3);
                    _data.writeInt(param4);
                    _data.writeByteArray(param5);
                    _data.writeByteArray(param6);
                    remote.transact(TRANSACTION_calculateMac, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public boolean checkPinFormat(int param1, byte[] param2, int param3, byte[] param4, Bundle param5) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeByteArray(param2);
                    _data.writeInt(param3);
                    _data.writeByteArray(param4);
                    // The Bundle comes last with its flag, after the int that sits between the two
                    // arrays.
                    if (param5 != null) {
                        _data.writeInt(1);
                        param5.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_checkPinFormat, _data, _reply, 0);
                    _reply.readException();
                    result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public boolean loadKey(int param1, int param2, int param3, int param4, byte[] param5, byte[] param6, Bundle param7) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeInt(param2);
                    _data.writeInt(param3);
                    _data.writeInt(param4);
                    _data.writeByteArray(param5);
                    _data.writeByteArray(param6);
                    // After four ints and two arrays, the optional Bundle closes the parcel, as
                    // the loadKey case expects.
                    if (param7 != null) {
                        _data.writeInt(1);
                        param7.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_loadKey, _data, _reply, 0);
                    _reply.readException();
                    result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public boolean isReady(int param1, int param2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeInt(param2);
                    remote.transact(TRANSACTION_isReady, _data, _reply, 0);
                    _reply.readException();
                    result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public boolean authenticate(int param1, byte[] param2, byte[] param3, byte[] param4, Bundle param5) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeByteArray(param2);
                    _data.writeByteArray(param3);
                    _data.writeByteArray(param4);
                    // The Bundle follows the three arrays; a 0 flag tells the stub to pass null.
                    if (param5 != null) {
                        _data.writeInt(1);
                        param5.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_authenticate, _data, _reply, 0);
                    _reply.readException();
                    result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public boolean validateKey(int param1, byte[] param2, byte param3, byte[] param4, Bundle param5) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeByteArray(param2);
                    // The byte sits between the two arrays and is read back by the stub's readByte
                    // in that position.
                    _data.writeByte(param3);
                    _data.writeByteArray(param4);
                    if (param5 != null) {
                        _data.writeInt(1);
                        param5.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_validateKey, _data, _reply, 0);
                    _reply.readException();
                    result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public byte[] deriveKey(int param1, int param2, int param3, int param4, int param5, byte[] param6, Bundle param7) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeInt(param2);
                    _data.writeInt(param3);
                    _data.writeInt(param4);
                    _data.writeInt(param5);
                    _data.writeByteArray(param6);
                    // The optional Bundle is the last item, after five ints and one array,
                    // matching the deriveKey case.
                    if (param7 != null) {
                        _data.writeInt(1);
                        param7.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_deriveKey, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public byte[] encryptData(int param1, int param2, int param3, byte[] param4, Bundle param5) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(param1);
                    _data.writeInt(param2);
                    _data.writeInt(param3);
                    _data.writeByteArray(param4);
                    // The Bundle flag follows three ints and one array, as the encryptData case
                    // reads them.
                    if (param5 != null) {
                        _data.writeInt(1);
                        param5.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_encryptData, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public byte[] getKeyInfo(byte param1) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A single byte is written; the stub reads it with readByte and passes it
                    // straight to getKeyInfo.
                    _data.writeByte(param1);
                    remote.transact(TRANSACTION_getKeyInfo, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }
        }
    }
}
