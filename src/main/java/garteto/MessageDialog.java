package garteto;

import android.app.Activity;
import android.app.AlertDialog;

/** The micro-ATM SDK's message dialog: the message and an OK that closes it, finishing the screen when asked. */
public class MessageDialog extends AlertDialog {
    public MessageDialog(final Activity activity, String message, final boolean finish) {
        super(activity);
        setMessage(message);
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "OK", (d, w) -> {
            dismiss();
            if (finish) activity.finish();
        });
    }
}
