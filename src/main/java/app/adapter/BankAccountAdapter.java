/*
 * Shows saved bank accounts as cards, each with IMPS, NEFT and delete buttons. IMPS and NEFT taps
 * go to optional listeners along with the row index and the whole list. A delete tap opens a
 * confirmation dialog, and its Yes button sends an asynchronous delete request. The account list
 * is a static field that each constructor replaces, and the dialog's buttons are static fields set
 * by whichever dialog was built last, so this state is shared across instances. Credentials, the
 * progress dialog and the snackbar root come from static fields on Payout, which must be set
 * before a delete is confirmed.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.Payout;
import com.app.mobipaisa.Dto.Request.getdeletebank_dto;
import com.app.mobipaisa.Dto.Response.account_payout_res;
import com.app.mobipaisa.Dto.Response.getupdatebankres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiService;

import utils.FontUtil;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankAccountAdapter extends RecyclerView.Adapter<BankAccountAdapter.BankViewHolder> {
    /**
     * Static, so every adapter instance, and any code reading BankAccountAdapter.accounts, sees
     * the list passed to the most recent constructor.
     */
    public static List<account_payout_res.UserAccount> accounts = new ArrayList<>();
    /**
     * Replaced in each onCreateViewHolder call; click handlers use whichever dialog was created
     * last.
     */
    DeleteBankDialog deleteDialog;
    Context context;
    Payout payoutActivity;
    private ImpsListener impsListener;
    private NeftListener neftListener;

    public BankAccountAdapter(Context context, List<account_payout_res.UserAccount> list, Payout payout) {
        this.context = context;
        // Stores the caller's list object itself, so removals made in deleteBank also change the
        // caller's list.
        accounts = list;
        this.payoutActivity = payout;
    }

    /**
     * Sends the delete request for one account and, on reply, updates the list and the Payout
     * screen; position is the adapter index captured when the row was bound.
     */
    private void deleteBank(String accountNumber, final int position) {
        HashMap<String, String> headers = new HashMap<>();
        // The auth key, user id and token are read from Payout's static fields at the moment the
        // request is built.
        headers.put("Authentication", Payout.authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getdeletebank_dto.MOBILEAPPLICATION mobileapplication = new getdeletebank_dto.MOBILEAPPLICATION(Payout.userId, accountNumber, Payout.tokenNumber);
        getdeletebank_dto request = new getdeletebank_dto(mobileapplication);
        Call<getupdatebankres_dto> call = apiService.deleteBankAccount(headers, request);
        Log.i("delBank", "delete bank request sent");
        Log.i("delBankurl--", "-----" + call.request().url());
        // enqueue runs the request in the background and delivers the callbacks on Android's main
        // thread, so the list and views can be changed inside them.
        call.enqueue(new Callback<getupdatebankres_dto>() {
            @Override
            public void onResponse(Call<getupdatebankres_dto> call, Response<getupdatebankres_dto> response) {

                getupdatebankres_dto getupdatebankres_dto = response.body();
                Log.i("delBank", new Gson().toJson(getupdatebankres_dto));
                // A null body, as Retrofit gives for a non-2xx reply, only closes the progress
                // dialog and shows no message.
                if (getupdatebankres_dto == null) {
                    Payout.progressDialog.cancel();
                    return;
                }
                // Only the exact strings "Success" and "Fail" are handled; for any other value
                // neither branch runs.
                if (getupdatebankres_dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Removes by the index captured at bind time, then redraws every row instead
                    // of animating a single removal.
                    accounts.remove(position);
                    notifyDataSetChanged();
                    String resmsg = getupdatebankres_dto.getMOBILEAPPLICATION().getMessage();
                    Payout.progressDialog.cancel();
                    // An exception thrown while showing the snackbar is caught and printed so it
                    // cannot escape the callback.
                    try {
                        SnackbarUtil.show(Payout.rootLayout, resmsg, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (getupdatebankres_dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    Payout.progressDialog.cancel();
                    String resmsg = getupdatebankres_dto.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackbarUtil.show(Payout.rootLayout, resmsg, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<getupdatebankres_dto> call, Throwable t) {
                // On a network or conversion failure, the throwable's message is shown and the
                // progress dialog is closed.
                SnackbarUtil.show(Payout.rootLayout, t.getMessage(), context);
                Payout.progressDialog.cancel();
            }
        });
    }

    /**
     * Passes the row index and the full list so the listener can read the chosen account; does
     * nothing when no listener has been set.
     */
    private void handleImpsClick(int i, View view) {
        if (impsListener != null) {
            impsListener.onImpsSelected(i, accounts);
        }
    }

    private void handleNeftClick(int i, View view) {
        if (neftListener != null) {
            neftListener.onNeftSelected(i, accounts);
        }
    }

    public void setNeftListener(NeftListener neftListener) {
        this.neftListener = neftListener;
    }

    /**
     * Fills the four text views from the account at index i and wires the three buttons; each
     * handler keeps i as it was at bind time.
     */
    @Override
    public void onBindViewHolder(final BankViewHolder bankViewHolder, final int i) {
        bankViewHolder.accountNameView.setText(accounts.get(i).getAccountName());
        bankViewHolder.accountNumberView.setText(accounts.get(i).getAccountNumber());
        bankViewHolder.ifscView.setText(accounts.get(i).getIfscCode());
        bankViewHolder.bankNameView.setText(accounts.get(i).getBankName());
        final BankAccountAdapter bankAccountAdapter = this;
        bankViewHolder.impsButton.setOnClickListener(view -> bankAccountAdapter.handleImpsClick(i, view));
        bankViewHolder.neftButton.setOnClickListener(view -> bankAccountAdapter.handleNeftClick(i, view));
        bankViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's buttons are shared by all rows, so bind the confirm action to this row when it opens
                DeleteBankDialog.yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BankAccountAdapter.this.deleteDialog.dismiss();
                        Payout.progressDialog.show();
                        // The progress dialog was shown just before this call, so the screen stays
                        // blocked until deleteBank's callback cancels it.
                        deleteBank(BankAccountAdapter.accounts.get(i).getAccountNumber(), i);

                    }
                });
                BankAccountAdapter.this.deleteDialog.show();
            }
        });
        // The back area and No button both only dismiss the dialog; they are set again on every
        // bind because the static views belong to the latest dialog.
        DeleteBankDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BankAccountAdapter.this.deleteDialog.dismiss();
            }
        });
        DeleteBankDialog.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BankAccountAdapter.this.deleteDialog.dismiss();
            }
        });
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates one card without attaching it; the parent is passed only for its layout
        // parameters.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bank_list_card, viewGroup, false);
        FontUtil.setDefaultFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Each new holder replaces the adapter's dialog, and that constructor overwrites the
        // static button fields, so the confirm handler is always set on the newest dialog's Yes
        // button.
        deleteDialog = new DeleteBankDialog(viewGroup.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        return new BankViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public void setImpsListener(ImpsListener impsListener2) {
        this.impsListener = impsListener2;
    }

    public interface ImpsListener {
        void onImpsSelected(int i, List<account_payout_res.UserAccount> list);
    }

    public interface NeftListener {
        void onNeftSelected(int i, List<account_payout_res.UserAccount> list);
    }

    /**
     * Confirmation dialog for deleting an account; its constructor publishes its back area and
     * Yes/No buttons as static fields, so callers reach the views of the most recently built
     * dialog.
     */
    public static class DeleteBankDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static Button yesButton;
        public static Button noButton;

        public DeleteBankDialog(Context context, int i) {
            super(context, i);
            setContentView(R.layout.dialog_deletebank);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = (RelativeLayout) findViewById(R.id.back);
            yesButton = (Button) findViewById(R.id.yes);
            noButton = (Button) findViewById(R.id.no);
        }
    }

    /**
     * Looks up the row's views once per inflated card, so binding does not search the layout
     * again.
     */
    public class BankViewHolder extends RecyclerView.ViewHolder {
        TextView accountNameView;
        TextView bankNameView;
        TextView accountNumberView;
        TextView ifscView;
        Button impsButton;
        Button neftButton;
        Button deleteButton;

        public BankViewHolder(View view) {
            super(view);
            this.bankNameView = (TextView) view.findViewById(R.id.bname);
            this.accountNumberView = (TextView) view.findViewById(R.id.acc);
            this.ifscView = (TextView) view.findViewById(R.id.ifsc);
            // The account holder's name goes into the view with id amountRangeTv.
            this.accountNameView = (TextView) view.findViewById(R.id.amountRangeTv);
            this.deleteButton = (Button) view.findViewById(R.id.delBtn);
            this.impsButton = (Button) view.findViewById(R.id.impsBtn);
            this.neftButton = (Button) view.findViewById(R.id.ntesBtn);
        }
    }
}
