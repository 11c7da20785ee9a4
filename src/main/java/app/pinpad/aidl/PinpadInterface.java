/*
 * Defines a Binder contract for a pinpad service. The interface lists the operations, PinpadStub
 * turns incoming transactions into calls on a server-side implementation, and PinpadProxy turns
 * client calls into transactions on a remote IBinder. Each operation has a fixed integer
 * transaction code, and the proxy's writes and the stub's reads must follow the same argument
 * order. Nullable parcelables and bundles are preceded by an int flag of 1 or 0. Every reply from
 * the switch starts with the no-exception header, then the return value, then any output objects
 * the stub filled in. Clients get an instance from PinpadStub.asInterface, which returns the local
 * object in-process and a proxy otherwise.
 */
package app.pinpad.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.data.CardInfo;
import com.brirara.apiservice.aidl.pinpad.OnPinEntryListener;
import com.brirara.apiservice.aidl.pinpad.PinRequest;
import com.brirara.apiservice.aidl.pinpad.KeyParams;
import com.brirara.apiservice.aidl.pinpad.PinOptions;
import com.brirara.apiservice.aidl.pinpad.PinResult;
import com.brirara.apiservice.aidl.pinpad.PinpadParams;
import com.brirara.apiservice.aidl.pinpad.PinpadResult;
import com.brirara.apiservice.aidl.pinpad.SecureMessage;
import com.brirara.apiservice.aidl.pinpad.PinEntryResult;
import com.brirara.apiservice.aidl.pinpad.PinBlockData;
import com.brirara.apiservice.aidl.pinpad.PinDataPacket;
import com.brirara.apiservice.aidl.pinpad.BytePair;
import com.brirara.apiservice.aidl.pinpad.IntPair;
import com.brirara.apiservice.aidl.pinpad.PinpadKeyInfo;
import com.brirara.apiservice.aidl.pinpad.PinpadLayout;

import java.util.List;

/**
 * Each method below is a remote call whose arguments are marshalled in declaration order. An
 * object passed as an output holder is filled by the remote side only where the stub writes it
 * back, as the comments on each method state. Because IInterface is extended, every implementation
 * also supplies asBinder, which Binder uses to pass the object across processes.
 */
public interface PinpadInterface extends IInterface {

    /**
     * Sent as transaction 54. The layout and the bundle each go behind a presence flag, and the
     * listener travels as its binder, or as a null binder when no listener is given. The reply
     * holds only the exception header, so this call itself returns no outcome.
     */
    void startPinEntry(PinpadLayout ppLayout, Bundle params, OnPinEntryListener pinEntryListener);

    /**
     * Sent as transaction 9 with one int and no reply value; the remote implementation receives
     * the int unchanged.
     */
    void cancelPinEntry(int pinEntryType);

    /**
     * Sent as transaction 25 as an int and then a string. The string may be null because Parcel
     * strings carry a null marker. The boolean result returns as an int, and any nonzero value
     * counts as true.
     */
    boolean setLabel(int pinType,String label);

    /**
     * Sent as transaction 58. A null options object is passed on to the implementation as null,
     * because only the 0 flag is written in its place.
     */
    boolean setOption(PinOptions pinOptions);

    /**
     * Sent as transaction 21. The first two objects are inputs sent behind presence flags. The
     * third is an output holder: the stub ignores what the client sends for it and hands a fresh
     * KeyParams to the implementation. It then writes that object back, and the proxy copies it
     * into the caller's instance if one was given.
     */
    boolean getPinInput(com.brirara.apiservice.aidl.pinpad.TransactionInfo keyInfo, PinRequest pinRequest, KeyParams keyParams);

    /**
     * Sent as transaction 28 with no arguments; the boolean result comes back as an int.
     */
    boolean reset();

    /**
     * Sent as transaction 60. The char is widened to an int on the wire and narrowed back with a
     * cast on the stub side, so every char value survives: 'A' travels as 65 and arrives as 'A'.
     * The int index follows it.
     */
    boolean setKeyFlag(char ucKeyFlag, int ucKeyIdx);

    /**
     * Sent as transaction 47 with one optional layout; the stub passes null on when the client
     * passed null, and the boolean returns as an int.
     */
    boolean isKeyExists(PinpadLayout ppLayout);

    /**
     * Sent as transaction 34, and the int return value comes from the implementation unchanged.
     * pinBlockOut is an output holder: the stub uses a fresh PinDataPacket on its side and writes
     * it back after the call. The caller's object is therefore filled only once the reply has been
     * read.
     */
    int getPinBlock(int keyIndex, PinBlockData pinBlockIn, PinDataPacket pinBlockOut);

    /**
     * Sent as transaction 15 as three ints followed by two byte arrays. The returned array may be
     * null, since a null array is written as length -1 and read back as null.
     */
    byte[] encryptPin(int type, int pinLen, int pinKeyIdx, byte[] pszPinData, byte[] pszAccNo);

    /**
     * Sent as transaction 27 with a single byte array; only the boolean comes back, and the array
     * is not returned.
     */
    boolean verifyPin(byte[] pszTrack2);

    /**
     * Sent as transaction 37 as an int and a byte array. The result is written behind a presence
     * flag, so a null result from the implementation reaches the client as null rather than as an
     * empty object.
     */
    PinEntryResult fetchPinResult(int flag, byte[] pinEntry);

    /**
     * Sent as transaction 2 with no arguments; the boolean comes back encoded as an int.
     */
    boolean isPinEntryActive();

    /**
     * Sent as transaction 65 as three ints and then an optional bundle; the byte array result can
     * be null.
     */
    byte[] readPinData(int index, int offset, int length, Bundle params);

    /**
     * Sent as transaction 39, and all three KeyInfo arguments act as outputs. The stub ignores the
     * client's copies, gives the implementation three new objects and writes each back in order
     * after the boolean. The proxy reads them into the caller's objects where non-null.
     */
    boolean getSessionInfo(com.brirara.apiservice.aidl.pinpad.KeyInfo sessionInfo, com.brirara.apiservice.aidl.pinpad.KeyInfo encryptType, com.brirara.apiservice.aidl.pinpad.KeyInfo keyType);

    /**
     * Sent as transaction 23 with no arguments and a boolean reply encoded as 1 or 0.
     */
    boolean isSupported();

    /**
     * Sent as transaction 49 with one optional layout; boolean reply.
     */
    boolean hasKey(PinpadLayout keyLayout);

    /**
     * Sent as transaction 61 as an optional layout, a byte array and the boolean encoded as 1 or
     * 0. The stub treats any nonzero int as true.
     */
    boolean importKey(PinpadLayout importLayout, byte[] pszKeyValue, boolean isRepeat);

    /**
     * Sent as transaction 22 with one int; boolean reply.
     */
    boolean isAvailable(int keyIndex);

    /**
     * Sent as transaction 62 as an optional layout and a boolean flag; the returned byte array may
     * be null.
     */
    byte[] exportKey(PinpadLayout exportLayout, boolean isRepeat);

    /**
     * Sent as transaction 6 with one int; boolean reply.
     */
    boolean clearKey(int keyIndex);

    /**
     * Sent as transaction 31 with no arguments. The list travels as a typed list, so a null list
     * from the implementation arrives as null and an empty one as an empty ArrayList.
     */
    List<IntPair> listKeys();

    /**
     * Sent as transaction 64. The int and the layout are inputs. keyType and checkValue are
     * outputs that the stub creates fresh and writes back after the boolean, in that order.
     */
    boolean getKeyAttributes(int downLoadKeyIdx, PinpadLayout downLoadKeyInfo, com.brirara.apiservice.aidl.pinpad.KeyInfo keyType, com.brirara.apiservice.aidl.pinpad.KeyInfo checkValue);

    /**
     * Sent as transaction 8. The char goes as an int and is cast back on the stub side, and
     * nothing but the exception header comes back.
     */
    void setKeyTone(char enable);

    /**
     * Sent as transaction 32. The argument is written with writeByte and read with readByte. The
     * reply is a typed CardInfo list that may be null.
     */
    List<CardInfo> listCardInfos(byte bType);

    /**
     * Sent as transaction 59 as an optional layout, two chars each widened to an int, and a byte
     * array; the byte array result may be null.
     */
    byte[] encryptWithKey(PinpadLayout encLayout, char pad, char mode, byte[] iv);

