package com.google.android.gms.auth.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import app.auth.AuthServiceClient;

/**
 * Stand-in of Play services' Auth entry (play-services-auth is not served here): the credentials
 * API, whose client is the in-tree app.auth.AuthServiceClient.
 */
public final class Auth {
    public static final class AuthCredentialsOptions implements Api.ApiOptions.Optional {
    }

    public static final Api.ClientKey<AuthServiceClient> CLIENT_KEY = new Api.ClientKey<>();

    public static final Api<AuthCredentialsOptions> CREDENTIALS_API = new Api<>("Auth.CREDENTIALS_API",
            new Api.AbstractClientBuilder<AuthServiceClient, AuthCredentialsOptions>() {
                @Override
                public AuthServiceClient buildClient(Context context, Looper looper, ClientSettings settings, AuthCredentialsOptions options,
                                                     GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
                    return new AuthServiceClient(context, looper, settings, options, callbacks, listener);
                }
            }, CLIENT_KEY);

    private Auth() {
    }
}
