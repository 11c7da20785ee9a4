/*
 * Declares a binder interface with no methods of its own, identified by one descriptor string,
 * plus a Stub and Proxy pair. Stub.asInterface returns null for a null binder. It returns the
 * binder's local object when that object already implements FlagProvider for this descriptor.
 * Otherwise it wraps the remote binder in a Proxy. Stub and Proxy pass the same descriptor to
 * their base classes.
 */
package app.flags;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.stable.zza;
import com.google.android.gms.internal.stable.zzb;

public interface FlagProvider extends IInterface {
    public abstract static class Stub extends zzb implements FlagProvider {

        public Stub() {
            super("com.google.android.gms.flags.IFlagProvider");
        }

        public static FlagProvider asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
            if (queryLocalInterface instanceof FlagProvider) {
                return (FlagProvider) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        public static class Proxy extends zza implements FlagProvider {
            Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.flags.IFlagProvider");
            }
        }
    }
}
