package app.hex;

import android.util.Log;

/** The log that HexStringDecoder writes its failures to. */
public class Log2 {
    public static void log(String tag, String msg) {
        // This logs at error level, and a null msg is written as the text null.
        Log.e(tag, String.valueOf(msg));
    }
}
