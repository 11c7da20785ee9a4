/*
 * Defines a three-call remote beeper interface and the Binder code that carries those calls
 * between processes. A caller turns an IBinder into a Beeper with asInterface, which returns the
 * local object when it lives in the same process and a BeeperProxy otherwise. The proxy writes the
 * interface descriptor and the arguments into a Parcel and sends them under a fixed code: beep is
 * 1, stop is 2 and beepWithInterval is 3. onTransact in a concrete BeeperStub subclass checks the
 * descriptor, reads the arguments back in the same order and calls the matching method, so proxy
 * and stub must agree on both the codes and the argument order.
 */
package beeper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface Beeper extends IInterface {
    void beep(int beepSecond) throws RemoteException;

    void beepWithInterval(int on, int off);

    void stop();

    abstract class BeeperStub extends Binder implements Beeper {
        /**
         * Written first into every request and checked by enforceInterface on receipt, so a parcel
         * meant for another interface is rejected; it is also the key under which the stub
         * registers itself for same-process lookup.
         */
        private static final String DESCRIPTOR = "com.brirara.apiservice.aidl.beeper.UBeeper";

        private static class BeeperProxy implements Beeper {
            /**
             * Fallback used by the proxy methods only when transact returns false and this field
             * is non-null.
             */
            public static Beeper defaultImpl;
            private IBinder remote;

            public IBinder asBinder() {
                return this.remote;
            }

            BeeperProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public void beep(int beepSecond) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BeeperStub.DESCRIPTOR);
                    obtain.writeInt(beepSecond);
                    // Code 1 must match the beep branch in onTransact; flags 0 makes this a
                    // blocking call that waits for the reply parcel.
                    boolean transact = this.remote.transact(1, obtain, obtain2, 0);
                    if (!transact && BeeperStub.getDefaultImpl() != null) {
                        BeeperStub.getDefaultImpl().beep(beepSecond);
                    } else {
                        // readException rethrows any exception the remote side recorded in the
                        // reply; it also runs when transact returns false and no default
                        // implementation is set.
                        obtain2.readException();
                    }
                } finally {
                    // Both parcels come from a pool and go back to it here, even when transact or
                    // readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void beepWithInterval(int on, int off) {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BeeperStub.DESCRIPTOR);
                    obtain.writeInt(on);
                    // on is written before off, which matches the left-to-right reads in
                    // onTransact.
                    obtain.writeInt(off);
                    boolean transact = this.remote.transact(3, obtain, obtain2, 0);
                    if (!transact && BeeperStub.getDefaultImpl() != null) {
                        BeeperStub.getDefaultImpl().beepWithInterval(on, off);
                    } else {
                        obtain2.readException();
                    }
                } catch (RemoteException e) {
                    // this method declares no checked exception
                    e.printStackTrace();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void stop() {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(BeeperStub.DESCRIPTOR);
                    // stop sends only the descriptor, under code 2.
                    boolean transact = this.remote.transact(2, obtain, obtain2, 0);
                    if (!transact && BeeperStub.getDefaultImpl() != null) {
                        BeeperStub.getDefaultImpl().stop();
                    } else {
                        obtain2.readException();
                    }
                } catch (RemoteException e) {
                    // this method declares no checked exception
                    e.printStackTrace();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static Beeper getDefaultImpl() {
            return BeeperProxy.defaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        public BeeperStub() {
            // Registers this object under DESCRIPTOR, so that queryLocalInterface in asInterface
            // can find it in the same process and skip marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        public static Beeper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A non-null local result that is not a Beeper also falls back to a proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof Beeper)) ? new BeeperProxy(iBinder) : (Beeper) queryLocalInterface;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String str = DESCRIPTOR;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // For this one code the reply carries only the descriptor string, with no
                        // exception header, and the request parcel is never read.
                        if (i != 1598968902) {
                            // Any other code is handed to the Binder base implementation.
                            return super.onTransact(i, parcel, parcel2, i2);
                        }
                        parcel2.writeString(str);
                        return true;
                    }
                    parcel.enforceInterface(str);
                    // Java evaluates arguments from left to right, so the first readInt becomes on
                    // and the second becomes off, in the order the proxy wrote them.
                    beepWithInterval(parcel.readInt(), parcel.readInt());
                } else {
                    parcel.enforceInterface(str);
                    stop();
                }
            } else {
                parcel.enforceInterface(str);
                beep(parcel.readInt());
            }
            // Marks the reply as exception-free, for the proxy's readException, after any of the
            // three calls returns normally.
            parcel2.writeNoException();
            return true;
        }
    }
}
