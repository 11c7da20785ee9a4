package app.adapter;

import android.view.View;

import com.app.mobipaisa.Activity.Addmoney;
import com.app.mobipaisa.Dto.Response.upitokenres_dto;

// Class that handles clicking on the "Pay" button in the UpiDialog
class ConfirmClickListener implements View.OnClickListener {
    /**
     * Keeps the position of the clicked row so the activity can launch the matching UPI app.
     */
    final UpiTokenCallback callback; // Reference to the UpiTokenCallback
    /**
     * Keeps the token response exactly as received, for use when Pay is pressed.
     */
    final upitokenres_dto response; // Response from the UPI token request

    // Constructor that takes the UpiTokenCallback and response as arguments
    ConfirmClickListener(UpiTokenCallback callback, upitokenres_dto response) {
        this.callback = callback;
        this.response = response;
    }

    // Method that handles clicking on the "Pay" button in the UpiDialog
    @Override
    public void onClick(View v) {
        // Dismiss the UpiDialog
        callback.adapter.upiDialog.dismiss();
        // Hand the selected app position and the token response to the activity
        ((Addmoney) callback.adapter.context).launchUpiApp(callback.position, response);
    }
}
