package app.adapter;

import android.view.View;

// Class that handles clicking on the back button in the UpiDialog
class DismissClickListener implements View.OnClickListener {
    /**
     * Goes through the callback to reach the adapter's current dialog.
     */
    final UpiTokenCallback callback; // Reference to the UpiTokenCallback

    // Constructor that takes the UpiTokenCallback as an argument
    DismissClickListener(UpiTokenCallback callback) {
        this.callback = callback;
    }

    // Method that handles clicking on the back button in the UpiDialog
    @Override
    public void onClick(View v) {
        // Dismiss the UpiDialog
        callback.adapter.upiDialog.dismiss();
    }
}
