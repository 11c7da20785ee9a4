package app.auth;

import android.os.IBinder;

/** The caller's side of AuthService in another process: it holds the service's binder. */
public class AuthServiceProxy implements AuthService {
    private final IBinder remote;

    AuthServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
