package app.adapter;

import com.app.mobipaisa.Activity.Addmoney;
import com.app.mobipaisa.Dto.Response.upitokenres_dto;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import utils.SnackbarUtil;

// Class that implements Callback interface for UPI token requests
class UpiTokenCallback implements Callback<upitokenres_dto> {
    /**
     * Holds the adapter to reach its dialogs and context after the response arrives.
     */
    final UpiAmountAdapter adapter; // Reference to the UpiAmountAdapter
    final int position; // The position of the item in the RecyclerView

    // Constructor that takes the UpiAmountAdapter and position as arguments
    UpiTokenCallback(UpiAmountAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // Callback method for when the request is successful
    @Override
    public void onResponse(Call<upitokenres_dto> call, Response<upitokenres_dto> response) {
        // Get the response body
        upitokenres_dto res_dto = response.body();
        if (res_dto == null) {
            // Cancel the loading dialog when there is no body to read
            adapter.progressDialog.cancel();
            return;
        }

        // Check if the response is "Success"
        if (res_dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
            // Cancel the loading dialog
            adapter.progressDialog.cancel();

            // Set the amount, charge, total, and button text in the UpiDialog
            adapter.upiDialog.requestAmountText.setText("₹ " + res_dto.getMOBILEAPPLICATION().getTransactionAmount());
            // Each amount is shown exactly as the server sends it, after a rupee sign, for example
            // "₹ 10".
            adapter.upiDialog.chargeText.setText("₹ " + res_dto.getMOBILEAPPLICATION().getTransactionCharge());
            adapter.upiDialog.totalText.setText("₹ " + res_dto.getMOBILEAPPLICATION().getTotalAmount());
            adapter.upiDialog.payButton.setText("Pay ₹ " + res_dto.getMOBILEAPPLICATION().getTotalAmount());

            // Hide the UPI apps dialog and show the UPI dialog
            Addmoney.upiAppsDialog.dismiss();
            // The apps dialog is dismissed again here, so it is closed even if it was reopened
            // while the request was running.
            adapter.upiDialog.show();

            // Set the click listeners for the back and pay buttons in the UpiDialog
            UpiAmountAdapter.UpiDialog.backLayout.setOnClickListener(new DismissClickListener(this));
            // The listeners are attached again on every success, replacing the earlier ones, so
            // Pay always carries the latest response.
            UpiAmountAdapter.UpiDialog.payButton.setOnClickListener(new ConfirmClickListener(this, res_dto));

        } else if (res_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
            // Cancel the loading dialog and display the error message
            adapter.progressDialog.cancel();
            // Any response other than "Success" or "Fail" leaves the loading dialog showing.
            String msg = res_dto.getMOBILEAPPLICATION().getMessage();
            // An exception from the snackbar is dropped, so a missing root layout does not crash
            // the callback.
            try {
                SnackbarUtil.showSnackbar(Addmoney.rootLayout, msg, adapter.context);
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    // Callback method for when the request fails
    @Override
    public void onFailure(Call<upitokenres_dto> call, Throwable t) {
        // Cancel the loading dialog
        adapter.progressDialog.cancel();
    }
}
