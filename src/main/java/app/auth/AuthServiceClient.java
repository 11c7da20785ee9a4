/*
 * Connects to a Google Play services auth service through the GmsClient framework. The overrides
 * supply the start action, the service descriptor, a minimum service version and an extras Bundle
 * for the service request. createServiceInterface turns the bound IBinder into an AuthService, and
 * requiresSignIn reads the ClientSettings given at construction.
 */
package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.GmsClient;

public final class AuthServiceClient extends GmsClient {
    private final Bundle extras;

    public AuthServiceClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings settings, com.google.android.gms.auth.api.Auth.AuthCredentialsOptions options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failureListener) {
        super(context, looper, 16, settings, callbacks, failureListener);
        // Only a null options argument completes construction, leaving an empty extras Bundle; any
        // other value throws NoSuchMethodError after the superclass constructor has already run.
        if (options == null) {
            this.extras = new Bundle();
            return;
        }
        throw new NoSuchMethodError();
    }

    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        // Returns the Bundle created in the constructor itself, not a new one, so anything added
        // to it stays for later requests.
        return this.extras;
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public final boolean requiresSignIn() {
        com.google.android.gms.common.internal.ClientSettings settings = getClientSettings();
        // True only when settings.getAccountName() is non-empty and the set returned for that key is non-empty.
        return (TextUtils.isEmpty(settings.getAccountName()) || settings.getApplicableScopes(com.google.android.gms.auth.api.Auth.CREDENTIALS_API).isEmpty()) ? false : true;
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder != null) {
            // Within one process, queryLocalInterface returns the registered local object, which
            // is used directly; otherwise calls go through an AuthServiceProxy that wraps the
            // binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
            if (queryLocalInterface instanceof AuthService) {
                return (AuthService) queryLocalInterface;
            }
            return new AuthServiceProxy(iBinder);
        }
        // A null binder yields null rather than a proxy.
        return null;
    }
}
