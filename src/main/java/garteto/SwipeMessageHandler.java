package garteto;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Brings the Bluetooth manager's news to the main thread: 1002 and 1004 (reader gone or not ready)
 * tell the screen, 1063 and 1064 end the scan.
 */
public class SwipeMessageHandler extends Handler {
    private final SwipeController controller;

    public SwipeMessageHandler(SwipeController controller) {
        // The main looper runs every message on the UI thread, whatever thread sent it, so the
        // screen callbacks can touch views.
        super(Looper.getMainLooper());
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than these four are ignored.
        if (msg.what == 1002 || msg.what == 1004) {
            if (controller.callback != null) controller.callback.onDeviceNotReady();
        } else if ((msg.what == 1063 || msg.what == 1064) && controller.blueManager != null) {
            controller.blueManager.scanning = false;
        }
    }
}
