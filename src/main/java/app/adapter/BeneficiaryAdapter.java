/*
 * Lists saved beneficiaries in a RecyclerView and runs the money-transfer and delete flows from
 * each row. Tapping a row fills the shared transfer dialog with that beneficiary and stores its
 * index in selectedIndex. Tapping the row's delete area stores the index and opens the delete
 * dialog. The dialogs' submit and yes buttons show the list activity's progress dialog and then
 * call transferMoney or deleteBeneficiary, which post through ApiService with Retrofit and read
 * selectedIndex again when the reply arrives. The auth key, user and sender ids, token, PIN status
 * and progress dialog come from static fields of Beneficiary_list and Remitter_number, so those
 * fields must be set before any row is tapped.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;

import com.app.mobipaisa.Activity.Beneficiary_list;
import com.app.mobipaisa.Activity.Remitter_number;
import com.app.mobipaisa.Activity.Thankyou_moneyTransfer;
import com.app.mobipaisa.Dto.Request.delete_benef_dto;
import com.app.mobipaisa.Dto.Request.paymenttransfer_dto;
import com.app.mobipaisa.Dto.Response.delete_benefres_dto;
import com.app.mobipaisa.Dto.Response.paymnet_transferres_dto;
import com.app.mobipaisa.Dto.Response.remitter_detailsres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.List;

import utils.DebouncedClickListener;
import utils.FontUtil;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeneficiaryAdapter extends RecyclerView.Adapter<BeneficiaryAdapter.BeneficiaryViewHolder> {

    Context context;
    /**
     * This is the caller's own list object, not a copy, so when deleteBeneficiary removes an item
     * the caller's list shrinks too.
     */
    List<remitter_detailsres_dto.BeneficiaryList> beneficiaries;
    /**
     * Finished after a successful transfer, so the thank-you screen takes the list screen's place.
     */
    Beneficiary_list activity;

    /**
     * selectedMode is set by the spinner listener. transferPin starts empty and is overwritten
     * only when PIN entry is on. userCode is read again on every row tap.
     */
    String selectedMode, transferPin = "", userCode;
    /**
     * Position of the last tapped row, whether for a transfer or a delete. Both network callbacks
     * index beneficiaries with it, so it must still point at the same item when the reply arrives.
     */
    int selectedIndex;

    /**
     * Each onCreateViewHolder call builds new dialogs, so these fields hold the dialogs made for
     * the latest view holder.
     */
    TransferDialog transferDialog;
    PinDialog pinDialog;
    DeleteDialog deleteDialog;


    public BeneficiaryAdapter(Context context, List<remitter_detailsres_dto.BeneficiaryList> beneficiaries, Beneficiary_list activity) {
        this.context = context;
        this.beneficiaries = beneficiaries;
        this.activity = activity;
    }

    /**
     * Holds one row's views. rootLayout opens the transfer dialog and deleteContainer opens the
     * delete dialog.
     */
    public class BeneficiaryViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        TextView nameText, accountText, ifscText, deleteLabel;
        RelativeLayout deleteContainer;
        ImageView icon;

        public BeneficiaryViewHolder(View itemView) {
            super(itemView);

            rootLayout = (LinearLayout) itemView.findViewById(R.id.rl);
            nameText = (TextView) itemView.findViewById(R.id.amountRangeTv);
            accountText = (TextView) itemView.findViewById(R.id.acc);
            ifscText = (TextView) itemView.findViewById(R.id.mobile);
            deleteContainer = (RelativeLayout) itemView.findViewById(R.id.delete);
            deleteLabel = (TextView) itemView.findViewById(R.id.del);
            icon = (ImageView) itemView.findViewById(R.id.img);

        }
    }

    @Override
    public BeneficiaryViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.beneficiary_customlist_, parent, false);

        FontUtil.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Dialogs are rebuilt for every new view holder. Because the dialog view fields are
        // static, the latest construction also replaces the views that those names refer to.
        pinDialog = new PinDialog(parent.getContext(), R.style.ThemeDialogCustom);

        transferDialog = new TransferDialog(parent.getContext(), R.style.ThemeDialogCustom);
        // The slide animation and always-visible keyboard apply only to the transfer dialog; the
        // other dialogs keep the theme's settings.
        transferDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        transferDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        deleteDialog = new DeleteDialog(parent.getContext(), R.style.ThemeDialogCustom);

        return new BeneficiaryViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return beneficiaries.size();
    }

    /**
     * Besides filling the row, every bind registers the listeners of the shared dialogs again.
     * Those listeners read selectedIndex rather than position, so the row tapped last decides
     * which beneficiary they act on.
     */
    @Override
    public void onBindViewHolder(final BeneficiaryViewHolder holder, final int position) {

        holder.nameText.setText(beneficiaries.get(position).getName());
        holder.accountText.setText(beneficiaries.get(position).getAccount());
        holder.ifscText.setText(beneficiaries.get(position).getIfsc());

        holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
        holder.accountText.setTextColor(context.getResources().getColor(R.color.black));
        holder.ifscText.setTextColor(context.getResources().getColor(R.color.txtgrey));

        holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_next));

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound. After a delete, notifyDataSetChanged
                // rebinds the rows, so the captured values match the shortened list.
                selectedIndex = position;

                userCode= NetworkUtils.getUserCode(context);

                // The PIN field is shown only when the list screen reports the status "on". The
                // submit handler uses the same check to require and send the PIN.
                if(Beneficiary_list.transferPinStatus.contentEquals("on")){
                    transferDialog.pinLayout.setVisibility(View.VISIBLE);
                }
                else{
                    transferDialog.pinLayout.setVisibility(View.GONE);
                }

                transferDialog.amountRangeText.setText(beneficiaries.get(position).getName());
                transferDialog.mobileText.setText(beneficiaries.get(position).getMobile());
                transferDialog.accountText.setText(beneficiaries.get(position).getAccount());
                transferDialog.ifscText.setText(beneficiaries.get(position).getIfsc());
                transferDialog.show();

                // Focus is requested after show, so the keyboard opened by the dialog types into
                // the amount field.
                transferDialog.amountInput.requestFocus();
            }
        });

        holder.deleteContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = position;
                deleteDialog.show();
            }
        });


        transferDialog.modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen item's display text; transferMoney sends this string unchanged
                // as the mode.
                selectedMode = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        transferDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferDialog.dismiss();
            }
        });

        transferDialog.submitButton.setOnClickListener(new DebouncedClickListener(1500L) {
            @Override
            public void onDebouncedClick(View v) {
                // Checks run in order: empty amount, then a missing PIN when PIN entry is on, then
                // connectivity. Only when all pass is the progress dialog shown and the request
                // sent. The amount is sent as typed, with no numeric check here.
                if(transferDialog.amountInput.getText().toString().isEmpty()){
                    Toast.makeText(context, "Enter some amount", Toast.LENGTH_SHORT).show();
                }
                else if(Beneficiary_list.transferPinStatus.contentEquals("on") && transferDialog.pinInput.getText().toString().isEmpty()){
                    Toast.makeText(context, "Enter transfer PIN", Toast.LENGTH_SHORT).show();
                }
                else{
                    if(NetworkUtils.isConnected(context)){

                        if(Beneficiary_list.transferPinStatus.contentEquals("on")){
                            transferPin = transferDialog.pinInput.getText().toString();
                        }

                        // Shown before the call. transferMoney's callbacks cancel it on an empty
                        // body, on "Success", on "Fail" and on a network failure.
                        Beneficiary_list.progressDialog.show();

                        transferMoney(transferPin);
                    }
                    else{
                        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        deleteDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        deleteDialog.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        deleteDialog.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete dialog closes before the request is sent, so the later dismiss in
                // deleteBeneficiary's callback finds it already closed.
                deleteDialog.dismiss();

                Beneficiary_list.progressDialog.show();
                deleteBeneficiary();
            }
        });
    }


    /**
     * Transfer form. Its view fields are static, so they point at the views of the TransferDialog
     * constructed most recently in the process, which is the one the adapter's transferDialog
     * field also holds after onCreateViewHolder.
     */
    public static class TransferDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static LinearLayout pinLayout;
        public static TextView amountRangeText, mobileText, accountText, ifscText;
        public static Spinner modeSpinner;
        public static ArrayAdapter modeAdapter;
        public static EditText amountInput, pinInput;
        public static Button submitButton;


        public TransferDialog(Context activity, int theme) {
            super(activity, theme);

            setContentView(R.layout.dialog_money_transfer);

            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) findViewById(R.id.back);

            pinLayout = (LinearLayout) findViewById(R.id.pinrl);
            amountRangeText = (TextView) findViewById(R.id.amountRangeTv);
            mobileText = (TextView) findViewById(R.id.mob);
            accountText = (TextView) findViewById(R.id.acc);
            ifscText = (TextView) findViewById(R.id.ifsc);
            modeSpinner = (Spinner) findViewById(R.id.mode);
            amountInput = (EditText) findViewById(R.id.amt);
            pinInput = (EditText) findViewById(R.id.pin);
            submitButton = (Button) findViewById(R.id.submit);

            // Spinner items come from the R.array.mode string array; the text of the selected item
            // becomes selectedMode.
            modeAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, activity.getResources().getStringArray(R.array.mode));
            modeAdapter.setDropDownViewResource(R.layout.outer_spinner);
            modeSpinner.setAdapter(modeAdapter);
        }
    }


    public static class PinDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static TextInputEditText amountInput;
        public static Button transferButton;

        public PinDialog(Context activity, int theme) {
            super(activity, theme);

            setContentView(R.layout.dialog_pin);

            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) findViewById(R.id.back);

            transferButton = (Button) findViewById(R.id.transferBtn);
            amountInput = (TextInputEditText) findViewById(R.id.amount_edt);

        }
    }


    /**
     * Yes/no confirmation; yes starts deleteBeneficiary for selectedIndex. Like TransferDialog's,
     * its view fields are static.
     */
    public static class DeleteDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static Button yesButton, noButton;

        public DeleteDialog(Context activity, int theme) {
            super(activity, theme);

            setContentView(R.layout.dialog_delete);

            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) findViewById(R.id.back);

            yesButton = (Button) findViewById(R.id.yes);
            noButton = (Button) findViewById(R.id.no);
        }
    }

    /**
     * Builds the payment request from the selected beneficiary, the typed amount, selectedMode,
     * the pin argument and session values held statically by Beneficiary_list and Remitter_number,
     * then enqueues it. Retrofit on Android delivers these callbacks on the main thread, which is
     * why they can touch dialogs and views directly.
     */
    private void transferMoney(String pin){

        HashMap<String, String> header=new HashMap<>();
        // The auth key travels in a header named Authentication, passed to the ApiService call as
        // a map.
        header.put("Authentication",Beneficiary_list.authKey);

        ApiService apiService= RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        paymenttransfer_dto.MOBILEAPPLICATION mobileapplicationdto=
                new paymenttransfer_dto.MOBILEAPPLICATION(Beneficiary_list.userId,Remitter_number.senderNumber,
                        beneficiaries.get(selectedIndex).getId(), beneficiaries.get(selectedIndex).getName(),
                        beneficiaries.get(selectedIndex).getIfsc(), beneficiaries.get(selectedIndex).getAccount(),
                        transferDialog.amountInput.getText().toString(),
                        selectedMode,pin,
                        Beneficiary_list.senderId, Beneficiary_list.tokenNumber, userCode);

        paymenttransfer_dto dto= new paymenttransfer_dto(mobileapplicationdto);

        apiService.paymentTransfer(header,dto).enqueue(new Callback<paymnet_transferres_dto>() {
            @Override
            public void onResponse(Call<paymnet_transferres_dto> call, Response<paymnet_transferres_dto> response) {
                // A response with no body only closes the progress dialog.
                paymnet_transferres_dto resdto=response.body();
                if(resdto == null){
                    Beneficiary_list.progressDialog.cancel();
                    return;
                }

                // The outcome is read from the response string. "Success" and "Fail" each have
                // their own branch, and the comparison is exact and case-sensitive.
                if(resdto.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // commit writes the new balance synchronously, so it is stored before the list
                    // activity finishes.
                    Beneficiary_list.preferences.edit().putString("currentBalance", resdto.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    resdto.getMOBILEAPPLICATION().getMessage();

                    Beneficiary_list.progressDialog.cancel();

                    transferDialog.dismiss();

                    // The beneficiary details are read from the list before the activity finishes.
                    // The whole response goes along as the details extra, which requires the
                    // response type to be Serializable or Parcelable.
                    Intent i=new Intent(context, Thankyou_moneyTransfer.class);
                    i.putExtra("name",beneficiaries.get(selectedIndex).getName());
                    i.putExtra("acc",beneficiaries.get(selectedIndex).getAccount());
                    i.putExtra("mob",beneficiaries.get(selectedIndex).getMobile());
                    i.putExtra("ifsc",beneficiaries.get(selectedIndex).getIfsc());
                    i.putExtra("details", resdto);
                    // NEW_TASK lets startActivity work even when context is not an Activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);

                    activity.finish();
                }
                else if(resdto.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    // On "Fail", the server's message is shown in a snackbar on the list screen
                    // and the transfer form closes.
                    String msg = resdto.getMOBILEAPPLICATION().getMessage();

                    Beneficiary_list.progressDialog.cancel();
                    transferDialog.dismiss();
                    SnackbarUtil.show(Beneficiary_list.rootLayout, msg, context);
                }
            }

            @Override
            public void onFailure(Call<paymnet_transferres_dto> call, Throwable t) {
                // A network error closes the form and shows the throwable's message, which can be
                // null.
                Beneficiary_list.progressDialog.cancel();
                transferDialog.dismiss();
                SnackbarUtil.show(Beneficiary_list.rootLayout, t.getMessage(), context);
            }
        });

    }

    /**
     * Sends a delete request for the beneficiary at selectedIndex. The beneficiary is identified
     * by its id together with the user id, sender number, sender id and token from the static
     * session fields.
     */
    private void deleteBeneficiary(){

        HashMap<String, String> header=new HashMap<>();
        header.put("Authentication",Beneficiary_list.authKey);

        ApiService apiService= RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);

        delete_benef_dto.MOBILEAPPLICATION mobileapplicationdto=
                new delete_benef_dto.MOBILEAPPLICATION( Beneficiary_list.userId, Remitter_number.senderNumber,
                        beneficiaries.get(selectedIndex).getId(), Beneficiary_list.senderId, Beneficiary_list.tokenNumber);

        delete_benef_dto dto= new delete_benef_dto(mobileapplicationdto);

        apiService.deleteBeneficiary(header,dto).enqueue(new Callback<delete_benefres_dto>() {
            @Override
            public void onResponse(Call<delete_benefres_dto> call, Response<delete_benefres_dto> response) {
                delete_benefres_dto resdto=response.body();
                if(resdto == null){
                    Beneficiary_list.progressDialog.cancel();
                    return;
                }

                String msg;

                if(resdto.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    msg = resdto.getMOBILEAPPLICATION().getMessage();

                    // Removing by index and then calling notifyDataSetChanged rebinds every row,
                    // which refreshes each row's captured position. For example, deleting index 1
                    // of three rows moves the old third row to index 1, and its listeners then use
                    // 1.
                    beneficiaries.remove(selectedIndex);

                    notifyDataSetChanged();
                }
                else if(resdto.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    msg = resdto.getMOBILEAPPLICATION().getMessage();
                }
                else{
                    return;
                }

                // Reached only for "Success" and "Fail"; both share this cleanup and show the
                // server's message.
                Beneficiary_list.progressDialog.cancel();
                deleteDialog.dismiss();
                SnackbarUtil.show(Beneficiary_list.rootLayout, msg, context);
            }

            @Override
            public void onFailure(Call<delete_benefres_dto> call, Throwable t) {
                // On a network failure only the progress dialog is closed; no message is shown.
                Beneficiary_list.progressDialog.cancel();
            }
        });
    }
}
