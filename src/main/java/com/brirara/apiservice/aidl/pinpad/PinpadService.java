/*
 * Defines a Binder interface for a pinpad service together with both ends of its transport: a Stub
 * that a service subclasses to receive calls and a Proxy that a client uses to make them. A client
 * obtains a PinpadService through Stub.asInterface. That returns the service object itself when
 * the binder lives in the same process and a Proxy around the binder otherwise. Each Proxy method
 * writes the interface token and its arguments into a Parcel and sends them under a fixed
 * transaction code, then decodes the reply. Stub.onTransact reads the same fields in the same
 * order, calls the implementation and writes the result back. The code and field order of each
 * method are the contract both ends must share.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.brirara.apiservice.aidl.data.CardInfo;
import com.brirara.apiservice.aidl.data.DecodeResult;
import com.brirara.apiservice.aidl.pinpad.KeyInfo;

import java.util.List;

public interface PinpadService extends IInterface {
    /**
     * Carried as transaction 46. args travels behind an int presence marker, so a null Bundle
     * reaches the implementation as null rather than as an empty Bundle, and the boolean comes
     * back as an int that the Proxy compares with zero.
     */
    boolean checkParams(Bundle args) throws RemoteException;

    /**
     * Carried as transaction 54 and returns nothing. The layout and args each go behind a presence
     * marker. The callback crosses as a strong binder so the implementation can call into the
     * client after this call has returned, and a null callback is sent as a null binder.
     */
    void startOperation(PinpadLayout pinpadLayout, Bundle args, OnPinEntryListener callback) throws RemoteException;

    /**
     * Carried as transaction 20, with the same shape as startOperation minus the layout: an
     * optional Bundle, then the callback binder. The reply holds only the exception header.
     */
    void startProcess(Bundle args, OnPinEntryListener callback) throws RemoteException;

    /**
     * Carried as transaction 63. The layout goes behind a presence marker and the result comes
     * back as a byte array. A null array written by the service arrives at the caller as null.
     */
    byte[] getPinBlock(PinpadLayout layout) throws RemoteException;

    /**
     * Carried as transaction 21. transactionInfo and pinRequest travel only toward the service.
     * outRequest is never written into the request: the Stub fills a fresh KeyParams, and the
     * Proxy copies it into the caller's object through readFromParcel. The caller must therefore
     * pass a non-null outRequest.
     */
    boolean processTransaction(TransactionInfo transactionInfo, PinRequest pinRequest, KeyParams outRequest) throws RemoteException;

    /**
     * Carried as transaction 25. The label is written with writeString and read with readString,
     * so a null label stays null across the call.
     */
    boolean setPinLabel(int index, String label) throws RemoteException;

    /**
     * Carried as transaction 10. The index is passed as a raw int with no range check in the
     * transport, so any bounds rule belongs to the implementation.
     */
    boolean isKeyLoaded(int index) throws RemoteException;

    /**
     * Carried as transaction 4 with no request arguments at all. cardInfo is output only: the Stub
     * builds a new CardInfo, and the Proxy reads the service's copy into the caller's object after
     * the boolean.
     */
    boolean readKeyInfo(CardInfo cardInfo) throws RemoteException;

    boolean checkSignature(byte[] signature) throws RemoteException;

    boolean isReady() throws RemoteException;

    /**
     * Carried as transaction 29. The int is passed through untouched, so its meaning is whatever
     * the implementation returns.
     */
    int getStatus() throws RemoteException;

    /**
     * Carried as transaction 30. A null Bundle from the service is written as marker 0, and the
     * Proxy then returns null instead of trying to read a Bundle.
     */
    Bundle getDeviceInfo() throws RemoteException;

    boolean checkConfig(PinOptions pinOptions) throws RemoteException;

    /**
     * Carried as transaction 33. The int result is read first, then a presence marker, then
     * outParams is filled in place, so the caller supplies a non-null PinpadParams to receive it.
     */
    int getSlotInfo(int index, PinpadParams outParams) throws RemoteException;

    /**
     * Carried as transaction 12. The three ints are written before the two arrays, in parameter
     * order, and the Stub reads them back in that same left-to-right order.
     */
    boolean verifyKeyChecksum(int level0, int keyType, int keyIndex, byte[] keyData, byte[] checkValue) throws RemoteException;

    /**
     * Carried as transaction 9. The int crosses unchanged and there is no return value, only the
     * exception header in the reply.
     */
    void setTimeout(int ms) throws RemoteException;

    /**
     * Carried as transaction 52. alg is written first, then the layout behind a presence marker,
     * then the data array, and the reply is a single byte array.
     */
    byte[] decryptData(int alg, PinpadLayout layout, byte[] data) throws RemoteException;

    /**
     * Carried as transaction 68. All four object parameters, outResult included, are written
     * toward the service behind presence markers. The reply holds only the boolean, so the
     * caller's outResult object is not updated by this call.
     */
    boolean doPinVerify(int recoveryId, PinpadLayout layout, PinpadLayout layout2, PinpadKeyInfo keyInfo, PinResult outResult) throws RemoteException;

    /**
     * Carried as transaction 6, sending one int and returning a boolean encoded as 1 or 0.
     */
    boolean isLocked(int index) throws RemoteException;

    /**
     * Carried as transaction 42. level0 is written first, then macData and mac as length-prefixed
     * arrays, and either array may be null.
     */
    boolean verifyMac(int level0, byte[] macData, byte[] mac) throws RemoteException;

    /**
     * Carried as transaction 2. It has no arguments beyond the interface token.
     */
    boolean isOpen() throws RemoteException;

    /**
     * Carried as transaction 61. The layout goes behind a marker, then the data array, then the
     * boolean written as the int 1 or 0.
     */
    boolean processCard(PinpadLayout layout, byte[] data, boolean enable) throws RemoteException;

    /**
     * Carried as transaction 14. The status int is the only argument and the reply is a byte
     * array, possibly null.
     */
    byte[] getPinData(int status) throws RemoteException;

    /**
     * Carried as transaction 47. Only the optional layout is sent, and the answer comes back as a
     * 1 or 0 int.
     */
    boolean isCardPresent(PinpadLayout layout) throws RemoteException;

    /**
     * Carried as transaction 69. It sends an index and returns a byte array.
     */
    byte[] getKeyData(int index) throws RemoteException;

    /**
     * Carried as transaction 38. It sends an index and returns a boolean.
     */
    boolean isSlotReady(int index) throws RemoteException;

    /**
     * Carried as transaction 50. It sends an optional layout and returns a byte array.
     */
    byte[] getCardData(PinpadLayout layout) throws RemoteException;

    /**
     * Carried as transaction 60. The char is widened to int by writeInt and narrowed back with a
     * cast in the Stub. Every char fits in an int, so the value survives unchanged; for example,
     * 'A' travels as 65 and is read back as 'A'.
     */
    boolean checkFlag(char seedHi, int mode) throws RemoteException;

    /**
     * Carried as transaction 79. It sends an optional Bundle followed by an OnEnumKeyInfoListener
     * binder, so the service can call the listener back later.
     */
    void setCallback(Bundle args, OnEnumKeyInfoListener callback) throws RemoteException;

    /**
     * Carried as transaction 78. Both the argument and the result Bundle are optional and are
     * signalled by presence markers in each direction.
     */
    Bundle getParams(Bundle args) throws RemoteException;

    /**
     * Carried as transaction 26. It sends one int and returns a boolean.
     */
    boolean isKeyValid(int index) throws RemoteException;

    /**
     * Carried as transaction 28. It has no arguments and returns a boolean.
     */
    boolean reset() throws RemoteException;

    /**
     * Carried as transaction 40. It sends a single byte array, which may be null.
     */
    boolean verifyData(byte[] data) throws RemoteException;

    /**
     * Carried as transaction 80, with the same wire shape as checkParams but under its own code.
     */
    boolean checkOptions(Bundle args) throws RemoteException;

    /**
     * Carried as transaction 76. Nothing is sent. The int result comes back, then keyInfo is
     * filled in place, so keyInfo must be non-null.
     */
    int getCardCount(KeyInfo keyInfo) throws RemoteException;

    /**
     * Carried as transaction 77. index, the optional layout and seedLo (a char sent as int) go to
     * the service. keyInfo is output only and is filled after the int result is read.
     */
    int getKeyInfoEx(int index, PinpadLayout layout, char seedLo, KeyInfo keyInfo) throws RemoteException;

    /**
     * Carried as transaction 34. pinBlock is input behind a presence marker, and outPacket is
     * output only, filled after the int result.
     */
    int getPinInfo(int index, PinBlockData pinBlock, PinDataPacket outPacket) throws RemoteException;

    /**
     * Carried as transaction 56. seedHi, the two layouts, keyInfo and data go to the service in
     * that order, and outKeyInfo is output only, filled after the boolean.
     */
    boolean encryptData(char seedHi, PinpadLayout inLayout, PinpadLayout outLayout, PinpadKeyInfo keyInfo, byte[] data, KeyInfo outKeyInfo) throws RemoteException;

    /**
     * Carried as transaction 39 with no inputs. All three KeyInfo objects are output only and are
     * filled in parameter order from three marker-prefixed blocks in the reply.
     */
    boolean extractKeyParts(KeyInfo keyInfo, KeyInfo keyInfo2, KeyInfo keyInfo3) throws RemoteException;

    /**
     * Carried as transaction 73. It sends one byte array and returns an int.
     */
    int getChecksumLength(byte[] data) throws RemoteException;

    /**
     * Carried as transaction 59. The layout is written first, then algHi and algLo as widened
     * ints, then authData, and swapping the two chars at either end would exchange their values.
     */
    byte[] encryptWithKeys(PinpadLayout layout, char algHi, char algLo, byte[] authData) throws RemoteException;

    /**
     * Carried as transaction 55. It sends an index, an optional layout and a byte array, and
     * returns an int.
     */
    int setKeyBlock(int index, PinpadLayout layout, byte[] blobData) throws RemoteException;

    /**
     * Carried as transaction 48. altKeyIndex is written between the second layout and keyInfo, and
     * that position must match the Stub's read order.
     */
    boolean verifyCard(PinpadLayout inLayout, PinpadLayout outLayout, int altKeyIndex, PinpadKeyInfo keyInfo, byte[] data, byte[] hints) throws RemoteException;

    /**
     * Carried as transaction 71. recoveryId, the optional layout, altKeyIndex, the optional
     * keyInfo and the two arrays are written in that order, and only a boolean returns.
     */
    boolean authenticate(int recoveryId, PinpadLayout inLayout, int altKeyIndex, PinpadKeyInfo keyInfo, byte[] data, byte[] operations) throws RemoteException;

    /**
     * Carried as transaction 70. It sends an index and two arrays and returns a boolean.
     */
    boolean verifyKeyData(int index, byte[] data, byte[] extensions) throws RemoteException;

    /**
     * Carried as transaction 81. seedHi is widened to int and args is optional. outKeyInfo is
     * filled after the int result.
     */
    int getCardInfo(char seedHi, Bundle args, KeyInfo outKeyInfo) throws RemoteException;

    /**
     * Carried as transaction 44. It sends two ints and a byte array and returns a byte array.
     */
    byte[] decryptPin(int keyIndex, int altKeyIndex, byte[] data) throws RemoteException;

    /**
     * Carried as transaction 75. dataType crosses as a single byte via writeByte and readByte.
     * result is output only, filled after the int return value.
     */
    int readCardData(byte dataType, Bundle args, byte[] data, byte[] operations, DecodeResult result) throws RemoteException;

    /**
     * Carried as transaction 35. out is output only and is filled after the int return value, so
     * callers pass a non-null PinpadResult.
     */
    int computeMacResult(int level0, byte[] authData, byte[] operations, PinpadResult out) throws RemoteException;

    /**
     * Carried as transaction 5. The index precedes the blob, and a null blob arrives at the
     * service as null.
     */
    boolean loadKey(int index, byte[] keyValueBlob) throws RemoteException;

    /**
     * Carried as transaction 15. The three ints go in parameter order, followed by authData and
     * operations.
     */
    byte[] encryptPin(int keyIndex, int targetSlot, int format, byte[] authData, byte[] operations) throws RemoteException;

    /**
     * Carried as transaction 31. The list is sent as a typed list of IntPair, and a null list from
     * the service arrives as null rather than empty.
     */
    List<IntPair> listKeys() throws RemoteException;

    /**
     * Carried as transaction 18. It sends an index and returns a byte array.
     */
    byte[] getKeyValue(int index) throws RemoteException;

    /**
     * Carried as transaction 32. dataType is a single byte, and the result is a typed list of
     * CardInfo rebuilt through CardInfo.CREATOR.
     */
    List<CardInfo> listCards(byte dataType) throws RemoteException;

    /**
     * Carried as transaction 67. outLayout and result are written toward the service like the
     * other inputs and are not read back; curMsg is sent last as 1 or 0. Only the byte array
     * returns.
     */
    byte[] buildPinBlock(int recoveryId, PinpadLayout inLayout, EncryptedPinBlock outLayout, SecureMessage result, boolean curMsg) throws RemoteException;

    /**
     * Carried as transaction 72. mode is a single byte, followed by an optional Bundle, and an int
     * returns.
     */
    int selectKeySlot(byte mode, Bundle args) throws RemoteException;

    /**
     * Carried as transaction 3. It sends the key type and returns a typed IntPair list.
     */
    List<IntPair> listKeysByType(int keyType) throws RemoteException;

    /**
     * Carried as transaction 36. It sends two ints and a byte array and returns an int.
     */
    int computeChecksum(int keyType, int altKeyIndex, byte[] data) throws RemoteException;

    /**
     * Carried as transaction 74. outResult is output only, filled after the int return value.
     */
    int decodeData(byte[] data, DecodeResult outResult) throws RemoteException;

    /**
     * Carried as transaction 17. The BytePair mode sits between keyIndex and the two arrays behind
     * a presence marker, so a null mode is legal on the wire.
     */
    byte[] generateMac(int keyIndex, BytePair mode, byte[] macData, byte[] extraData) throws RemoteException;

    /**
     * Carried as transaction 22. It sends one int and returns a boolean.
     */
    boolean isEnabled(int keyLo) throws RemoteException;

    /**
     * Carried as transaction 57. It sends an index, an optional layout and the response array, and
     * returns a byte array.
     */
    byte[] encryptKeyData(int keyIndex, PinpadLayout layout, byte[] response) throws RemoteException;

    /**
     * Carried as transaction 8. The char crosses as an int and nothing returns but the exception
     * header.
     */
    void setMode(char mode) throws RemoteException;

    /**
     * Carried as transaction 64. keyIndex and the optional layout go in, and pubKeyInfo then
     * privKeyInfo are filled in that order from the reply.
     */
    boolean getKeyPair(int keyIndex, PinpadLayout layout, KeyInfo pubKeyInfo, KeyInfo privKeyInfo) throws RemoteException;

    /**
     * Carried as transaction 66. Both ints cross unchanged. The transport does not compare the
     * returned array's length with length; the array is whatever the service writes, null
     * included.
     */
    byte[] getRandomBytes(int flags, int length) throws RemoteException;

    /**
     * Carried as transaction 65. The three ints precede an optional Bundle, and a byte array
     * returns.
     */
    byte[] getSessionData(int recoveryLevel, int dataType, int index, Bundle args) throws RemoteException;

    /**
     * Carried as transaction 53. The layout and dataSource each go behind presence markers, then
     * the two arrays, and a byte array returns.
     */
    byte[] calcSignature(PinpadLayout layout, BytePair dataSource, byte[] propertyInfo, byte[] parsedTags) throws RemoteException;

    /**
     * Carried as transaction 62. The optional layout is followed by enable written as 1 or 0.
     */
    byte[] dumpKey(PinpadLayout layout, boolean enable) throws RemoteException;

    /**
     * Carried as transaction 51. The layout comes first, before the two ints and two arrays,
     * unlike calcSignature's ordering of its non-layout arguments.
     */
    byte[] calcMac(PinpadLayout inLayout, int keyIndex, int altKeyIndex, byte[] data, byte[] operations) throws RemoteException;

    /**
     * Carried as transaction 7. It sends a key index and returns a byte array.
     */
    byte[] readKeyBytes(int keyIndex) throws RemoteException;

    /**
     * Carried as transaction 19. The index, an optional Bundle and the callback binder are sent,
     * and the call returns as soon as the service's method returns.
     */
    void startPinEntry(int index, Bundle args, OnPinEntryListener callback) throws RemoteException;

    /**
     * Carried as transaction 16. It sends two ints and a byte array and returns a byte array.
     */
    byte[] getEncryptedPin(int keyIndex, int altKeyIndex, byte[] data) throws RemoteException;

    /**
     * Carried as transaction 43. mode is a widened char, followed by two ints, the optional
     * keyInfo and data; outKeyInfo is filled after the boolean.
     */
    boolean decryptBlock(char mode, int keyIndex, int altKeyIndex, PinpadKeyInfo keyInfo, byte[] data, KeyInfo outKeyInfo) throws RemoteException;

    /**
     * Receiving end. A service extends Stub, implements the methods, and hands the instance out as
     * its IBinder. Calls from other processes arrive through onTransact on a binder thread, so an
     * implementation may see concurrent calls. Callers in the same process get the object directly
     * from asInterface and bypass onTransact.
     */
    abstract class Stub extends Binder implements PinpadService {
        /**
         * attachInterface records this object under the descriptor string. That registration is
         * what lets queryLocalInterface, and therefore asInterface, return the object itself in
         * the same process, and the same string must appear in every writeInterfaceToken and
         * enforceInterface call.
         */
        public Stub() {
            attachInterface(this, "com.brirara.apiservice.aidl.pinpad.UPinpad");
        }

        /**
         * Converts a raw binder into a PinpadService. A null binder yields null. If the binder
         * belongs to this process and was registered with the same descriptor, queryLocalInterface
         * returns that object and the instanceof check confirms its type, so calls are plain
         * method calls. Otherwise, for example with a binder received from another process,
         * queryLocalInterface returns null and a new Proxy is created that marshals every call.
         */
        public static PinpadService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface inInterface = binder.queryLocalInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                return (inInterface != null && inInterface instanceof PinpadService) ? (PinpadService) inInterface : new Proxy(binder);
            }
        }

        /**
         * The Stub is itself the Binder, so the object handed to clients and the object that
         * receives transactions are the same instance.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches one incoming transaction by its code. Every interface case first checks the
         * caller's token, then reads arguments in exactly the order the matching Proxy method
         * wrote them, calls the implementation, writes writeNoException and then the results.
         * Returning true marks the code as handled. If the implementation throws, control leaves
         * the method before any reply field is written.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The framework's descriptor query is answered without a token check, because
                // callers use it to learn which descriptor this binder expects.
                case INTERFACE_TRANSACTION /*1598968902*/:
                    reply.writeString("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    return true;
                // Booleans are written as the int 1 or 0, and the Proxy turns them back with a
                // nonzero test.
                case 1:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // result is declared here and reused by many later cases because the whole
                    // switch shares one scope. The same applies to index, intResult, keyIndex,
                    // altKeyIndex, recoveryId and dataType. Moving the case that declares one of
                    // them below a case that uses it would stop the code compiling.
                    boolean result = isReady();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    result = isOpen();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // writeTypedList writes the element count and then each element's fields; a
                    // null list is written as count -1, which the Proxy's createTypedArrayList
                    // turns back into null.
                    List<IntPair> keysByType = listKeysByType(data.readInt());
                    reply.writeNoException();
                    reply.writeTypedList(keysByType);
                    return true;
                case 4:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // Nothing is read for this call, so a fresh CardInfo is built here for the
                    // implementation to fill. The reply order is boolean, marker 1, object fields.
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object as a
                    // return value.
                    CardInfo cardInfo = new CardInfo();
                    result = this.readKeyInfo(cardInfo);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    reply.writeInt(1);
                    cardInfo.writeToParcel(reply, 1);
                    return true;
                case 5:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    int index = data.readInt();
                    // createByteArray returns null when the Proxy wrote a null array (length -1),
                    // so loadKey must cope with a null blob.
                    byte[] keyValueBlob = data.createByteArray();
                    result = loadKey(index, keyValueBlob);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 6:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    result = isLocked(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 7:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    byte[] blobData = readKeyBytes(data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(blobData);
                    return true;
                case 8:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // The cast keeps the low 16 bits of the int. The Proxy wrote a widened char,
                    // so no bits are lost; for example, 0x0041 comes back as 'A'.
                    setMode((char) data.readInt());
                    reply.writeNoException();
                    return true;
                case 9:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    setTimeout(data.readInt());
                    reply.writeNoException();
                    return true;
                case 10:
                    boolean loaded;
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // The branches only copy the boolean, so the reply is identical to writing the
                    // method's result directly.
                    if (isKeyLoaded(data.readInt())) {
                        loaded = true;
                    } else {
                        loaded = false;
                    }

                    reply.writeNoException();
                    reply.writeInt(loaded ? 1 : 0);
                    return true;
                case 12:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // Java evaluates arguments left to right, so the reads happen in written
                    // order: level0, keyType, keyIndex, keyData, checkValue. Changing the
                    // parameter order here or in the Proxy alone would silently shift the values
                    // into the wrong parameters.
                    result = verifyKeyChecksum(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 14:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    byte[] pinData = this.getPinData(data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(pinData);
                    return true;
                case 15:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    byte[] encryptedPin = this.encryptPin(data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(encryptedPin);
                    return true;
                case 16:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    byte[] encryptedPinData = this.getEncryptedPin(data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(encryptedPinData);
                    return true;
                case 17:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    int macKeyIndex = data.readInt();

                    BytePair macMode;
                    // The marker decides whether a BytePair follows. For 0 nothing was written for
                    // it, so CREATOR must not be called, and the next read is already the first
                    // array. Skipping the marker read would misalign every field after it.
                    if (data.readInt() != 0) {
                        macMode = BytePair.CREATOR.createFromParcel(data);
                    } else {
                        macMode = null;
                    }

                    byte[] mac = this.generateMac(macKeyIndex, macMode, data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(mac);
                    return true;
                case 18:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    byte[] keyValue = this.getKeyValue(data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(keyValue);
                    return true;
                case 19:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    index = data.readInt();
                    Bundle entryArgs;
                    if (data.readInt() != 0) {
                        entryArgs = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        entryArgs = null;
                    }

                    // readStrongBinder returns the client's listener binder, and the listener
                    // stub's asInterface wraps it so the implementation can call back. It is read
                    // last because the Proxy writes it after the Bundle.
                    this.startPinEntry(index, entryArgs, OnPinEntryListener.OnPinEntryListenerStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 20:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");

                    Bundle processArgs;
                    if (data.readInt() != 0) {
                        processArgs = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        processArgs = null;
                    }

                    this.startProcess(processArgs, OnPinEntryListener.OnPinEntryListenerStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 21:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");

                    TransactionInfo transactionInfo;
                    if (data.readInt() != 0) {
                        transactionInfo = TransactionInfo.CREATOR.createFromParcel(data);
                    } else {
                        transactionInfo = null;
                    }

                    PinRequest pinRequest;
                    if (data.readInt() != 0) {
                        pinRequest = PinRequest.CREATOR.createFromParcel(data);
                    } else {
                        pinRequest = null;
                    }

                    // KeyParams is created here, not read from the request, which makes it output
                    // only. The reply carries the boolean, marker 1, then its fields, and the
                    // Proxy reads them in that order.
                    KeyParams keyParams = new KeyParams();
                    result = this.processTransaction(transactionInfo, pinRequest, keyParams);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    reply.writeInt(1);
                    keyParams.writeToParcel(reply, 1);
                    return true;
                case 22:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    result = this.isEnabled(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 25:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    result = setPinLabel(data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 26:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    result = isKeyValid(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 29:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    int status = getStatus();
                    reply.writeNoException();
                    reply.writeInt(status);
                    return true;
                case 30:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // A null Bundle becomes marker 0 with no body, so the Proxy knows to return
                    // null without reading further.
                    Bundle deviceInfo = this.getDeviceInfo();
                    reply.writeNoException();
                    if (deviceInfo != null) {
                        reply.writeInt(1);
                        deviceInfo.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 31:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    List<IntPair> keys = this.listKeys();
                    reply.writeNoException();
                    reply.writeTypedList(keys);
                    return true;
                case 32:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    List<CardInfo> cards = this.listCards(data.readByte());
                    reply.writeNoException();
                    reply.writeTypedList(cards);
                    return true;
                case 33:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    index = data.readInt();
                    PinpadParams slotParams = new PinpadParams();
                    // For int-returning calls with an output object, the int goes before the
                    // marker and object. The Proxy reads the int first, so the two must not be
                    // reordered.
                    int intResult = this.getSlotInfo(index, slotParams);
                    reply.writeNoException();
                    reply.writeInt(intResult);
                    reply.writeInt(1);
                    slotParams.writeToParcel(reply, 1);
                    return true;
                case 34:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    index = data.readInt();
                    PinBlockData pinBlockData;
                    if (data.readInt() != 0) {
                        pinBlockData = PinBlockData.CREATOR.createFromParcel(data);
                    } else {
                        pinBlockData = null;
                    }

                    // pinBlockData is optional input decoded behind its marker. pinDataPacket is a
                    // new output object that the implementation fills before it is written back.
                    PinDataPacket pinDataPacket = new PinDataPacket();
                    intResult = this.getPinInfo(index, pinBlockData, pinDataPacket);
                    reply.writeNoException();
                    reply.writeInt(intResult);
                    reply.writeInt(1);
                    pinDataPacket.writeToParcel(reply, 1);
                    return true;
                case 35:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    int keyIndex = data.readInt();
                    byte[] authData = data.createByteArray();
                    byte[] operations = data.createByteArray();
                    // index, authData and operations are read into locals before the call, in the
                    // order the Proxy wrote them; macResult is built here as output only.
                    PinpadResult macResult = new PinpadResult();
                    intResult = this.computeMacResult(keyIndex, authData, operations, macResult);
                    reply.writeNoException();
                    reply.writeInt(intResult);
                    reply.writeInt(1);
                    macResult.writeToParcel(reply, 1);
                    return true;
                case 36:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    intResult = this.computeChecksum(data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(intResult);
                    return true;
                case 38:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    result = this.isSlotReady(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 39:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // The three parts are fresh objects, and each is written back with its own
                    // marker 1 even when the result is false, so the Proxy always receives all
                    // three blocks in first, second, third order.
                    KeyInfo firstPart = new KeyInfo();
                    KeyInfo secondPart = new KeyInfo();
                    KeyInfo thirdPart = new KeyInfo();
                    result = this.extractKeyParts(firstPart, secondPart, thirdPart);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    reply.writeInt(1);
                    firstPart.writeToParcel(reply, 1);
                    reply.writeInt(1);
                    secondPart.writeToParcel(reply, 1);
                    reply.writeInt(1);
                    thirdPart.writeToParcel(reply, 1);
                    return true;
                case 40:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    result = verifyData(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 41:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    result = checkSignature(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 42:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");

                    result = verifyMac(data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 43:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // The request order is mode, keyIndex, a third int passed as altKeyIndex, the
                    // optional PinpadKeyInfo, then the data array, which is the order the Proxy's
                    // decryptBlock writes.
                    char blockMode = (char) data.readInt();
                    keyIndex = data.readInt();
                    index = data.readInt();
                    PinpadKeyInfo blockKeyInfo;
                    if (data.readInt() != 0) {
                        blockKeyInfo = PinpadKeyInfo.CREATOR.createFromParcel(data);
                    } else {
                        blockKeyInfo = null;
                    }

                    byte[] blockData = data.createByteArray();
                    KeyInfo blockKey = new KeyInfo();
                    result = this.decryptBlock(blockMode, keyIndex, index, blockKeyInfo, blockData, blockKey);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    reply.writeInt(1);
                    blockKey.writeToParcel(reply, 1);
                    return true;
                case 44:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    byte[] decryptedPin = this.decryptPin(data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(decryptedPin);
                    return true;
                case 60:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // The char is decoded before the int because argument evaluation runs left to
                    // right, matching the Proxy's order.
                    result = checkFlag((char) data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 59:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");

                    PinpadLayout encryptLayout;
                    if (data.readInt() != 0) {
                        encryptLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        encryptLayout = null;
                    }

                    // The layout block, with its marker, must be consumed before the two chars and
                    // the array that follow it in the request.
                    byte[] encrypted = this.encryptWithKeys(encryptLayout, (char) data.readInt(), (char) data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(encrypted);
                    return true;
                case 55:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    index = data.readInt();

                    PinpadLayout blockLayout;
                    if (data.readInt() != 0) {
                        blockLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        blockLayout = null;
                    }

                    // The int result is passed back unchanged with no output object, so the reply
                    // holds only the header and one int.
                    intResult = this.setKeyBlock(index, blockLayout, data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(intResult);
                    return true;
                case 48:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");

                    PinpadLayout inLayout;
                    if (data.readInt() != 0) {
                        inLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        inLayout = null;
                    }

                    PinpadLayout outLayout;
                    if (data.readInt() != 0) {
                        outLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        outLayout = null;
                    }

                    // altKeyIndex is read between the output layout and the key info because that
                    // is where the Proxy's verifyCard writes it.
                    int altKeyIndex = data.readInt();

                    PinpadKeyInfo verifyKeyInfo;
                    if (data.readInt() != 0) {
                        verifyKeyInfo = PinpadKeyInfo.CREATOR.createFromParcel(data);
                    } else {
                        verifyKeyInfo = null;
                    }

                    byte[] cardData = data.createByteArray();
                    byte[] hints = data.createByteArray();
                    result = this.verifyCard(inLayout, outLayout, altKeyIndex, verifyKeyInfo, cardData, hints);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 71:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    int recoveryId = data.readInt();

                    PinpadLayout authLayout;
                    if (data.readInt() != 0) {
                        authLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        authLayout = null;
                    }

                    altKeyIndex = data.readInt();

                    PinpadKeyInfo authKeyInfo;
                    if (data.readInt() != 0) {
                        authKeyInfo = PinpadKeyInfo.CREATOR.createFromParcel(data);
                    } else {
                        authKeyInfo = null;
                    }

                    result = this.authenticate(recoveryId, authLayout, altKeyIndex, authKeyInfo, data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 70:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    result = verifyKeyData(data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 69:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    byte[] keyData = getKeyData(data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(keyData);
                    return true;
                case 68:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    recoveryId = data.readInt();

                    PinpadLayout firstLayout;
                    if (data.readInt() != 0) {
                        firstLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        firstLayout = null;
                    }

                    PinpadLayout secondLayout;
                    if (data.readInt() != 0) {
                        secondLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        secondLayout = null;
                    }

                    PinpadKeyInfo pinKeyInfo;
                    if (data.readInt() != 0) {
                        pinKeyInfo = PinpadKeyInfo.CREATOR.createFromParcel(data);
                    } else {
                        pinKeyInfo = null;
                    }

                    PinResult pinResult;
                    if (data.readInt() != 0) {
                        pinResult = PinResult.CREATOR.createFromParcel(data);
                    } else {
                        pinResult = null;
                    }

                    // pinResult is decoded from the request like an input. The reply carries only
                    // the boolean, so changes the implementation makes to it are not sent back.
                    result = this.doPinVerify(recoveryId, firstLayout, secondLayout, pinKeyInfo, pinResult);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 67:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    recoveryId = data.readInt();

                    PinpadLayout pinpadLayout;
                    if (data.readInt() != 0) {
                        pinpadLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        pinpadLayout = null;
                    }

                    EncryptedPinBlock encryptedPinBlock;
                    if (data.readInt() != 0) {
                        encryptedPinBlock = EncryptedPinBlock.CREATOR.createFromParcel(data);
                    } else {
                        encryptedPinBlock = null;
                    }

                    SecureMessage secureMessage;
                    if (data.readInt() != 0) {
                        secureMessage = SecureMessage.CREATOR.createFromParcel(data);
                    } else {
                        secureMessage = null;
                    }

                    // The trailing boolean is read as an int after the three optional objects; any
                    // nonzero value means true.
                    byte[] pinBlock = this.buildPinBlock(recoveryId, pinpadLayout, encryptedPinBlock, secureMessage, data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeByteArray(pinBlock);
                    return true;
                case 66:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    byte[] randomBytes = this.getRandomBytes(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(randomBytes);
                    return true;
                case 65:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // The ternary reads the marker only after the three ints have been evaluated,
                    // so the Bundle is decoded last, exactly where the Proxy wrote it.
                    byte[] sessionData = this.getSessionData(data.readInt(), data.readInt(), data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeByteArray(sessionData);
                    return true;
                case 77:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    index = data.readInt();

                    PinpadLayout keyLayout;
                    if (data.readInt() != 0) {
                        keyLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        keyLayout = null;
                    }

                    char keyMode = (char) data.readInt();
                    KeyInfo keyInfo = new KeyInfo();
                    // keyMode has been narrowed from an int, and keyInfo is a fresh output object
                    // that is written back after the int result.
                    intResult = this.getKeyInfoEx(index, keyLayout, keyMode, keyInfo);
                    reply.writeNoException();
                    reply.writeInt(intResult);
                    reply.writeInt(1);
                    keyInfo.writeToParcel(reply, 1);
                    return true;
                case 76:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    KeyInfo countInfo = new KeyInfo();
                    // No arguments are read. The int result and the filled KeyInfo form the whole
                    // reply.
                    intResult = getCardCount(countInfo);
                    reply.writeNoException();
                    reply.writeInt(intResult);
                    reply.writeInt(1);
                    countInfo.writeToParcel(reply, 1);
                    return true;
                case 52:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    int alg = data.readInt();

                    byte[] decrypted;
                    PinpadLayout decryptLayout;
                    if (data.readInt() != 0) {
                        decryptLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        decryptLayout = null;
                    }

                    // alg is read before the optional layout, and the data array comes last.
                    decrypted = this.decryptData(alg, decryptLayout, data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(decrypted);
                    return true;
                case 51:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");

                    PinpadLayout macLayout;
                    if (data.readInt() != 0) {
                        macLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        macLayout = null;
                    }

                    // In calcMac the layout precedes keyIndex and altKeyIndex, which are read here
                    // as the second and third arguments, then the two arrays.
                    byte[] calculatedMac = this.calcMac(macLayout, data.readInt(), data.readInt(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(calculatedMac);
                    return true;
                case 74:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");

                    byte[] encoded = data.createByteArray();
                    DecodeResult decodeResult = new DecodeResult();
                    // decodeResult is output only and is written after the int so the Proxy can
                    // read both in that order.
                    intResult = this.decodeData(encoded, decodeResult);
                    reply.writeNoException();
                    reply.writeInt(intResult);
                    reply.writeInt(1);
                    decodeResult.writeToParcel(reply, 1);
                    return true;
                case 50:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");

                    byte[] cardBytes;
                    PinpadLayout cardLayout;
                    if (data.readInt() != 0) {
                        cardLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        cardLayout = null;
                    }

                    // Only the optional layout is read; the byte array result may be null and is
                    // written as such.
                    cardBytes = this.getCardData(cardLayout);
                    reply.writeNoException();
                    reply.writeByteArray(cardBytes);
                    return true;

                case 53:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");

                    PinpadLayout signLayout;
                    if (data.readInt() != 0) {
                        signLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        signLayout = null;
                    }

                    BytePair dataSource;
                    if (data.readInt() != 0) {
                        dataSource = BytePair.CREATOR.createFromParcel(data);
                    } else {
                        dataSource = null;
                    }

                    // signLayout and dataSource each consume a marker and an optional body before
                    // the two arrays are read.
                    byte[] signature = this.calcSignature(signLayout, dataSource, data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(signature);
                    return true;

                case 54:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");

                    PinpadLayout operationLayout;
                    if (data.readInt() != 0) {
                        operationLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        operationLayout = null;
                    }

                    Bundle operationArgs;
                    if (data.readInt() != 0) {
                        operationArgs = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        operationArgs = null;
                    }

                    // The callback binder is read after the layout and Bundle. Nothing but the
                    // exception header is written back.
                    this.startOperation(operationLayout, operationArgs, OnPinEntryListener.OnPinEntryListenerStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 56:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");

                    char encryptMode = (char) data.readInt();

                    PinpadLayout sourceLayout;
                    if (data.readInt() != 0) {
                        sourceLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        sourceLayout = null;
                    }

                    PinpadLayout targetLayout;
                    if (data.readInt() != 0) {
                        targetLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        targetLayout = null;
                    }

                    PinpadKeyInfo encryptKeyInfo;
                    if (data.readInt() != 0) {
                        encryptKeyInfo = PinpadKeyInfo.CREATOR.createFromParcel(data);
                    } else {
                        encryptKeyInfo = null;
                    }

                    byte[] plainData = data.createByteArray();
                    KeyInfo outKeyInfo = new KeyInfo();
                    // outKeyInfo is created here as output only, and the reply is the boolean,
                    // marker 1, then the object.
                    result = this.encryptData(encryptMode, sourceLayout, targetLayout, encryptKeyInfo, plainData, outKeyInfo);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    reply.writeInt(1);
                    outKeyInfo.writeToParcel(reply, 1);
                    return true;
                case 57:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    index = data.readInt();

                    PinpadLayout keyDataLayout;
                    if (data.readInt() != 0) {
                        keyDataLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        keyDataLayout = null;
                    }

                    // index, the optional layout and the array are read in order, and the returned
                    // array goes straight into the reply.
                    byte[] encryptedKey = this.encryptKeyData(index, keyDataLayout, data.createByteArray());
                    reply.writeNoException();
                    reply.writeByteArray(encryptedKey);
                    return true;
                case 58:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");

                    PinOptions pinOptions;
                    if (data.readInt() != 0) {
                        pinOptions = PinOptions.CREATOR.createFromParcel(data);
                    } else {
                        pinOptions = null;
                    }

                    // The optional PinOptions is the only argument, and only the boolean returns.
                    result = this.checkConfig(pinOptions);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 79:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");

                    Bundle callbackArgs;
                    if (data.readInt() != 0) {
                        callbackArgs = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        callbackArgs = null;
                    }

                    // The OnEnumKeyInfoListener binder follows the optional Bundle and is wrapped
                    // by the listener stub's asInterface.
                    this.setCallback(callbackArgs, OnEnumKeyInfoListener.OnEnumKeyInfoListenerStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 78:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");

                    Bundle paramArgs;
                    if (data.readInt() != 0) {
                        paramArgs = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        paramArgs = null;
                    }

                    // A null Bundle result is signalled with marker 0 in the reply, mirroring how
                    // null inputs are signalled in requests.
                    Bundle params = this.getParams(paramArgs);
                    reply.writeNoException();
                    if (params != null) {
                        reply.writeInt(1);
                        params.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 80:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");

                    // The marker read inside the ternary decides whether a Bundle body follows in
                    // the request.
                    result = checkOptions(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 46:

                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // Same wire shape as code 80 but under its own code, so each reaches a
                    // different implementation method.
                    result = this.checkParams(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;

                case 47:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");

                    // A null layout arrives as null whenever the Proxy wrote marker 0.
                    result = this.isCardPresent(data.readInt() != 0 ? PinpadLayout.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 61:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    PinpadLayout processLayout;
                    if (data.readInt() != 0) {
                        processLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        processLayout = null;
                    }

                    byte[] processData = data.createByteArray();
                    boolean enable;
                    // The flag is decoded after the layout and array, any nonzero int meaning
                    // true.
                    if (data.readInt() != 0) {
                        enable = true;
                    } else {
                        enable = false;
                    }

                    result = this.processCard(processLayout, processData, enable);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 62:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    PinpadLayout dumpLayout;
                    if (data.readInt() != 0) {
                        dumpLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        dumpLayout = null;
                    }

                    // The boolean argument is read inline after the optional layout.
                    byte[] dumped = this.dumpKey(dumpLayout, data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeByteArray(dumped);
                    return true;
                case 63:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    PinpadLayout pinBlockLayout;
                    if (data.readInt() != 0) {
                        pinBlockLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        pinBlockLayout = null;
                    }

                    // The layout is the only argument, and the reply is the byte array, null or
                    // not.
                    byte[] pinBlockBytes = this.getPinBlock(pinBlockLayout);
                    reply.writeNoException();
                    reply.writeByteArray(pinBlockBytes);
                    return true;
                case 64:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    index = data.readInt();
                    PinpadLayout pairLayout;
                    if (data.readInt() != 0) {
                        pairLayout = PinpadLayout.CREATOR.createFromParcel(data);
                    } else {
                        pairLayout = null;
                    }

                    KeyInfo publicKeyInfo = new KeyInfo();
                    KeyInfo privateKeyInfo = new KeyInfo();
                    // Two fresh output objects are written back in public, then private order,
                    // each behind marker 1, and the Proxy fills its two parameters in that same
                    // order.
                    result = this.getKeyPair(index, pairLayout, publicKeyInfo, privateKeyInfo);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    reply.writeInt(1);
                    publicKeyInfo.writeToParcel(reply, 1);
                    reply.writeInt(1);
                    privateKeyInfo.writeToParcel(reply, 1);
                    return true;
                case 28:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // No arguments are read, and the boolean is written as 1 or 0.
                    result = this.reset();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 81:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    char cardMode = (char) data.readInt();
                    Bundle cardArgs;
                    if (data.readInt() != 0) {
                        cardArgs = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        cardArgs = null;
                    }

                    KeyInfo cardKeyInfo = new KeyInfo();
                    // cardMode is a narrowed char; cardKeyInfo is output only and follows the int
                    // result in the reply.
                    intResult = this.getCardInfo(cardMode, cardArgs, cardKeyInfo);
                    reply.writeNoException();
                    reply.writeInt(intResult);
                    reply.writeInt(1);
                    cardKeyInfo.writeToParcel(reply, 1);
                    return true;
                case 75:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    byte dataType = data.readByte();
                    Bundle readArgs;
                    if (data.readInt() != 0) {
                        readArgs = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        readArgs = null;
                    }

                    byte[] readData = data.createByteArray();
                    byte[] readOperations = data.createByteArray();
                    DecodeResult readResult = new DecodeResult();
                    // dataType is one byte read with readByte, matching the Proxy's writeByte.
                    // readResult is written back after the int.
                    intResult = this.readCardData(dataType, readArgs, readData, readOperations, readResult);
                    reply.writeNoException();
                    reply.writeInt(intResult);
                    reply.writeInt(1);
                    readResult.writeToParcel(reply, 1);
                    return true;
                case 72:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    dataType = data.readByte();

                    Bundle slotArgs;
                    if (data.readInt() != 0) {
                        slotArgs = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        slotArgs = null;
                    }

                    // dataType here is the variable declared under code 75, which is in scope
                    // because the switch shares one block; it is assigned before use as Java
                    // requires.
                    intResult = this.selectKeySlot(dataType, slotArgs);
                    reply.writeNoException();
                    reply.writeInt(intResult);
                    return true;
                case 73:
                    data.enforceInterface("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // One array in, one int out, with no output object.
                    intResult = this.getChecksumLength(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(intResult);
                    return true;
                default:
                    // Codes without a case go to Binder.onTransact, which handles the framework's
                    // own transaction codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }


        /**
         * Client end. It holds the remote binder, and each method obtains two pooled Parcels,
         * writes the token and arguments, and calls transact with flags 0, so the thread waits for
         * the reply. readException rethrows any exception the service reported, then results are
         * decoded and both Parcels are recycled in finally. No field changes after construction
         * and each call uses its own Parcels, so calls from several threads do not share buffers.
         */
        private static class Proxy implements PinpadService {
            /**
             * The binder every call is sent through; it is set once by the constructor.
             */
            private IBinder remote;

            Proxy(IBinder remoteIn) {
                this.remote = remoteIn;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, so passing this proxy to another process
                // sends the service's own binder rather than a new object.
                return this.remote;
            }

            @Override
            public boolean isReady() throws RemoteException {
                // Parcels come from a pool and must be recycled; the finally block below
                // guarantees that on every path.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    // The token is written first because the Stub's enforceInterface reads it
                    // before any argument.
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // Flag 0 makes the call two-way, so transact returns only after the Stub has
                    // written the reply.
                    this.remote.transact(1, data, reply, 0);
                    // If the service side wrote an exception header, it is rethrown here and the
                    // result read below never runs.
                    reply.readException();
                    // Any nonzero int counts as true, matching the Stub's 1 or 0 encoding.
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public int getStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    this.remote.transact(29, data, reply, 0);
                    reply.readException();
                    // The status is copied out before recycling, since a recycled reply must not
                    // be read.
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public void startProcess(Bundle args, OnPinEntryListener callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    IBinder binder;
                    // An optional Parcelable is sent as marker 1 plus its fields, written with
                    // flag 0 because it is an argument, or marker 0 with no body when null.
                    if (args != null) {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // A null callback becomes a null binder, which the Stub reads back as null
                    // before wrapping it.
                    if (callback != null) {
                        binder = callback.asBinder();
                    } else {
                        binder = null;
                    }

                    // The callback binder goes last, after the Bundle, matching the Stub's read
                    // order.
                    data.writeStrongBinder(binder);
                    this.remote.transact(20, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public boolean loadKey(int index, byte[] keyValueBlob) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(index);
                    // A null array is written as length -1, so the Stub's createByteArray yields
                    // null rather than an empty array.
                    data.writeByteArray(keyValueBlob);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public void startPinEntry(int index, Bundle bundle, OnPinEntryListener callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(index);
                    IBinder binder;
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (callback != null) {
                        binder = callback.asBinder();
                    } else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    this.remote.transact(19, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public byte[] readKeyBytes(int keyIndex) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                byte[] _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(keyIndex);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                    // createByteArray allocates a new array from the reply, so the caller owns the
                    // result after recycling.
                    _result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public boolean setPinLabel(int keyIndex, String text) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(keyIndex);
                    // writeString keeps null distinct from an empty string on the wire.
                    data.writeString(text);
                    this.remote.transact(25, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public void setMode(char seedHi) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // The char is widened to int; the Stub narrows it back with a cast, losing
                    // nothing.
                    data.writeInt(seedHi);
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public boolean processTransaction(TransactionInfo transactionInfo, PinRequest pinRequest, KeyParams outRequest) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // The result starts as true and is cleared when the reply int is 0. For
                    // example, a reply int of 0 gives false, and 1 or any other nonzero value
                    // gives true, the same as the != 0 test used elsewhere.
                    bl = true;
                    if (transactionInfo != null) {
                        data.writeInt(1);
                        transactionInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (pinRequest != null) {
                        data.writeInt(1);
                        pinRequest.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(21, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() == 0) {
                        bl = false;
                    }

                    // The Stub always writes marker 1 here, so outRequest is read into on every
                    // successful call and must not be null.
                    if (reply.readInt() != 0) {
                        outRequest.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return bl;
            }

            @Override
            public byte[] getPinBlock(PinpadLayout pinpadLayout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                byte[] pinBlock;

                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    if (pinpadLayout != null) {
                        data.writeInt(1);
                        pinpadLayout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(63, data, reply, 0);
                    reply.readException();
                    // The array is taken from the reply before it is recycled.
                    pinBlock = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return pinBlock;
            }


            @Override
            public boolean isKeyLoaded(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(index);
                    this.remote.transact(10, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public boolean isLocked(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(index);
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public byte[] getEncryptedPin(int keyIndex, int altKeyIndex, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                byte[] blobData;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(keyIndex);
                    data.writeInt(altKeyIndex);
                    data.writeByteArray(bytes);
                    this.remote.transact(16, data, reply, 0);
                    reply.readException();
                    blobData = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return blobData;
            }

            @Override
            public void setTimeout(int seedHi) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(seedHi);
                    this.remote.transact(9, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public boolean isOpen() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public boolean isKeyValid(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(index);
                    this.remote.transact(26, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public boolean readKeyInfo(CardInfo cardInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                    // cardInfo was never written into the request; it only receives the service's
                    // copy after the boolean.
                    if (reply.readInt() != 0) {
                        cardInfo.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public int computeMacResult(int level0, byte[] authData, byte[] operations, PinpadResult out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(level0);
                    data.writeByteArray(authData);
                    data.writeByteArray(operations);
                    this.remote.transact(35, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    // The int result is read before the marker because the Stub wrote it first,
                    // and out is then filled in place.
                    if (reply.readInt() != 0) {
                        out.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public boolean encryptData(char seedHi, PinpadLayout inLayout, PinpadLayout outLayout, PinpadKeyInfo keyInfo, byte[] bytes, KeyInfo outKeyInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // seedHi goes ahead of the three optional objects, matching the Stub's first
                    // read for code 56.
                    data.writeInt(seedHi);
                    if (inLayout != null) {
                        data.writeInt(1);
                        inLayout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (outLayout != null) {
                        data.writeInt(1);
                        outLayout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (keyInfo != null) {
                        data.writeInt(1);
                        keyInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // The data array follows the last presence block and precedes nothing, so the
                    // Stub reads it after the key info.
                    data.writeByteArray(bytes);
                    this.remote.transact(56, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                    // outKeyInfo receives the service's object fields, which the Stub writes after
                    // the boolean.
                    if (reply.readInt() != 0) {
                        outKeyInfo.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public boolean verifyMac(int level0, byte[] macData, byte[] mac) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(level0);
                    data.writeByteArray(macData);
                    data.writeByteArray(mac);
                    this.remote.transact(42, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public boolean checkParams(Bundle args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    if (args != null) {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(46, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public byte[] getKeyData(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                byte[] _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(index);
                    this.remote.transact(69, data, reply, 0);
                    reply.readException();
                    _result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public List<IntPair> listKeys() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                List<IntPair> _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    this.remote.transact(31, data, reply, 0);
                    reply.readException();
                    // createTypedArrayList reads the count and builds each IntPair through
                    // CREATOR; a count of -1 yields null.
                    _result = reply.createTypedArrayList(IntPair.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public byte[] calcSignature(PinpadLayout layout, BytePair dataSource, byte[] propertyInfo, byte[] parsedTags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                byte[] _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    if (layout != null) {
                        data.writeInt(1);
                        layout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (dataSource != null) {
                        data.writeInt(1);
                        dataSource.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeByteArray(propertyInfo);
                    data.writeByteArray(parsedTags);
                    this.remote.transact(53, data, reply, 0);
                    reply.readException();
                    // The signature array is copied out of the reply before the finally block
                    // recycles it.
                    _result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public boolean extractKeyParts(KeyInfo keyInfo, KeyInfo keyInfo2, KeyInfo keyInfo3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    this.remote.transact(39, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                    // The three markers and bodies are read strictly in order. Swapping the
                    // parameters would fill the wrong object, since the wire carries no names.
                    if (reply.readInt() != 0) {
                        keyInfo.readFromParcel(reply);
                    }

                    if (reply.readInt() != 0) {
                        keyInfo2.readFromParcel(reply);
                    }

                    if (reply.readInt() != 0) {
                        keyInfo3.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public boolean checkConfig(PinOptions pinOptions) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    if (pinOptions != null) {
                        data.writeInt(1);
                        pinOptions.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // The optional PinOptions is the entire request body after the token.
                    this.remote.transact(58, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public int getChecksumLength(byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeByteArray(bytes);
                    this.remote.transact(73, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public int setKeyBlock(int index, PinpadLayout layout, byte[] blobData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(index);
                    if (layout != null) {
                        data.writeInt(1);
                        layout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeByteArray(blobData);
                    this.remote.transact(55, data, reply, 0);
                    reply.readException();
                    // The int result is the only value in the reply after the header.
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public void startOperation(PinpadLayout pinpadLayout, Bundle args, OnPinEntryListener callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    IBinder binder;
                    if (pinpadLayout != null) {
                        data.writeInt(1);
                        pinpadLayout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (args != null) {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (callback != null) {
                        binder = callback.asBinder();
                    } else {
                        binder = null;
                    }

                    // The callback binder is written after both optional objects, the position the
                    // Stub reads it from for code 54.
                    data.writeStrongBinder(binder);
                    this.remote.transact(54, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public boolean checkOptions(Bundle args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    if (args != null) {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(80, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public boolean verifyData(byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeByteArray(bytes);
                    this.remote.transact(40, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public byte[] getKeyValue(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                byte[] _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(index);
                    this.remote.transact(18, data, reply, 0);
                    reply.readException();
                    _result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public int decodeData(byte[] bytes, DecodeResult outResult) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeByteArray(bytes);
                    this.remote.transact(74, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    if (reply.readInt() != 0) {
                        outResult.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public byte[] generateMac(int keyIndex, BytePair mode, byte[] macData, byte[] extraData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                byte[] _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(keyIndex);
                    if (mode != null) {
                        data.writeInt(1);
                        mode.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeByteArray(macData);
                    data.writeByteArray(extraData);
                    this.remote.transact(17, data, reply, 0);
                    reply.readException();
                    // The MAC array is returned as the service wrote it, null included.
                    _result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public byte[] dumpKey(PinpadLayout layout, boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                byte[] _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    if (layout != null) {
                        data.writeInt(1);
                        layout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // The boolean becomes 1 or 0 after the optional layout; the Stub tests it
                    // against zero.
                    data.writeInt(enable ? 1 : 0);
                    this.remote.transact(62, data, reply, 0);
                    reply.readException();
                    _result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public int selectKeySlot(byte mode, Bundle args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // A single byte is written, and the Stub must read it with readByte, not
                    // readInt, or every later field shifts.
                    data.writeByte(mode);
                    if (args != null) {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(72, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public boolean verifyKeyChecksum(int level0, int keyType, int keyIndex, byte[] keyData, byte[] checkValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // The three ints go before the two arrays, the order the Stub's left-to-right
                    // reads expect.
                    data.writeInt(level0);
                    data.writeInt(keyType);
                    data.writeInt(keyIndex);
                    data.writeByteArray(keyData);
                    data.writeByteArray(checkValue);
                    this.remote.transact(12, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public byte[] buildPinBlock(int recoveryId, PinpadLayout inLayout, EncryptedPinBlock outLayout, SecureMessage result, boolean curMsg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                byte[] pinBlock;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(recoveryId);
                    if (inLayout != null) {
                        data.writeInt(1);
                        inLayout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (outLayout != null) {
                        data.writeInt(1);
                        outLayout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (result != null) {
                        data.writeInt(1);
                        result.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // curMsg goes last, after the three optional objects that each carry their own
                    // marker.
                    data.writeInt(curMsg ? 1 : 0);
                    this.remote.transact(67, data, reply, 0);
                    reply.readException();
                    // outLayout and result were only sent; the byte array is the only value read
                    // back.
                    pinBlock = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return pinBlock;
            }

            @Override
            public List<IntPair> listKeysByType(int keyType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                List<IntPair> _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(keyType);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    // A null list from the service reads back as null, and an empty list as an
                    // empty ArrayList.
                    _result = reply.createTypedArrayList(IntPair.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public boolean getKeyPair(int keyIndex, PinpadLayout layout, KeyInfo pubKeyInfo, KeyInfo privKeyInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(keyIndex);
                    if (layout != null) {
                        data.writeInt(1);
                        layout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(64, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                    // The public object is read before the private one because the Stub writes
                    // them in that order.
                    if (reply.readInt() != 0) {
                        pubKeyInfo.readFromParcel(reply);
                    }

                    if (reply.readInt() != 0) {
                        privKeyInfo.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public boolean checkFlag(char seedHi, int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // The char is widened to int before the mode int, matching the Stub's order.
                    data.writeInt(seedHi);
                    data.writeInt(mode);
                    this.remote.transact(60, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public byte[] encryptWithKeys(PinpadLayout layout, char algHi, char algLo, byte[] authData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                byte[] _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    if (layout != null) {
                        data.writeInt(1);
                        layout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // algHi precedes algLo on the wire, and each is narrowed back to char by the
                    // Stub.
                    data.writeInt(algHi);
                    data.writeInt(algLo);
                    data.writeByteArray(authData);
                    this.remote.transact(59, data, reply, 0);
                    reply.readException();
                    _result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public Bundle getParams(Bundle args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                Bundle params;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    if (args != null) {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(78, data, reply, 0);
                    reply.readException();
                    // Marker 0 from the service means no Bundle follows, so params is null.
                    if (reply.readInt() != 0) {
                        params = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        params = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return params;
            }

            @Override
            public int computeChecksum(int keyType, int altKeyIndex, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(keyType);
                    data.writeInt(altKeyIndex);
                    data.writeByteArray(bytes);
                    this.remote.transact(36, data, reply, 0);
                    reply.readException();
                    // The checksum int is read directly after the exception header.
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public void setCallback(Bundle args, OnEnumKeyInfoListener callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    IBinder binder;
                    if (args != null) {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (callback != null) {
                        binder = callback.asBinder();
                    } else {
                        binder = null;
                    }

                    // The listener binder is written after the optional Bundle, where the Stub
                    // reads it for code 79.
                    data.writeStrongBinder(binder);
                    this.remote.transact(79, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public boolean verifyKeyData(int index, byte[] bytes, byte[] extensions) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(index);
                    data.writeByteArray(bytes);
                    data.writeByteArray(extensions);
                    this.remote.transact(70, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public int getPinInfo(int index, PinBlockData pinBlock, PinDataPacket outPacket) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(index);
                    if (pinBlock != null) {
                        data.writeInt(1);
                        pinBlock.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(34, data, reply, 0);
                    reply.readException();
                    // The int result is read first, then outPacket is filled if the marker is
                    // nonzero.
                    _result = reply.readInt();
                    if (reply.readInt() != 0) {
                        outPacket.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public boolean doPinVerify(int recoveryId, PinpadLayout layout, PinpadLayout layout2, PinpadKeyInfo keyInfo, PinResult outResult) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(recoveryId);
                    if (layout != null) {
                        data.writeInt(1);
                        layout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (layout2 != null) {
                        data.writeInt(1);
                        layout2.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (keyInfo != null) {
                        data.writeInt(1);
                        keyInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // outResult is written like an input; nothing is read back into it, since the
                    // reply holds only the boolean.
                    if (outResult != null) {
                        data.writeInt(1);
                        outResult.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(68, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public int getKeyInfoEx(int index, PinpadLayout layout, char seedLo, KeyInfo keyInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(index);
                    if (layout != null) {
                        data.writeInt(1);
                        layout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // seedLo follows the optional layout and is widened to int.
                    data.writeInt(seedLo);
                    this.remote.transact(77, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    // keyInfo is filled in place only after the int result has been read.
                    if (reply.readInt() != 0) {
                        keyInfo.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public byte[] getRandomBytes(int flags, int length) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                byte[] _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(flags);
                    // flags precedes length; the returned array's size is whatever the service
                    // produced, and it may be null.
                    data.writeInt(length);
                    this.remote.transact(66, data, reply, 0);
                    reply.readException();
                    _result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public boolean processCard(PinpadLayout layout, byte[] bytes, boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    if (layout != null) {
                        data.writeInt(1);
                        layout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeByteArray(bytes);
                    // The flag goes after the data array, where the Stub reads it as its third
                    // value.
                    data.writeInt(enable ? 1 : 0);
                    this.remote.transact(61, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public int getCardCount(KeyInfo keyInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    this.remote.transact(76, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    // The caller's keyInfo receives the service's copy that follows the int
                    // result.
                    if (reply.readInt() != 0) {
                        keyInfo.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public boolean isSlotReady(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(index);
                    this.remote.transact(38, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public byte[] decryptData(int alg, PinpadLayout layout, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                byte[] _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(alg);
                    if (layout != null) {
                        data.writeInt(1);
                        layout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeByteArray(bytes);
                    this.remote.transact(52, data, reply, 0);
                    reply.readException();
                    _result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public boolean decryptBlock(char mode, int keyIndex, int altKeyIndex, PinpadKeyInfo keyInfo, byte[] bytes, KeyInfo outKeyInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // mode is widened to int, then the two key indexes, then the optional key info
                    // and the data array.
                    data.writeInt(mode);
                    data.writeInt(keyIndex);
                    data.writeInt(altKeyIndex);
                    if (keyInfo != null) {
                        data.writeInt(1);
                        keyInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeByteArray(bytes);
                    this.remote.transact(43, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                    // The output object is filled only when the marker is nonzero, which the Stub
                    // always writes as 1.
                    if (reply.readInt() != 0) {
                        outKeyInfo.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public byte[] getSessionData(int recoveryLevel, int dataType, int index, Bundle args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                byte[] _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(recoveryLevel);
                    data.writeInt(dataType);
                    data.writeInt(index);
                    // The optional Bundle follows all three ints, so a null args costs one marker
                    // int.
                    if (args != null) {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(65, data, reply, 0);
                    reply.readException();
                    _result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public int getCardInfo(char seedHi, Bundle args, KeyInfo outKeyInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(seedHi);
                    if (args != null) {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(81, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    // outKeyInfo must be non-null because the Stub always sends an object after
                    // the int result.
                    if (reply.readInt() != 0) {
                        outKeyInfo.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public int getSlotInfo(int index, PinpadParams outParams) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(index);
                    this.remote.transact(33, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    // outParams is refreshed from the PinpadParams the Stub created and filled.
                    if (reply.readInt() != 0) {
                        outParams.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public Bundle getDeviceInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                Bundle deviceInfo;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    this.remote.transact(30, data, reply, 0);
                    reply.readException();
                    // A zero marker yields null, so callers must handle a missing device-info
                    // Bundle.
                    if (reply.readInt() != 0) {
                        deviceInfo = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        deviceInfo = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return deviceInfo;
            }

            @Override
            public byte[] encryptKeyData(int keyIndex, PinpadLayout layout, byte[] response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                byte[] _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(keyIndex);
                    if (layout != null) {
                        data.writeInt(1);
                        layout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // response is sent after the optional layout and returns as a new byte array.
                    data.writeByteArray(response);
                    this.remote.transact(57, data, reply, 0);
                    reply.readException();
                    _result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public byte[] getPinData(int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                byte[] _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(status);
                    this.remote.transact(14, data, reply, 0);
                    reply.readException();
                    _result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public boolean isCardPresent(PinpadLayout layout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    if (layout != null) {
                        data.writeInt(1);
                        layout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(47, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public List<CardInfo> listCards(byte dataType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                List<CardInfo> _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeByte(dataType);
                    this.remote.transact(32, data, reply, 0);
                    reply.readException();
                    // Each element is rebuilt through CardInfo.CREATOR, and a -1 count yields
                    // null.
                    _result = reply.createTypedArrayList(CardInfo.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public boolean isEnabled(int keyLo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(keyLo);
                    this.remote.transact(22, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public boolean checkSignature(byte[] signature) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeByteArray(signature);
                    this.remote.transact(41, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public boolean verifyCard(PinpadLayout inLayout, PinpadLayout outLayout, int altKeyIndex, PinpadKeyInfo keyInfo, byte[] bytes, byte[] hints) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    if (inLayout != null) {
                        data.writeInt(1);
                        inLayout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (outLayout != null) {
                        data.writeInt(1);
                        outLayout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // altKeyIndex sits between outLayout and keyInfo, matching the Stub's read for
                    // code 48.
                    data.writeInt(altKeyIndex);
                    if (keyInfo != null) {
                        data.writeInt(1);
                        keyInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeByteArray(bytes);
                    data.writeByteArray(hints);
                    this.remote.transact(48, data, reply, 0);
                    reply.readException();
                    // Only the boolean comes back; none of the sent objects are read back.
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public boolean reset() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    this.remote.transact(28, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public boolean authenticate(int recoveryId, PinpadLayout inLayout, int altKeyIndex, PinpadKeyInfo keyInfo, byte[] bytes, byte[] operations) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean bl;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(recoveryId);
                    if (inLayout != null) {
                        data.writeInt(1);
                        inLayout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // altKeyIndex follows the optional layout and precedes the optional key info,
                    // as the Stub expects for code 71.
                    data.writeInt(altKeyIndex);
                    if (keyInfo != null) {
                        data.writeInt(1);
                        keyInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeByteArray(bytes);
                    data.writeByteArray(operations);
                    this.remote.transact(71, data, reply, 0);
                    reply.readException();
                    bl = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return bl;
            }

            @Override
            public int readCardData(byte dataType, Bundle args, byte[] bytes, byte[] operations, DecodeResult result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    // dataType is a single byte followed by the optional Bundle and two arrays.
                    data.writeByte(dataType);
                    if (args != null) {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeByteArray(bytes);
                    data.writeByteArray(operations);
                    this.remote.transact(75, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                    // result is filled after the int return value, so the caller passes a non-null
                    // DecodeResult.
                    if (reply.readInt() != 0) {
                        result.readFromParcel(reply);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public byte[] getCardData(PinpadLayout layout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                byte[] _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    if (layout != null) {
                        data.writeInt(1);
                        layout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(50, data, reply, 0);
                    reply.readException();
                    _result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public byte[] encryptPin(int keyIndex, int targetSlot, int format, byte[] authData, byte[] operations) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                byte[] _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(keyIndex);
                    // The three ints go in the order keyIndex, targetSlot, format, and the Stub
                    // reads them with inline left-to-right calls.
                    data.writeInt(targetSlot);
                    data.writeInt(format);
                    data.writeByteArray(authData);
                    data.writeByteArray(operations);
                    this.remote.transact(15, data, reply, 0);
                    reply.readException();
                    _result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public byte[] decryptPin(int keyIndex, int altKeyIndex, byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                byte[] _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    data.writeInt(keyIndex);
                    data.writeInt(altKeyIndex);
                    data.writeByteArray(bytes);
                    this.remote.transact(44, data, reply, 0);
                    reply.readException();
                    _result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            @Override
            public byte[] calcMac(PinpadLayout inLayout, int keyIndex, int altKeyIndex, byte[] bytes, byte[] operations) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                byte[] _result;
                try {
                    data.writeInterfaceToken("com.brirara.apiservice.aidl.pinpad.UPinpad");
                    if (inLayout != null) {
                        data.writeInt(1);
                        inLayout.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // keyIndex and altKeyIndex follow the optional layout, then the data and
                    // operations arrays.
                    data.writeInt(keyIndex);
                    data.writeInt(altKeyIndex);
                    data.writeByteArray(bytes);
                    data.writeByteArray(operations);
                    this.remote.transact(51, data, reply, 0);
                    reply.readException();
                    _result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

        }
    }
}
