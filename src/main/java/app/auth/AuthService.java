package app.auth;

import android.os.IInterface;

/** The auth service's binder interface ("com.google.android.gms.auth.api.internal.IAuthService") that AuthServiceClient connects to. */
public interface AuthService extends IInterface {
}
