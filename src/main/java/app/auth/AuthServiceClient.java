package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.internal.j_2;

public final class AuthServiceClient extends j_2 {
    private final Bundle extras;

    public AuthServiceClient(Context context, Looper looper, com.google.android.gms.common.internal.e_2 settings, com.google.android.gms.auth.api.c_2 options, f_2.b_2 callbacks, f_2.c_2 failureListener) {
        // The context, looper, settings and both listener arguments go straight to the superclass
        // together with the constant 16.
        super(context, looper, 16, settings, callbacks, failureListener);
        // Only null options are accepted. Any other value throws NoSuchMethodError, so extras is
        // always a new empty Bundle.
        if (options == null) {
            this.extras = new Bundle();
            return;
        }
        throw new NoSuchMethodError();
    }

    /**
     * Returns the same Bundle instance on every call.
     */
    @Override
    protected final Bundle F() {
        return this.extras;
    }

    @Override
    public final int n() {
        return 12451000;
    }

    @Override
    protected final String w() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public final boolean u() {
        com.google.android.gms.common.internal.e_2 settings = j0();
        // True only when settings.b() is non-empty and the set returned for that key is non-empty.
        return (TextUtils.isEmpty(settings.b()) || settings.e(com.google.android.gms.auth.api.b_2.c).isEmpty()) ? false : true;
    }

    @Override
    protected final String j() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    protected final IInterface l(IBinder iBinder) {
        // A null binder yields null. An in-process AuthService is used directly; any other binder
        // gets a proxy.
        if (iBinder != null) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
            if (queryLocalInterface instanceof AuthService) {
                return (AuthService) queryLocalInterface;
            }
            return new AuthServiceProxy(iBinder);
        }
        return null;
    }
}
