/*
 * Receives the fingerprint result for the screen passed as context. startAuthentication starts a
 * scan with this object as its callback. A failed match shows a toast, and a success starts
 * SplashActivity, adding the "noti" extra when Lockscreen.notificationFlag is set, then finishes
 * the screen.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.Toast;

import com.app.mobipaisa.Activity.Lockscreen;
import com.app.mobipaisa.Activity.SplashActivity;

/**
 * Runs the fingerprint authentication of the entry gate; on success it opens the splash screen
 * as Lockscreen does, keeping the notification marker.
 */
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
    private final Context context;

    public FingerprintHandler(Context context) {
        this.context = context;
    }

    public void startAuthentication(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
        // The CancellationSignal is not kept, so nothing in this class cancels the scan. Flags are
        // 0 and the handler is null.
        manager.authenticate(cryptoObject, new CancellationSignal(), 0, this, null);
    }

    @Override
    public void onAuthenticationFailed() {
        Toast.makeText(context, "Fingerprint not recognised", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        Intent splashIntent = new Intent(context, SplashActivity.class);
        // The marker is passed on only while the flag is set; otherwise the splash screen opens
        // with no extra.
        if (Lockscreen.notificationFlag) {
            splashIntent.putExtra("noti", "notification");
        }
        // context must be an Activity for the finish cast that follows.
        context.startActivity(splashIntent);
        ((Activity) context).finish();
    }
}