    /**
     * Sent as transaction 63 with one optional layout; the reply is a byte array that may be null.
     */
    byte[] getKeyDigest(PinpadLayout digestLayout);

    /**
     * Sent as transaction 50 with one optional layout; the reply is a byte array that may be null.
     */
    byte[] getKeyHash(PinpadLayout hashLayout);

    /**
     * Sent as transaction 36 as two ints and a byte array; the int returned by the implementation
     * is passed back unchanged.
     */
    int calcHash(int hashAlgo, int big, byte[] input);

    /**
     * Sent as transaction 3 with one int; the typed IntPair list in the reply may be null.
     */
    List<IntPair> listKeysByType(int keyType);

    /**
     * Sent as transaction 10 with one int; boolean reply.
     */
    boolean isKeyPresent(int index);

    /**
     * Sent as transaction 5 as an int and a byte array; boolean reply.
     */
    boolean loadKey(int index, byte[] data);

    /**
     * Sent as transaction 12 as three ints and two byte arrays, in that order; boolean reply.
     */
    boolean verifyData(int keyIndex, int mode, int algo, byte[] digest, byte[] signature);

    /**
     * Sent as transaction 71, with ints and optional parcelables alternating on the wire: int,
     * layout, int, key info, then the two arrays. Only the boolean comes back, so neither array is
     * updated for the caller.
     */
    boolean authenticateKey(int authType, PinpadLayout keyLayout, int padding, PinpadKeyInfo keyInfo, byte[] digest, byte[] hash);

    /**
     * Sent as transaction 70 as an int and two arrays. The array named output is only sent, since
     * the reply carries the boolean alone.
     */
    boolean verifySignature(int encryptAlgorithm, byte[] input, byte[] output);

    /**
     * Sent as transaction 66 as two ints; the byte array reply may be null.
     */
    byte[] readTag(int keyIndex, int digestLen);

    /**
     * Sent as transaction 51 as an optional layout, two ints and two byte arrays; byte array
     * reply.
     */
    byte[] signData(PinpadLayout keyLayout, int encryptAlgorithm, int macAlgorithm, byte[] extData,byte[] input);

    /**
     * Sent as transaction 19 as an int, an optional bundle and the listener's binder; the reply
     * carries no value.
     */
    void startOnlinePin(int runLen, Bundle pszPan, OnPinEntryListener pinEntryListener);

    /**
     * Sent as transaction 26 with one int; boolean reply.
     */
    boolean isKeyValid(int index);

    /**
     * Sent as transaction 1 with no arguments; boolean reply.
     */
    boolean isReady();

    /**
     * Sent as transaction 55 as an int, an optional layout and a byte array. The array is only
     * sent, and the int result is the only value returned.
     */
    int getKeyCheckValue(int infoSrc, PinpadLayout keyLayout, byte[] info);

    /**
     * Sent as transaction 14 with one int; the byte array reply may be null.
     */
    byte[] readKeyValue(int index);

    /**
     * Sent as transaction 7 with one int; the byte array reply may be null.
     */
    byte[] getKeyInfo(int idx);

    /**
     * Sent as transaction 29 with no arguments; the int result is returned as is, negative values
     * included.
     */
    int getKeyCount();

    /**
     * Sent as transaction 13 with one int; boolean reply.
     */
    boolean isLocked(int index);

    /**
     * Sent as transaction 40 with one byte array; boolean reply.
     */
    boolean checkChecksum(byte[] datalen);

    /**
     * Sent as transaction 30 with no arguments. The bundle is written behind a presence flag, so a
     * null bundle arrives as null.
     */
    Bundle getDeviceInfo();

    /**
     * Sent as transaction 18 with one int; the byte array reply may be null.
     */
    byte[] getRandomBytes(int length);

    /**
     * Sent as transaction 45 as an int, two optional layouts, optional key info and a byte array;
     * byte array reply.
     */
    byte[] computeCryptogram(int algorithm, PinpadLayout srcLayout, PinpadLayout destLayout, PinpadKeyInfo keySchemeInfo, byte[] value);

    /**
     * Sent as transaction 53 as an optional layout, an optional BytePair and two byte arrays; byte
     * array reply.
     */
    byte[] deriveKey(PinpadLayout layout, BytePair mode, byte[] srcData, byte[] initialKsn);

    /**
     * Sent as transaction 41 with one byte array; boolean reply.
     */
    boolean checkKeyBlock(byte[] data);

    /**
     * Sent as transaction 68, and all five arguments are inputs, the PinResult included. The reply
     * holds just the boolean, so the caller's PinResult is never updated by this call.
     */
    boolean computeSignature(int keyIndex, PinpadLayout algorithm, PinpadLayout key, PinpadKeyInfo data, PinResult signature);

    /**
     * Sent as transaction 20 as an optional bundle and the listener's binder; the reply carries no
     * value.
     */
    void startSession(Bundle param, OnPinEntryListener pinEntryListener);

    /**
     * Sent as transaction 44 as two ints and a byte array. The array argument is only sent, and
     * the result comes back as a new array that may be null.
     */
    byte[] decryptPin(int type, int outLen, byte[] output);

    /**
     * Sent as transaction 35, and the two arrays are inputs. result is an output holder: the stub
     * replaces it with a fresh PinpadResult and writes that back after the int return value.
     */
    int computeMac(int keyIndex, byte[] iv, byte[] algo, PinpadResult result);

    /**
     * Sent as transaction 46 with an optional bundle; boolean reply.
     */
    boolean setConfig(Bundle bundle);

    /**
     * Sent as transaction 24 with no arguments; boolean reply.
     */
    boolean isBusy();

    /**
     * Sent as transaction 42 as an int and two byte arrays; boolean reply.
     */
    boolean verifyMac(int keyIndex, byte[] algo, byte[] val);

    /**
     * Sent as transaction 67 as an int, three optional parcelables and a boolean flag; byte array
     * reply.
     */
    byte[] generateMac(int keyIndex, PinpadLayout layout, com.brirara.apiservice.aidl.pinpad.EncryptedPinBlock pinBlock, SecureMessage sessionKey, boolean useRandom);

    /**
     * Sent as transaction 52 as an int, an optional layout and a byte array; byte array reply.
     */
    byte[] decryptData(int algo, PinpadLayout keyInfo, byte[] extData);

    /**
     * Sent as transaction 11 as two ints and a byte array. Unlike the other methods it declares
     * RemoteException, and the proxy lets that exception reach the caller instead of wrapping it.
     */
    boolean verifyBlock(int hashAlgo, int length, byte[] data) throws RemoteException;

    /**
     * Sent as transaction 38 with one int; boolean reply.
     */
    boolean deleteKey(int startIndex);

    /**
     * Sent as transaction 57 as an int, an optional layout and a byte array; byte array reply.
     */
    byte[] decryptWithKey(int algo, PinpadLayout ucMkIdx, byte[] extdata);

    /**
     * Sent as transaction 33. The int result comes first in the reply, followed by the param
     * object that the stub created fresh and the proxy copies into the caller's instance.
     */
    int getPinpadInfo(int index, PinpadParams param);

    /**
     * Sent as transaction 16 as two ints and a byte array; byte array reply.
     */
    byte[] xorData(int indLen, int len, byte[] srcData);

    /**
     * Sent as transaction 56. The char is widened to an int, and the layouts and key info are
     * optional inputs. errorPos is an output holder written back after the boolean.
     */
    boolean encryptBlock(char ucIn, PinpadLayout worKeyLayout, PinpadLayout masterLayout, PinpadKeyInfo keyInfo, byte[] input, com.brirara.apiservice.aidl.pinpad.KeyInfo errorPos);

    /**
     * Sent as transaction 43 with the same shape as encryptBlock, except that two ints replace the
     * two layouts. errorPos is again returned after the boolean.
     */
    boolean decryptBlock(char ucIn, int enType, int decType, PinpadKeyInfo keyInfo, byte[] data, com.brirara.apiservice.aidl.pinpad.KeyInfo errorPos);

    /**
     * Sent as transaction 48 as two optional layouts, an int, optional key info and two byte
     * arrays; boolean reply.
     */
    boolean verifyCryptogram(PinpadLayout raw, PinpadLayout encrypted, int algorithm, PinpadKeyInfo keySchemeInfo, byte[] value, byte[] udk);

    /**
     * Sent as transaction 17 as an int, an optional BytePair and two byte arrays; byte array
     * reply.
     */
    byte[] encryptData(int algorithm, BytePair keySchemeInfo, byte[] data, byte[] ansiIso);

