package garteto;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The micro-ATM SDK's dialog with options: "Cancel" (when cancel is set) closes the screen, "Retry"
 * (when repeat is set) and "OK" close the dialog.
 */
public class OptionsDialog extends AlertDialog {
    public OptionsDialog(final Activity activity, String message, boolean cancel, boolean repeat) {
        super(activity);
        setMessage(message);
        setCancelable(false);
        if (cancel) setButton(BUTTON_NEGATIVE, "Cancel", (d, w) -> {
            dismiss();
            activity.finish();
        });
        setButton(BUTTON_POSITIVE, repeat ? "Retry" : "OK", (d, w) -> dismiss());
    }
}
