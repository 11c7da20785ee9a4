/*
 * Lists UPI apps as rows with a label and icon; tapping a row while online shows a loading dialog,
 * closes Addmoney's app-picker dialog and posts a UPI token request. The reply goes to
 * UpiTokenCallback, which reads this adapter's progressDialog, upiDialog and context, fills the
 * dialog's amount texts and sets its pay and back listeners. onCreateViewHolder must run before
 * any click, because it creates both dialogs and loads the credentials the request sends. amounts
 * and icons are read at the same position, and the row count comes from amounts.
 */
package app.adapter;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.Addmoney;
import com.app.mobipaisa.Dto.Request.getupitoken_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;

import java.util.HashMap;
import java.util.List;

import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

public class UpiAmountAdapter extends RecyclerView.Adapter<UpiAmountAdapter.AmountViewHolder> {

    /**
     * Row labels; the label of the tapped row is also sent in the token request.
     */
    List<String> amounts;
    List<Drawable> icons;
    List<ComponentName> componentNames;
    Context context;
    SharedPreferences prefs;
    LoadingDialog progressDialog;
    /**
     * Read from the "Mypreference" store in onCreateViewHolder; each is null if its key was never
     * saved.
     */
    String TokenNum, authKey, userId;
    /**
     * Replaced on every onCreateViewHolder call, so UpiTokenCallback fills whichever dialog was
     * created last.
     */
    UpiDialog upiDialog;

    public UpiAmountAdapter(Context context_, List<String> amts, List<Drawable> icns, List<ComponentName> componentName) {
        context = context_;
        amounts = amts;
        componentNames = componentName;
        icons = icns;

    }

    /**
     * Each call recreates upiDialog and progressDialog and rereads the credentials, overwriting
     * the fields shared by all rows.
     */
    @Override
    public AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new AmountViewHolder that holds a View for each item in the RecyclerView
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upi_custom, parent, false);
        // Apply the custom font
        FontUtil.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Create and configure UpiDialog for payment confirmation
        upiDialog = new UpiDialog(parent.getContext(), R.style.ThemeDialogCustom);

        // Create and configure LoadingDialog for progress indication
        progressDialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // Get the authentication key, user ID, and token number from the shared preferences
        prefs = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Stored under the key "authoKey" and sent as the "Authentication" header.
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        TokenNum = prefs.getString("tokenNumber", null);


        return new AmountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AmountViewHolder holder, int position) {
        // Set the amount and icon of the UPI app
        holder.amountText.setText(amounts.get(position));
        // icons must have at least as many entries as amounts, since both use the same position.
        holder.iconView.setImageDrawable(icons.get(position));

        // Set on every bind, replacing the previous listener, so a recycled row acts on its
        // current position.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check if the network is available
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Show the loading dialog
                    progressDialog.show();
                    // Hide the UPI apps dialog
                    Addmoney.upiAppsDialog.dismiss();

                    // Sent after the loading dialog is shown; UpiTokenCallback cancels it on
                    // failure, on an empty body, and on "Success" or "Fail" replies.
                    loadUpiToken(position);

                } else {
                    // Show a snackbar with an error message
                    SnackbarUtil.showSnackbar(Addmoney.rootLayout, "No Internet Connection", context);
                }
            }
        });
    }

    /**
     * Builds the header and body and enqueues the call, returning at once; the result arrives
     * later in UpiTokenCallback.
     */
    private void loadUpiToken(int position) {
        // Create a map with the authentication key header
        HashMap<String, String> authMap = new HashMap<>();
        authMap.put("Authentication", authKey);

        // A new ApiService is created from RetrofitClientInstance on every request.
        final ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        // Create a DTO with the necessary information for the UPI payment
        getupitoken_dto.MOBILEAPPLICATION upitoken_mobileapplication = new getupitoken_dto.MOBILEAPPLICATION(userId, Addmoney.amountField.getText().toString(), amounts.get(position), "Yes", TokenNum);
        // The body carries userId, the text of Addmoney's amount field, the tapped row's label,
        // "Yes" and TokenNum.
        getupitoken_dto upitoken_dto = new getupitoken_dto(upitoken_mobileapplication);

        // The position is kept so ConfirmClickListener can pass it to Addmoney.launchUpiApp.
        apiService.upiTokenRequest(authMap, upitoken_dto).enqueue(new UpiTokenCallback(this, position));
    }

    @Override
    public int getItemCount() {
        return amounts.size();
    }

    public static class UpiDialog extends Dialog {
        /**
         * Static fields, so each new UpiDialog overwrites them with its own views and
         * UpiTokenCallback reaches the most recently constructed dialog through them.
         */
        public static Button payButton;
        public static RelativeLayout backLayout;
        public static TextView requestAmountText,chargeText,totalText;

        public UpiDialog(@NonNull Context context, int ThemeDialogCustom) {
            super(context,ThemeDialogCustom);
            // The layout must be set before the findViewById lookups below, or they return null.
            setContentView(R.layout.dialog_upi);
            FontUtil.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");


            payButton = findViewById(R.id.yes);
            backLayout = findViewById(R.id.back);
            requestAmountText = findViewById(R.id.rqamt);
            chargeText = findViewById(R.id.charge);
            totalText = findViewById(R.id.tot);

        }
    }

    public class AmountViewHolder extends RecyclerView.ViewHolder {
        TextView amountText;
        ImageView iconView;
        LinearLayout upiLayout;
        /**
         * The row's click target that starts the token request.
         */
        RelativeLayout rowLayout;

        public AmountViewHolder(View itemView) {
            super(itemView);
            amountText = itemView.findViewById(R.id.amountRangeTv);
            iconView = itemView.findViewById(R.id.icon);
            upiLayout = itemView.findViewById(R.id.upi);
            rowLayout = itemView.findViewById(R.id.rl);
        }
    }
}
