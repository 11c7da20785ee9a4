package core;

import android.util.Log;

/** The SDK's log: where app.event's parts report a field they could not write. */
public final class SdkLogger {
    private static final SdkLogger INSTANCE = new SdkLogger();

    public static SdkLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