    /**
     * Sent as transaction 4. cardInfo is an output holder: the stub passes a new CardInfo to the
     * implementation and writes it back after the boolean.
     */
    boolean queryCardInfo(CardInfo cardInfo);

    /**
     * Sent as transaction 69 with one int; the byte array reply may be null.
     */
    byte[] readKeyData(int index);

    /**
     * Server-side base class: a subclass implements the interface methods, and incoming
     * transactions reach them through onTransact. As a Binder it can be handed to other processes
     * directly, and asBinder returns the object itself.
     */
    abstract class PinpadStub extends Binder implements PinpadInterface {
        /**
         * Descriptor shared by both ends. attachInterface registers it, every proxy call writes it
         * as the interface token, each case checks it with enforceInterface, and the descriptor
         * query returns it. Changing it on one side only makes every call fail the token check.
         */
        private static final String PINPAD_STUB = "com.brirara.apiservice.aidl.pinpad.UPinpad";

        /**
         * Registering the descriptor lets queryLocalInterface on this binder return this object,
         * which is how asInterface avoids a proxy for callers in the same process.
         */
        public PinpadStub() {attachInterface(this, PINPAD_STUB);}

        /**
         * Wraps a binder received from elsewhere, and a null binder gives null. A local stub
         * registered under the same descriptor is returned as is, so its calls run without
         * marshalling. Otherwise a new PinpadProxy is created, one per call of this method.
         */
        public static PinpadInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                // Returns the object registered by attachInterface when the binder lives in this
                // process; for a remote binder it returns null.
                IInterface binder = iBinder.queryLocalInterface(PINPAD_STUB);
                // The instanceof test keeps an object registered under the descriptor that does
                // not implement this interface from being cast; such a binder is wrapped like a
                // remote one.
                return (PinpadInterface)
                        ((binder != null) && (binder instanceof PinpadInterface) ? binder : new PinpadProxy(iBinder));
            }
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, so no wrapper is needed when this object is passed
            // across processes.
            return this;
        }

        /**
         * Dispatches one incoming call by its code. Each case reads the arguments in exactly the
         * order the matching proxy method wrote them, then calls the implementation. It then
         * writes the no-exception header and the result. Returning true tells Binder the code was
         * handled.
         */
        @Override
        public boolean onTransact(int command, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION, the request for the
            // descriptor. It is handled before the switch, and its reply is the bare descriptor
            // string.
            if (command != 1598968902) {
                // Every case starts with enforceInterface. It consumes the token written by
                // writeInterfaceToken and throws SecurityException if the token names another
                // interface, so no argument is read from a mismatched parcel.
                switch(command) {
                    case 1: {
                        // Calls without arguments still carry the interface token, so the check is
                        // needed here as in every case.
                        data.enforceInterface(PINPAD_STUB);
                        boolean ready = this.isReady();
                        reply.writeNoException();
                        // Booleans are written as 1 or 0; the proxy reads any nonzero int as true.
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 2: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean active = this.isPinEntryActive();
                        reply.writeNoException();
                        reply.writeInt(active ? 1: 0);
                        return true;
                    }
                    case 3: {
                        data.enforceInterface(PINPAD_STUB);
                        List<IntPair> mode = this.listKeysByType(data.readInt());
                        reply.writeNoException();
                        // writeTypedList writes -1 for a null list, and otherwise the element
                        // count followed by each element; createTypedArrayList on the proxy side
                        // reverses this.
                        reply.writeTypedList(mode);
                        return true;
                    }
                    case 4: {
                        data.enforceInterface(PINPAD_STUB);
                        // No input is read for the CardInfo argument. A fresh object is filled by
                        // the implementation and returned, so anything the client put in its own
                        // object is not seen here.
                        CardInfo cardInfo = new CardInfo();
                        boolean ready = this.queryCardInfo(cardInfo);
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        // This 1 is the presence flag the proxy checks before reading the object
                        // back; it is always 1 here because the object is never null.
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                        // object as written as a return value.
                        cardInfo.writeToParcel(reply, 1);
                        return true;
                    }
                    case 5: {
                        data.enforceInterface(PINPAD_STUB);
                        // Java evaluates arguments left to right, so the int is read before the
                        // array, matching the order the proxy wrote them.
                        boolean ready = this.loadKey(data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 6: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean ready = this.clearKey(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 7: {
                        data.enforceInterface(PINPAD_STUB);
                        byte[] active = this.getKeyInfo(data.readInt());
                        reply.writeNoException();
                        // A null array is written as length -1, which the proxy's createByteArray
                        // turns back into null.
                        reply.writeByteArray(active);
                        return true;
                    }
                    case 8:
                        data.enforceInterface(PINPAD_STUB);
                        // The proxy widened a char to an int, so casting it back restores the same
                        // char.
                        this.setKeyTone((char)data.readInt());
                        reply.writeNoException();
                        return true;
                    case 9:
                        data.enforceInterface(PINPAD_STUB);
                        // Void calls still write the exception header, which the proxy's
                        // readException consumes.
                        this.cancelPinEntry(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 10: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean present = this.isKeyPresent(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(present ? 1 : 0);
                        return true;
                    }
                    case 11: {
                        data.enforceInterface(PINPAD_STUB);
                        // The two ints and then the array are read in wire order.
                        boolean verified = this.verifyBlock(data.readInt(), data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(verified ? 1 : 0);
                        return true;
                    }
                    case 12: {
                        data.enforceInterface(PINPAD_STUB);
                        // Three ints and then two arrays are read left to right as the proxy wrote
                        // them: a call verifyData(1, 2, 3, a, b) arrives with keyIndex 1, mode 2
                        // and algo 3.
                        boolean ready = this.verifyData(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 13: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean ready = this.isLocked(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 14: {
                        data.enforceInterface(PINPAD_STUB);
                        byte[] ready = this.readKeyValue(data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(ready);
                        return true;
                    }
                    case 15: {
                        data.enforceInterface(PINPAD_STUB);
                        // Three ints are read, then two arrays. Swapping any two reads here would
                        // hand the implementation values meant for another parameter.
                        byte[] ready = this.encryptPin(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(ready);
                        return true;
                    }
                    case 16: {
                        data.enforceInterface(PINPAD_STUB);
                        byte[] ready = this.xorData(data.readInt(), data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(ready);
                        return true;
                    }
                    case 17: {
                        data.enforceInterface(PINPAD_STUB);
                        // The BytePair is optional. Its presence flag is read first, and the
                        // object is created from the following bytes only when the flag is
                        // nonzero. With flag 0 nothing more is consumed, so the two arrays are
                        // read from the next position.
                        byte[] ready = this.encryptData(data.readInt(), data.readInt() != 0 ? BytePair.CREATOR.createFromParcel(data) : null, data.createByteArray(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(ready);
                        return true;
                    }
                    case 18: {
                        data.enforceInterface(PINPAD_STUB);
                        byte[] ready = this.getRandomBytes(data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(ready);
                        return true;
                    }
                    case 19:
                        data.enforceInterface(PINPAD_STUB);
                        // The int and the bundle's flag and contents come before the binder. The
                        // listener arrives as a binder and is converted by the listener stub's
                        // asInterface before the call.
                        this.startOnlinePin(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, OnPinEntryListener.OnPinEntryListenerStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 20:
                        data.enforceInterface(PINPAD_STUB);
                        // The bundle flag comes before the binder, matching the proxy's write
                        // order; a null bundle is passed on as null.
                        this.startSession(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null,OnPinEntryListener.OnPinEntryListenerStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 21: {
                        data.enforceInterface(PINPAD_STUB);
                        // Both inputs are optional and read in order. The flag for the second is
                        // read only after the first object, if present, has been fully consumed.
                        com.brirara.apiservice.aidl.pinpad.TransactionInfo keyInfo = data.readInt() != 0 ? com.brirara.apiservice.aidl.pinpad.TransactionInfo.CREATOR.createFromParcel(data): null;
                        PinRequest pinRequest = data.readInt() != 0 ? PinRequest.CREATOR.createFromParcel(data) : null;
                        // The third argument is an output. Whatever the proxy sent for it is left
                        // unread at the end of the parcel, and the implementation fills this fresh
                        // object instead.
                        KeyParams keyParams = new KeyParams();
                        boolean ready = this.getPinInput(keyInfo, pinRequest, keyParams);
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        // The constant 1 flag followed by the object lets the proxy copy the
                        // result into the caller's KeyParams.
                        reply.writeInt(1);
                        keyParams.writeToParcel(reply, 1);
                        return true;
                    }
                    case 22: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean ready = this.isAvailable(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 23: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean ready = this.isSupported();
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 24: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean ready = this.isBusy();
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 25: {
                        data.enforceInterface(PINPAD_STUB);
                        // readString returns null if the proxy wrote a null label.
                        boolean ready = this.setLabel(data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 26: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean ready = this.isKeyValid(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 27: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean ready = this.verifyPin(data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 28: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean ready = this.reset();
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 29: {
                        data.enforceInterface(PINPAD_STUB);
                        // The int result is written as is, so negative values reach the client
                        // unchanged.
                        int ready = this.getKeyCount();
                        reply.writeNoException();
                        reply.writeInt(ready);
                        return true;
                    }
                    case 30: {
                        data.enforceInterface(PINPAD_STUB);
                        Bundle ready = this.getDeviceInfo();
                        reply.writeNoException();
                        // A null bundle is sent as flag 0 with nothing after it, and the proxy
                        // then returns null instead of reading a bundle.
                        if (ready != null) {
                            reply.writeInt(1);
                            ready.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }

                        return true;
                    }
                    case 31: {
                        data.enforceInterface(PINPAD_STUB);
                        List<IntPair> mode = this.listKeys();
                        reply.writeNoException();
                        reply.writeTypedList(mode);
                        return true;
                    }
                    case 32: {
                        data.enforceInterface(PINPAD_STUB);
                        // The argument was written with writeByte and is read with the matching
                        // readByte.
                        List<CardInfo> ready = this.listCardInfos(data.readByte());
                        reply.writeNoException();
                        reply.writeTypedList(ready);
                        return true;
                    }
                    case 33: {
                        data.enforceInterface(PINPAD_STUB);
                        // Output holder created fresh; whatever the proxy sent for its own
                        // PinpadParams is not read.
                        PinpadParams pinpadParams = new PinpadParams();
                        int mode = this.getPinpadInfo(data.readInt(), pinpadParams);
                        reply.writeNoException();
                        // The int result precedes the holder, so the proxy reads the result first
                        // and then the flag.
                        reply.writeInt(mode);
                        reply.writeInt(1);
                        pinpadParams.writeToParcel(reply, 1);
                        return true;
                    }
                    case 34: {
                        data.enforceInterface(PINPAD_STUB);
                        // The key index must be read before the presence flag of pinBlockIn, since
                        // the proxy wrote it first. The same local later holds the int returned by
                        // the implementation.
                        int mode = data.readInt();
                        PinBlockData pinBlockIn = data.readInt() != 0 ? PinBlockData.CREATOR.createFromParcel(data) : null;
                        // Output holder. The proxy also sends a copy of its pinBlockOut after
                        // pinBlockIn, but nothing here reads it.
                        PinDataPacket pinDataPacket = new PinDataPacket();
                        mode = this.getPinBlock(mode, pinBlockIn, pinDataPacket);
                        reply.writeNoException();
                        reply.writeInt(mode);
                        reply.writeInt(1);
                        pinDataPacket.writeToParcel(reply, 1);
                        return true;
                    }
                    case 35: {
                        data.enforceInterface(PINPAD_STUB);
                        int mode = data.readInt();
                        byte[] encryptedPinBlock = data.createByteArray();
                        byte[] session = data.createByteArray();
                        // The int and the two arrays were read into locals first, in wire order,
                        // and the result object is created fresh as an output.
                        PinpadResult pinpadResult = new PinpadResult();
                        int ready = this.computeMac(mode, encryptedPinBlock, session, pinpadResult);
                        reply.writeNoException();
                        // The implementation's int return value goes first, then the flag and the
                        // filled PinpadResult.
                        reply.writeInt(ready);
                        reply.writeInt(1);
                        pinpadResult.writeToParcel(reply, 1);
                        return true;
                    }
                    case 36: {
                        data.enforceInterface(PINPAD_STUB);
                        int ready = this.calcHash(data.readInt(), data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(ready);
                        return true;
                    }
                    case 37: {
                        data.enforceInterface(PINPAD_STUB);
                        PinEntryResult ready = this.fetchPinResult(data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        // The presence flag tells a null result apart from an object with default
                        // fields.
                        if (ready != null) {
                            reply.writeInt(1);
                            ready.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }

                        return true;
                    }
                    case 38: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean ready = this.deleteKey(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 39: {
                        data.enforceInterface(PINPAD_STUB);
                        // All three KeyInfo arguments are outputs, and the proxy's copies sit
                        // unread in the parcel.
                        com.brirara.apiservice.aidl.pinpad.KeyInfo aidInfo1 = new com.brirara.apiservice.aidl.pinpad.KeyInfo();
                        com.brirara.apiservice.aidl.pinpad.KeyInfo aidInfo2 = new com.brirara.apiservice.aidl.pinpad.KeyInfo();
                        com.brirara.apiservice.aidl.pinpad.KeyInfo aidInfo3 = new com.brirara.apiservice.aidl.pinpad.KeyInfo();
                        boolean ready = this.getSessionInfo(aidInfo1, aidInfo2, aidInfo3);
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        // Each object is written behind its own flag of 1, in argument order,
                        // which is the order the proxy reads them back.
                        reply.writeInt(1);
                        aidInfo1.writeToParcel(reply, 1);
                        reply.writeInt(1);
                        aidInfo2.writeToParcel(reply, 1);
                        reply.writeInt(1);
                        aidInfo3.writeToParcel(reply, 1);
                        return true;
                    }
                    case 40: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean ready = this.checkChecksum(data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 41: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean ready = this.checkKeyBlock(data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 42: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean ready = this.verifyMac(data.readInt(), data.createByteArray(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 43: {
                        data.enforceInterface(PINPAD_STUB);
                        // Inputs are read into locals in wire order: the char sent as an int, two
                        // ints, the optional key info and the array. The last KeyInfo is an output
                        // that the proxy also sent, and it is not read.
                        char empPinlengthTable = (char)data.readInt();
                        int unMKeyIndex = data.readInt();
                        int unIndex = data.readInt();
                        PinpadKeyInfo keyScheme = data.readInt() != 0 ? PinpadKeyInfo.CREATOR.createFromParcel(data) : null;
                        byte[] pinBlock = data.createByteArray();
                        com.brirara.apiservice.aidl.pinpad.KeyInfo decryptedResult = new com.brirara.apiservice.aidl.pinpad.KeyInfo();
                        boolean ready = this.decryptBlock(empPinlengthTable, unMKeyIndex, unIndex, keyScheme, pinBlock, decryptedResult);
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        reply.writeInt(1);
                        decryptedResult.writeToParcel(reply, 1);
                        return true;
                    }
                    case 44: {
                        data.enforceInterface(PINPAD_STUB);
                        byte[] ready = this.decryptPin(data.readInt(), data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(ready);
                        return true;
                    }
                    case 45: {
                        data.enforceInterface(PINPAD_STUB);
                        // The int is read first, then two optional layouts and optional key info.
                        // Each presence flag is read only after the previous object has been
                        // consumed.
                        int random = data.readInt();
                        PinpadLayout inData = data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null;
                        PinpadLayout out = data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null;
                        PinpadKeyInfo extData = data.readInt() != 0 ? PinpadKeyInfo.CREATOR.createFromParcel(data) : null;
                        byte[] input = data.createByteArray();
                        byte[] ready = this.computeCryptogram(random, inData, out, extData, input);
                        reply.writeNoException();
                        reply.writeByteArray(ready);
                        return true;
                    }
                    case 46: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean ready = this.setConfig(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 47: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean ready = this.isKeyExists(data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 48: {
                        data.enforceInterface(PINPAD_STUB);
                        // All arguments are read inline, and Java evaluates them left to right. So
                        // the sequence is flag, layout, flag, layout, int, flag, key info, array,
                        // array, matching the proxy's writes.
                        boolean ready = this.verifyCryptogram(data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null, data.readInt(), data.readInt() != 0 ? PinpadKeyInfo.CREATOR.createFromParcel(data) : null, data.createByteArray(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 49: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean ready = this.hasKey(data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 50: {
                        data.enforceInterface(PINPAD_STUB);
                        byte[] ready = this.getKeyHash(data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeByteArray(ready);
                        return true;
                    }
                    case 51: {
                        data.enforceInterface(PINPAD_STUB);
                        byte[] signature = this.signData(data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null, data.readInt(), data.readInt(),data.createByteArray(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(signature);
                        return true;
                    }
                    case 52: {
                        data.enforceInterface(PINPAD_STUB);
                        byte[] ready = this.decryptData(data.readInt(), data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null, data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(ready);
                        return true;
                    }
                    case 53: {
                        data.enforceInterface(PINPAD_STUB);
                        // Two optional objects, each behind its own flag, are followed by two
                        // arrays, all read left to right.
                        byte[] ready = this.deriveKey(data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? BytePair.CREATOR.createFromParcel(data) : null, data.createByteArray(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(ready);
                        return true;
                    }
                    case 54:
                        data.enforceInterface(PINPAD_STUB);
                        // The layout flag and object, the bundle flag and object, and then the
                        // listener binder are read in the order the proxy's startPinEntry wrote
                        // them.
                        this.startPinEntry(data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, OnPinEntryListener.OnPinEntryListenerStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 55: {
                        data.enforceInterface(PINPAD_STUB);
                        int ready = this.getKeyCheckValue(data.readInt(), data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null, data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(ready);
                        return true;
                    }
                    case 56: {
                        data.enforceInterface(PINPAD_STUB);
                        // The char, two optional layouts and optional key info are read into
                        // locals first. The last KeyInfo is an output that the proxy also sent,
                        // left unread here.
                        char encryptKeyIndex = (char)data.readInt();
                        PinpadLayout organizationKeyIndex = data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null;
                        PinpadLayout mKeyIndex = data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null;
                        PinpadKeyInfo readKeyValue = data.readInt() != 0 ? PinpadKeyInfo.CREATOR.createFromParcel(data) : null;
                        byte[] readPinData1 = data.createByteArray();
                        com.brirara.apiservice.aidl.pinpad.KeyInfo readPinData2 = new com.brirara.apiservice.aidl.pinpad.KeyInfo();
                        boolean readTag = this.encryptBlock(encryptKeyIndex, organizationKeyIndex, mKeyIndex, readKeyValue, readPinData1, readPinData2);
                        reply.writeNoException();
                        reply.writeInt(readTag ? 1 : 0);
                        reply.writeInt(1);
                        // The filled KeyInfo follows the boolean behind a flag of 1; the proxy
                        // copies it into the caller's errorPos.
                        readPinData2.writeToParcel(reply, 1);
                        return true;
                    }
                    case 57: {
                        data.enforceInterface(PINPAD_STUB);
                        byte[] ready = this.decryptWithKey(data.readInt(), data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null, data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(ready);
                        return true;
                    }
                    case 58: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean ready = this.setOption(data.readInt() != 0 ? PinOptions.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 59: {
                        data.enforceInterface(PINPAD_STUB);
                        // The two chars arrive as ints and are cast back, and the array follows
                        // them.
                        byte[] ready = this.encryptWithKey(data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null, (char)data.readInt(), (char)data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeByteArray(ready);
                        return true;
                    }
                    case 60: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean ready = this.setKeyFlag((char)data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 61: {
                        data.enforceInterface(PINPAD_STUB);
                        // The boolean travels as an int after the array; any nonzero value becomes
                        // true.
                        boolean ready = this.importKey(data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null, data.createByteArray(), data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(ready ? 1 : 0);
                        return true;
                    }
                    case 62: {
                        data.enforceInterface(PINPAD_STUB);
                        byte[] ready = this.exportKey(data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null, data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeByteArray(ready);
                        return true;
                    }
                    case 63: {
                        data.enforceInterface(PINPAD_STUB);
                        byte[] ready = this.getKeyDigest(data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeByteArray(ready);
                        return true;
                    }
                    case 64: {
                        data.enforceInterface(PINPAD_STUB);
                        int ready = data.readInt();
                        PinpadLayout pszExpDate = data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null;
                        // The leading int and the optional layout are inputs. The two KeyInfo
                        // objects are outputs, written back after the boolean in argument order.
                        com.brirara.apiservice.aidl.pinpad.KeyInfo pinpadKeyInfo1 = new com.brirara.apiservice.aidl.pinpad.KeyInfo();
                        com.brirara.apiservice.aidl.pinpad.KeyInfo pinpadKeyInfo2 = new com.brirara.apiservice.aidl.pinpad.KeyInfo();
                        boolean aidInfo1 = this.getKeyAttributes(ready, pszExpDate, pinpadKeyInfo1, pinpadKeyInfo2);
                        reply.writeNoException();
                        reply.writeInt(aidInfo1 ? 1 : 0);
                        reply.writeInt(1);
                        pinpadKeyInfo1.writeToParcel(reply, 1);
                        reply.writeInt(1);
                        pinpadKeyInfo2.writeToParcel(reply, 1);
                        return true;
                    }
                    case 65: {
                        data.enforceInterface(PINPAD_STUB);
                        // Three ints come first, then the bundle's presence flag and the bundle.
                        byte[] ready = this.readPinData(data.readInt(), data.readInt(), data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeByteArray(ready);
                        return true;
                    }
                    case 66: {
                        data.enforceInterface(PINPAD_STUB);
                        byte[] readPinData = this.readTag(data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(readPinData);
                        return true;
                    }
                    case 67: {
                        data.enforceInterface(PINPAD_STUB);
                        // The final boolean is read as an int after the three optional objects.
                        byte[] mac = this.generateMac(data.readInt(), data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? com.brirara.apiservice.aidl.pinpad.EncryptedPinBlock.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? SecureMessage.CREATOR.createFromParcel(data) : null, data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeByteArray(mac);
                        return true;
                    }
                    case 68: {
                        data.enforceInterface(PINPAD_STUB);
                        // Four optional parcelables follow the leading index. The PinResult argument is
                        // read in as input and is not written back.
                        boolean signature = this.computeSignature(data.readInt(), data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? PinpadKeyInfo.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? PinResult.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeInt(signature ? 1 : 0);
                        return true;
                    }
                    case 69: {
                        data.enforceInterface(PINPAD_STUB);
                        byte[] keySerialResultLen = this.readKeyData(data.readInt());
                        reply.writeNoException();
                        reply.writeByteArray(keySerialResultLen);
                        return true;
                    }
                    case 70: {
                        data.enforceInterface(PINPAD_STUB);
                        boolean keySerialResultLen = this.verifySignature(data.readInt(), data.createByteArray(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(keySerialResultLen ? 1 : 0);
                        return true;
                    }
                    case 71: {
                        data.enforceInterface(PINPAD_STUB);
                        // Inputs are read into locals in wire order: int, optional layout, int,
                        // optional key info, then two arrays.
                        int keySerialResultLen = data.readInt();
                        PinpadLayout unKeySrc = data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null;
                        int unKeyIdx = data.readInt();
                        PinpadKeyInfo unKeyLen = data.readInt() != 0 ? PinpadKeyInfo.CREATOR.createFromParcel(data) : null;
                        byte[] ucCheckValue = data.createByteArray();
                        byte[] keyCheckType = data.createByteArray();
                        boolean authenticateKey = this.authenticateKey(keySerialResultLen, unKeySrc, unKeyIdx, unKeyLen, ucCheckValue, keyCheckType);
                        reply.writeNoException();
                        reply.writeInt(authenticateKey ? 1 : 0);
                        return true;
                    }
                    default:
                        // Codes not handled here go to Binder.onTransact, which returns false for
                        // codes it does not know, telling the caller the transaction was not
                        // handled.
                        return super.onTransact(command, data, reply, flags);
                }
            } else {
                // Interface descriptor query
                reply.writeString(PINPAD_STUB);
                // The descriptor is written without the no-exception header because this reply is
                // not read through readException.
                return true;
            }
        }

        /**
         * Client-side implementation used when asInterface gets a binder from another process.
         * Each method obtains two pooled parcels and writes the interface token and the arguments.
         * It then calls transact with the method's code and flag 0, so the call waits for the
         * reply. Finally it checks the reply for a remote exception, reads the result and recycles
         * both parcels in a finally block.
         */
        private static class PinpadProxy implements PinpadInterface {
            /**
             * Binder of the remote stub. Every call goes through it, and asBinder returns it so
             * the proxy can be passed on as the same remote object.
             */
            private IBinder remote;

            PinpadProxy(IBinder remote) {this.remote = remote;}

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Unlike the other proxy methods this one has no catch, so a RemoteException from
             * transact or readException reaches the caller as declared.
             */
            @Override
            public boolean verifyBlock(int verifyType, int dataLen, byte[] data) throws RemoteException {
                // Parcels come from a pool, and the finally block returns both, including when
                // transact throws.
                Parcel data2 = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                // Assigned only after a successful reply is read, so the return after the try is
                // reached only on success.
                boolean verified;
                try {
                    // The token must come first, because the stub's enforceInterface reads it
                    // before any argument.
                    data2.writeInterfaceToken(PinpadStub.PINPAD_STUB);
                    data2.writeInt(verifyType);
                    data2.writeInt(dataLen);
                    data2.writeByteArray(data);
                    // Code 11 must match the stub case that reads two ints and an array. Flag 0
                    // makes the call synchronous, so the reply is filled when transact returns.
                    this.remote.transact(11, data2, reply, 0);
                    // Rethrows an exception the remote side recorded in the reply header; after
                    // it, the reply is positioned at the result.
                    reply.readException();
                    // The stub wrote 1 or 0, and any nonzero int is taken as true.
                    verified = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data2.recycle();
                }
                return verified;

            }

            @Override
            public void startPinEntry(PinpadLayout ppLayout, Bundle params, OnPinEntryListener pinEntryListener) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    // A nullable parcelable is sent as flag 1 followed by the object, or as flag 0
                    // alone, and the stub reads the flag to decide whether an object follows. Flag
                    // 0 in writeToParcel writes the object as an ordinary argument.
                    if (ppLayout != null) { _data.writeInt(1); ppLayout.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    if (params != null) { _data.writeInt(1); params.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    // The listener goes as its binder so the remote side gets a handle to it; a
                    // null listener is sent as a null binder.
                    _data.writeStrongBinder(pinEntryListener != null ? pinEntryListener.asBinder() : null);
                    remote.transact(54, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    // The reply parcel is recycled before the data parcel, and both are released
                    // whether the call succeeded or threw.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancelPinEntry(int pinEntryType) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(pinEntryType);
                    // Code 9 selects the stub case that reads one int and calls cancelPinEntry.
                    remote.transact(9, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setLabel(int pinType,String label) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(pinType);
                    // writeString accepts null, so a null label reaches the stub as null.
                    _data.writeString(label);
                    remote.transact(25, _data, _reply, 0);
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
            public boolean setOption(PinOptions pinOptions) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    // The options follow the presence-flag convention; the stub reads the flag
                    // before deciding to create a PinOptions.
                    if (pinOptions != null) { _data.writeInt(1); pinOptions.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(58, _data, _reply, 0);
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
            public boolean getPinInput(com.brirara.apiservice.aidl.pinpad.TransactionInfo keyInfo, PinRequest pinRequest, KeyParams keyParams) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    if (keyInfo != null) { _data.writeInt(1); keyInfo.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    if (pinRequest != null) { _data.writeInt(1); pinRequest.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    // The caller's KeyParams is also sent, but the stub reads only the first two
                    // objects and leaves this trailing data unread.
                    if (keyParams != null) { _data.writeInt(1); keyParams.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(21, _data, _reply, 0);
                    _reply.readException();
                    // The reply order is the boolean first, then the presence flag for the
                    // returned KeyParams.
                    boolean _result = 0 != _reply.readInt();
                    // The returned object is copied into the caller's instance with
                    // readFromParcel. With a null keyParams the returned bytes are skipped, which
                    // leaves nothing misread because nothing is read after them.
                    if (0 != _reply.readInt() && keyParams != null) { keyParams.readFromParcel(_reply); }
                    return _result;
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean reset() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    remote.transact(28, _data, _reply, 0);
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
            public boolean setKeyFlag(char ucKeyFlag, int ucKeyIdx) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    // The char is widened to an int, and the stub casts it back.
                    _data.writeInt(ucKeyFlag);
                    _data.writeInt(ucKeyIdx);
                    remote.transact(60, _data, _reply, 0);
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
            public boolean isKeyExists(PinpadLayout ppLayout) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    if (ppLayout != null) { _data.writeInt(1); ppLayout.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(47, _data, _reply, 0);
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
            public int getPinBlock(int keyIndex, PinBlockData pinBlockIn, PinDataPacket pinBlockOut) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(keyIndex);
                    if (pinBlockIn != null) { _data.writeInt(1); pinBlockIn.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    // Sent after pinBlockIn but never read by the stub, which builds its own
                    // output object.
                    if (pinBlockOut != null) { _data.writeInt(1); pinBlockOut.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(34, _data, _reply, 0);
                    _reply.readException();
                    // The int result precedes the output flag, matching the stub's writes.
                    int _result = _reply.readInt();
                    // Copies the returned packet into the caller's object. If pinBlockOut is null,
                    // the packet is left unread as the last item in the reply.
                    if (0 != _reply.readInt() && pinBlockOut != null) { pinBlockOut.readFromParcel(_reply); }
                    return _result;
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] encryptPin(int type, int pinLen, int pinKeyIdx, byte[] pszPinData, byte[] pszAccNo) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(type);
                    _data.writeInt(pinLen);
                    _data.writeInt(pinKeyIdx);
                    _data.writeByteArray(pszPinData);
                    _data.writeByteArray(pszAccNo);
                    remote.transact(15, _data, _reply, 0);
                    _reply.readException();
                    // A length of -1 in the reply yields null here, which is how a null result
                    // from the implementation arrives.
                    return _reply.createByteArray();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean verifyPin(byte[] pszTrack2) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeByteArray(pszTrack2);
                    remote.transact(27, _data, _reply, 0);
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
            public PinEntryResult fetchPinResult(int flag, byte[] pinEntry) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(flag);
                    _data.writeByteArray(pinEntry);
                    remote.transact(37, _data, _reply, 0);
                    _reply.readException();
                    // Flag 0 means the implementation returned null, so no object follows and null
                    // is returned.
                    return 0 != _reply.readInt() ? PinEntryResult.CREATOR.createFromParcel(_reply) : null;
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isPinEntryActive() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    remote.transact(2, _data, _reply, 0);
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
            public byte[] readPinData(int index, int offset, int length, Bundle params) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(index);
                    _data.writeInt(offset);
                    _data.writeInt(length);
                    // The bundle is last, so its flag is the last int the stub reads.
                    if (params != null) { _data.writeInt(1); params.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(65, _data, _reply, 0);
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
            public boolean getSessionInfo(com.brirara.apiservice.aidl.pinpad.KeyInfo sessionInfo, com.brirara.apiservice.aidl.pinpad.KeyInfo encryptType, com.brirara.apiservice.aidl.pinpad.KeyInfo keyType) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    // All three holders are sent, though the stub reads none of them and answers
                    // with fresh objects.
                    if (sessionInfo != null) { _data.writeInt(1); sessionInfo.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    if (encryptType != null) { _data.writeInt(1); encryptType.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    if (keyType != null) { _data.writeInt(1); keyType.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(39, _data, _reply, 0);
                    _reply.readException();
                    // The boolean comes first, then three flag-and-object pairs in argument order.
                    boolean _result = 0 != _reply.readInt();
                    // When the caller passed null, the object is still read into a throwaway
                    // KeyInfo so the reply position moves past it. Skipping the read would make
                    // the next flag be read from the middle of this object.
                    if (0 != _reply.readInt()) { (sessionInfo != null ? sessionInfo : new com.brirara.apiservice.aidl.pinpad.KeyInfo()).readFromParcel(_reply); }
                    // The same alignment reason applies here, because the third pair follows this
                    // one.
                    if (0 != _reply.readInt()) { (encryptType != null ? encryptType : new com.brirara.apiservice.aidl.pinpad.KeyInfo()).readFromParcel(_reply); }
                    // The last pair needs no throwaway, because nothing in the reply follows it.
                    if (0 != _reply.readInt() && keyType != null) { keyType.readFromParcel(_reply); }
                    return _result;
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isSupported() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    remote.transact(23, _data, _reply, 0);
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
            public boolean hasKey(PinpadLayout keyLayout) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    if (keyLayout != null) { _data.writeInt(1); keyLayout.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(49, _data, _reply, 0);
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
            public boolean importKey(PinpadLayout importLayout, byte[] pszKeyValue, boolean isRepeat) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    if (importLayout != null) { _data.writeInt(1); importLayout.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeByteArray(pszKeyValue);
                    // The boolean is written as 1 or 0, and the stub reads it back as nonzero.
                    _data.writeInt(isRepeat ? 1 : 0);
                    remote.transact(61, _data, _reply, 0);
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
            public boolean isAvailable(int keyIndex) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(keyIndex);
                    remote.transact(22, _data, _reply, 0);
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
            public byte[] exportKey(PinpadLayout exportLayout, boolean isRepeat) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    if (exportLayout != null) { _data.writeInt(1); exportLayout.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeInt(isRepeat ? 1 : 0);
                    remote.transact(62, _data, _reply, 0);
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
            public boolean clearKey(int keyIndex) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(keyIndex);
                    remote.transact(6, _data, _reply, 0);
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
            public List<IntPair> listKeys() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    remote.transact(31, _data, _reply, 0);
                    _reply.readException();
                    // Rebuilds the list with IntPair.CREATOR; a count of -1 yields null.
                    return _reply.createTypedArrayList(IntPair.CREATOR);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getKeyAttributes(int downLoadKeyIdx, PinpadLayout downLoadKeyInfo, com.brirara.apiservice.aidl.pinpad.KeyInfo keyType, com.brirara.apiservice.aidl.pinpad.KeyInfo checkValue) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(downLoadKeyIdx);
                    if (downLoadKeyInfo != null) { _data.writeInt(1); downLoadKeyInfo.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    // Both holders are sent, but the stub does not read them and writes fresh
                    // objects back.
                    if (keyType != null) { _data.writeInt(1); keyType.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    if (checkValue != null) { _data.writeInt(1); checkValue.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(64, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = 0 != _reply.readInt();
                    // A null keyType still has its returned object consumed into a throwaway, so
                    // the checkValue flag is read from the right position.
                    if (0 != _reply.readInt()) { (keyType != null ? keyType : new com.brirara.apiservice.aidl.pinpad.KeyInfo()).readFromParcel(_reply); }
                    // The final object can be skipped when checkValue is null, since nothing
                    // follows it.
                    if (0 != _reply.readInt() && checkValue != null) { checkValue.readFromParcel(_reply); }
                    return _result;
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setKeyTone(char enable) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    // The char becomes an int on the wire and is cast back by the stub.
                    _data.writeInt(enable);
                    remote.transact(8, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<CardInfo> listCardInfos(byte bType) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    // Written with writeByte to match the stub's readByte.
                    _data.writeByte(bType);
                    remote.transact(32, _data, _reply, 0);
                    _reply.readException();
                    // The CardInfo list is rebuilt with its CREATOR, and a null list comes back as
                    // null.
                    return _reply.createTypedArrayList(CardInfo.CREATOR);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] encryptWithKey(PinpadLayout encLayout, char pad, char mode, byte[] iv) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    if (encLayout != null) { _data.writeInt(1); encLayout.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    // pad and mode are each widened to an int, in this order, and the stub casts
                    // both back to char.
                    _data.writeInt(pad);
                    _data.writeInt(mode);
                    _data.writeByteArray(iv);
                    remote.transact(59, _data, _reply, 0);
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
            public byte[] getKeyDigest(PinpadLayout digestLayout) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    if (digestLayout != null) { _data.writeInt(1); digestLayout.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(63, _data, _reply, 0);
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
            public byte[] getKeyHash(PinpadLayout hashLayout) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    if (hashLayout != null) { _data.writeInt(1); hashLayout.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(50, _data, _reply, 0);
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
            public int calcHash(int hashAlgo, int big, byte[] input) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(hashAlgo);
                    _data.writeInt(big);
                    _data.writeByteArray(input);
                    remote.transact(36, _data, _reply, 0);
                    _reply.readException();
                    // The int result is returned exactly as the implementation produced it.
                    return _reply.readInt();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<IntPair> listKeysByType(int keyType) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(keyType);
                    remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createTypedArrayList(IntPair.CREATOR);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isKeyPresent(int index) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(index);
                    remote.transact(10, _data, _reply, 0);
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
            public boolean loadKey(int index, byte[] data) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(index);
                    _data.writeByteArray(data);
                    remote.transact(5, _data, _reply, 0);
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
            public boolean verifyData(int keyIndex, int mode, int algo, byte[] digest, byte[] signature) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(keyIndex);
                    _data.writeInt(mode);
                    _data.writeInt(algo);
                    _data.writeByteArray(digest);
                    _data.writeByteArray(signature);
                    remote.transact(12, _data, _reply, 0);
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
            public boolean authenticateKey(int authType, PinpadLayout keyLayout, int padding, PinpadKeyInfo keyInfo, byte[] digest, byte[] hash) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(authType);
                    // Ints and optional objects interleave here, and the stub reads them in the
                    // same interleaved order.
                    if (keyLayout != null) { _data.writeInt(1); keyLayout.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeInt(padding);
                    if (keyInfo != null) { _data.writeInt(1); keyInfo.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeByteArray(digest);
                    _data.writeByteArray(hash);
                    remote.transact(71, _data, _reply, 0);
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
            public boolean verifySignature(int encryptAlgorithm, byte[] input, byte[] output) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(encryptAlgorithm);
                    _data.writeByteArray(input);
                    // This array is only sent; the reply carries the boolean alone.
                    _data.writeByteArray(output);
                    remote.transact(70, _data, _reply, 0);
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
            public byte[] readTag(int keyIndex, int digestLen) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(keyIndex);
                    _data.writeInt(digestLen);
                    remote.transact(66, _data, _reply, 0);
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
            public byte[] signData(PinpadLayout keyLayout, int encryptAlgorithm, int macAlgorithm, byte[] extData,byte[] input) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    if (keyLayout != null) { _data.writeInt(1); keyLayout.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeInt(encryptAlgorithm);
                    _data.writeInt(macAlgorithm);
                    _data.writeByteArray(extData);
                    _data.writeByteArray(input);
                    remote.transact(51, _data, _reply, 0);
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
            public void startOnlinePin(int runLen, Bundle pszPan, OnPinEntryListener pinEntryListener) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(runLen);
                    if (pszPan != null) { _data.writeInt(1); pszPan.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    // A null listener becomes a null binder, and the stub converts whatever binder
                    // arrives before calling the implementation.
                    _data.writeStrongBinder(pinEntryListener != null ? pinEntryListener.asBinder() : null);
                    remote.transact(19, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isKeyValid(int index) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(index);
                    remote.transact(26, _data, _reply, 0);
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
            public boolean isReady() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    remote.transact(1, _data, _reply, 0);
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
            public int getKeyCheckValue(int infoSrc, PinpadLayout keyLayout, byte[] info) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(infoSrc);
                    if (keyLayout != null) { _data.writeInt(1); keyLayout.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    // The info array is sent but not returned; only the int result is read back.
                    _data.writeByteArray(info);
                    remote.transact(55, _data, _reply, 0);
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
            public byte[] readKeyValue(int index) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(index);
                    remote.transact(14, _data, _reply, 0);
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
            public byte[] getKeyInfo(int idx) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(idx);
                    remote.transact(7, _data, _reply, 0);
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
            public int getKeyCount() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    remote.transact(29, _data, _reply, 0);
                    _reply.readException();
                    // Returned unchanged, negative values included.
                    return _reply.readInt();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isLocked(int index) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(index);
                    remote.transact(13, _data, _reply, 0);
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
            public boolean checkChecksum(byte[] datalen) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeByteArray(datalen);
                    remote.transact(40, _data, _reply, 0);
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
            public Bundle getDeviceInfo() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    remote.transact(30, _data, _reply, 0);
                    _reply.readException();
                    // Flag 0 means a null bundle; otherwise the bundle is rebuilt from the reply.
                    return 0 != _reply.readInt() ? Bundle.CREATOR.createFromParcel(_reply) : null;
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] getRandomBytes(int length) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(length);
                    remote.transact(18, _data, _reply, 0);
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
            public byte[] computeCryptogram(int algorithm, PinpadLayout srcLayout, PinpadLayout destLayout, PinpadKeyInfo keySchemeInfo, byte[] value) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(algorithm);
                    if (srcLayout != null) { _data.writeInt(1); srcLayout.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    if (destLayout != null) { _data.writeInt(1); destLayout.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    // Each optional argument carries its own flag, so any combination of null
                    // arguments keeps the stub's reads aligned.
                    if (keySchemeInfo != null) { _data.writeInt(1); keySchemeInfo.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeByteArray(value);
                    remote.transact(45, _data, _reply, 0);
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
            public byte[] deriveKey(PinpadLayout layout, BytePair mode, byte[] srcData, byte[] initialKsn) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    if (layout != null) { _data.writeInt(1); layout.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    // The BytePair follows the layout, and both precede the two arrays.
                    if (mode != null) { _data.writeInt(1); mode.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeByteArray(srcData);
                    _data.writeByteArray(initialKsn);
                    remote.transact(53, _data, _reply, 0);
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
            public boolean checkKeyBlock(byte[] data) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeByteArray(data);
                    remote.transact(41, _data, _reply, 0);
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
            public boolean computeSignature(int keyIndex, PinpadLayout algorithm, PinpadLayout key, PinpadKeyInfo data, PinResult signature) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(keyIndex);
                    if (algorithm != null) { _data.writeInt(1); algorithm.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    if (key != null) { _data.writeInt(1); key.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    if (data != null) { _data.writeInt(1); data.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    // The PinResult is sent like the other inputs. The reply carries only the
                    // boolean, so the caller's object is not updated.
                    if (signature != null) { _data.writeInt(1); signature.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(68, _data, _reply, 0);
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
            public void startSession(Bundle param, OnPinEntryListener pinEntryListener) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    if (param != null) { _data.writeInt(1); param.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeStrongBinder(pinEntryListener != null ? pinEntryListener.asBinder() : null);
                    remote.transact(20, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] decryptPin(int type, int outLen, byte[] output) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(type);
                    _data.writeInt(outLen);
                    _data.writeByteArray(output);
                    remote.transact(44, _data, _reply, 0);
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
            public int computeMac(int keyIndex, byte[] iv, byte[] algo, PinpadResult result) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(iv);
                    _data.writeByteArray(algo);
                    // The holder is sent after the two arrays, but the stub reads only the int and
                    // the arrays.
                    if (result != null) { _data.writeInt(1); result.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(35, _data, _reply, 0);
                    _reply.readException();
                    // The return value comes first, then the holder's flag and contents.
                    int _result = _reply.readInt();
                    // Copies into the caller's PinpadResult; if result is null, the trailing
                    // object stays unread.
                    if (0 != _reply.readInt() && result != null) { result.readFromParcel(_reply); }
                    return _result;
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setConfig(Bundle bundle) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(46, _data, _reply, 0);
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
            public boolean isBusy() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    remote.transact(24, _data, _reply, 0);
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
            public boolean verifyMac(int keyIndex, byte[] algo, byte[] val) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(algo);
                    _data.writeByteArray(val);
                    remote.transact(42, _data, _reply, 0);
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
            public byte[] generateMac(int keyIndex, PinpadLayout layout, com.brirara.apiservice.aidl.pinpad.EncryptedPinBlock pinBlock, SecureMessage sessionKey, boolean useRandom) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(keyIndex);
                    if (layout != null) { _data.writeInt(1); layout.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    if (pinBlock != null) { _data.writeInt(1); pinBlock.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    if (sessionKey != null) { _data.writeInt(1); sessionKey.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    // The boolean goes last as 1 or 0, matching the stub's final readInt() != 0.
                    _data.writeInt(useRandom ? 1 : 0);
                    remote.transact(67, _data, _reply, 0);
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
            public byte[] decryptData(int algo, PinpadLayout keyInfo, byte[] extData) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(algo);
                    if (keyInfo != null) { _data.writeInt(1); keyInfo.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeByteArray(extData);
                    remote.transact(52, _data, _reply, 0);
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
            public boolean deleteKey(int startIndex) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(startIndex);
                    remote.transact(38, _data, _reply, 0);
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
            public byte[] decryptWithKey(int algo, PinpadLayout ucMkIdx, byte[] extdata) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(algo);
                    if (ucMkIdx != null) { _data.writeInt(1); ucMkIdx.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeByteArray(extdata);
                    remote.transact(57, _data, _reply, 0);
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
            public int getPinpadInfo(int index, PinpadParams param) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(index);
                    // Sent but not read by the stub, which fills a new PinpadParams.
                    if (param != null) { _data.writeInt(1); param.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(33, _data, _reply, 0);
                    _reply.readException();
                    int _result = _reply.readInt();
                    // The holder is copied into param only when both the flag is nonzero and param
                    // is non-null.
                    if (0 != _reply.readInt() && param != null) { param.readFromParcel(_reply); }
                    return _result;
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] xorData(int indLen, int len, byte[] srcData) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(indLen);
                    _data.writeInt(len);
                    _data.writeByteArray(srcData);
                    remote.transact(16, _data, _reply, 0);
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
            public boolean encryptBlock(char ucIn, PinpadLayout worKeyLayout, PinpadLayout masterLayout, PinpadKeyInfo keyInfo, byte[] input, com.brirara.apiservice.aidl.pinpad.KeyInfo errorPos) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    // The char is widened to an int, and the stub casts it back before the layouts
                    // are read.
                    _data.writeInt(ucIn);
                    if (worKeyLayout != null) { _data.writeInt(1); worKeyLayout.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    if (masterLayout != null) { _data.writeInt(1); masterLayout.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    if (keyInfo != null) { _data.writeInt(1); keyInfo.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeByteArray(input);
                    // errorPos is sent last. The stub does not read it and returns a fresh KeyInfo
                    // after the boolean.
                    if (errorPos != null) { _data.writeInt(1); errorPos.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(56, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = 0 != _reply.readInt();
                    // Copies the returned KeyInfo into the caller's errorPos.
                    if (0 != _reply.readInt() && errorPos != null) { errorPos.readFromParcel(_reply); }
                    return _result;
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean decryptBlock(char ucIn, int enType, int decType, PinpadKeyInfo keyInfo, byte[] data, com.brirara.apiservice.aidl.pinpad.KeyInfo errorPos) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    // The same request layout as encryptBlock, but with two ints in place of the
                    // two layouts.
                    _data.writeInt(ucIn);
                    _data.writeInt(enType);
                    _data.writeInt(decType);
                    if (keyInfo != null) { _data.writeInt(1); keyInfo.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeByteArray(data);
                    if (errorPos != null) { _data.writeInt(1); errorPos.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(43, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = 0 != _reply.readInt();
                    // The returned KeyInfo is copied into errorPos when the caller provided one.
                    if (0 != _reply.readInt() && errorPos != null) { errorPos.readFromParcel(_reply); }
                    return _result;
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean verifyCryptogram(PinpadLayout raw, PinpadLayout encrypted, int algorithm, PinpadKeyInfo keySchemeInfo, byte[] value, byte[] udk) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    // Two flag-and-layout pairs come before the int, and the stub reads them
                    // inline in this order.
                    if (raw != null) { _data.writeInt(1); raw.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    if (encrypted != null) { _data.writeInt(1); encrypted.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeInt(algorithm);
                    if (keySchemeInfo != null) { _data.writeInt(1); keySchemeInfo.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeByteArray(value);
                    _data.writeByteArray(udk);
                    remote.transact(48, _data, _reply, 0);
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
            public byte[] encryptData(int algorithm, BytePair keySchemeInfo, byte[] data, byte[] ansiIso) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(algorithm);
                    // With a null keySchemeInfo only the 0 flag is written, and the stub then
                    // reads the data array straight after it.
                    if (keySchemeInfo != null) { _data.writeInt(1); keySchemeInfo.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeByteArray(data);
                    _data.writeByteArray(ansiIso);
                    remote.transact(17, _data, _reply, 0);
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
            public boolean queryCardInfo(CardInfo cardInfo) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    // Sent, but the stub reads no input for this transaction and returns a fresh
                    // CardInfo.
                    if (cardInfo != null) { _data.writeInt(1); cardInfo.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = 0 != _reply.readInt();
                    // The returned CardInfo is copied into the caller's object.
                    if (0 != _reply.readInt() && cardInfo != null) { cardInfo.readFromParcel(_reply); }
                    return _result;
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] readKeyData(int index) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(PINPAD_STUB);
                    _data.writeInt(index);
                    // Code 69 is the stub case that reads one int and returns the array from
                    // readKeyData.
                    remote.transact(69, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createByteArray();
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
