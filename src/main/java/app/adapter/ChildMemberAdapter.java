/*
 * Shows a list of child members as rows and, when a row is tapped, fills a shared member dialog.
 * From that dialog the user can change the member's auto-credit setting, switch the member active
 * or inactive, generate a password, transfer funds, open the profile editor, or browse paged
 * recharge and ledger reports. Each server action builds a request from the stored credentials and
 * the chosen member's id, then enqueues it through Retrofit. On "Success" or "Fail" the callback
 * updates the list or the dialogs and cancels one shared progress dialog. Dialog widgets, the
 * selected member, filters, date parameters, the page index and the report lists all live in
 * static fields, so onCreateViewHolder must run before onBindViewHolder, which wires listeners
 * onto those widgets.
 */
package app.adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.mobipaisa.Activity.Dashboard;
import com.app.mobipaisa.Dto.Request.getchildledgerrep_dto;
import com.app.mobipaisa.Dto.Request.getchildrecrep_dto;
import com.app.mobipaisa.Dto.Request.getfundtransfer_dto;
import com.app.mobipaisa.Dto.Request.getupdateuserstatus_dto;
import com.app.mobipaisa.Dto.Request.getuserpassword_dto;
import com.app.mobipaisa.Dto.Request.updateLimit_dto;
import com.app.mobipaisa.Dto.Response.getchildledgerrepres_dto;
import com.app.mobipaisa.Dto.Response.getchildlistres_dto;
import com.app.mobipaisa.Dto.Response.getchildrecrepres_dto;
import com.app.mobipaisa.Dto.Response.getfundtransferres_dto;
import com.app.mobipaisa.Dto.Response.getupdateLimitres_dto;
import com.app.mobipaisa.Dto.Response.getupdateuserstatusres_dto;
import com.app.mobipaisa.Dto.Response.getuserpasswordres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import utils.DebouncedClickListener;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import app.api.ApiService;
import app.fragments.ChildListFragment;
import app.fragments.EditProfileFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChildMemberAdapter extends RecyclerView.Adapter<ChildMemberAdapter.ChildViewHolder> {
    /**
     * The dialogs are created in onCreateViewHolder, once for each new holder, so each holder
     * creation replaces these with new instances, and the static widget fields with the newest
     * dialog's views.
     */
    MemberDialog memberDialog;
    GeneratePasswordDialog generatePasswordDialog;
    FundTransferDialog fundTransferDialog;
    RecordReportDialog recordReportDialog;
    LedgerReportDialog ledgerReportDialog;
    /**
     * The constructor assigns the list passed in to this static field. The adapter's own lookups,
     * every dialog listener and getItemCount therefore all read whichever list the most recently
     * built adapter received.
     */
    public static List<getchildlistres_dto.UserList> users;
    SharedPreferences preferences;
    /**
     * Index of the row last tapped. The save, edit, password, report and filter listeners read
     * this field instead of the bind index they were created with, so they act on the member the
     * dialog is showing.
     */
    int position;
    /**
     * Read from the "Mypreference" store in onCreateViewHolder. They stay null until a holder has
     * been created, and a key missing from the store also leaves them null, which is then sent in
     * headers and requests as is.
     */
    String authKey, userId, tokenNumber, outletName;
    /**
     * selectedUserId is set on each row tap and is the target of transferFunds. The others are
     * filled only by the edit tile's listener, just before EditProfileFragment is shown.
     */
    public static String selectedUserId, selectedName, selectedOutletName, selectedEmail, selectedAddress, selectedPincode;
    public static String slabId;
    public static String selectedSlabName;
    /**
     * The transfer tile resets this to "Credit" each time the transfer dialog opens. The debit
     * tile sets it to "Debit", and transferFunds sends whichever value it holds.
     */
    public static String transferType = "Credit";
    /**
     * An empty string is the unfiltered state. Opening the record report or refreshing it resets
     * both filters to empty, and a close chip resets its own filter, before a fresh page 0 is
     * requested.
     */
    static String statusFilter = "", mobileFilter = "";
    /**
     * Holds "Active" or "Deactive", taken from the spinner listener or from a row tap. It stays
     * null until one of those has run, and the save button sends whatever it currently holds.
     */
    static String typeFilter;
    ChildListFragment callback;
    LoadingDialog progressDialog;
    Context context;
    /**
     * Layout state saved on every scroll event by the pagination listeners. showLedgerList and
     * showRecordList restore it after swapping adapters, so the list does not jump back to the top
     * when a new page arrives.
     */
    Parcelable state;
    /**
     * Index of the next server page, shared by the record and ledger reports. Opening either
     * report, applying or clearing a filter, and refreshing all reset it to 0, and each "Success"
     * page response adds one.
     */
    static int pageNo;
    /**
     * The display strings feed the picker labels. The param strings are what the report requests
     * send, and each reset path sets them back to empty.
     */
    static String displayFromDate, displayToDate, fromDateParam = "", toDateParam = "";
    /**
     * Both report lists accumulate the pages received since their last reset. Each successful
     * response appends to its list, and the whole list is then handed to a new adapter.
     */
    static List<getchildrecrepres_dto.Record> recordList = new ArrayList<>();
    static List<getchildledgerrepres_dto.Record> ledgerList = new ArrayList<>();

    /**
     * Only stores the context, the list and the fragment. Dialogs, preferences and credentials are
     * set up later, in onCreateViewHolder.
     */
    public ChildMemberAdapter(Context context, List<getchildlistres_dto.UserList> users, ChildListFragment childListFragment) {
        this.context = context;
        this.users = users;
        this.callback = childListFragment;
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself; passing true
        // would add the view to the parent twice.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.child_customlist_, viewGroup, false);
        FontUtil.setDefaultFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Building a dialog reassigns its class's static widget fields, so after this call
        // MemberDialog.statusSwitch and the others point at this newest dialog's views.
        memberDialog = new MemberDialog(viewGroup.getContext(), R.style.ThemeDialogCustom);
        memberDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        generatePasswordDialog = new GeneratePasswordDialog(viewGroup.getContext(), R.style.ThemeDialogCustom);
        fundTransferDialog = new FundTransferDialog(viewGroup.getContext(), R.style.ThemeDialogCustom);
        recordReportDialog = new RecordReportDialog(viewGroup.getContext(), R.style.ThemeDialogCustom);
        ledgerReportDialog = new LedgerReportDialog(viewGroup.getContext(), R.style.ThemeDialogCustom);
        // One progress dialog serves every request. Each callback path that handles a response or
        // a failure cancels it.
        progressDialog = new LoadingDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        // Credentials are reread each time a holder is created, so a changed stored value is
        // picked up by rows created afterwards.
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        outletName = preferences.getString("outletName", null);

        // Only the record list is cleared here. The ledger list is cleared when its report opens,
        // is refreshed or is filtered.
        pageNo = 0;
        if (recordList != null) {
            recordList.clear();
        }
        return new ChildMemberAdapter.ChildViewHolder(view);
    }

    /**
     * Sends the new auto-credit type and limit for member userId1. On "Success" the item at index
     * i takes both values and notifyDataSetChanged rebinds every row, which is how the row's
     * amount and status texts change.
     */
    private void updateAutoCredit(final String userId1, String amount, final String type, final int i, TextView amt, TextView status) {
        HashMap<String, String> headers = new HashMap<>();
        // Every request in this adapter uses the same header name, carrying the stored auth key.
        headers.put("Authentication", authKey);
        ApiService service = RetrofitClientInstance.getRetrofitInstance()
                .create(ApiService.class);
        // The request carries both the logged-in user's id (userId) and the member being changed
        // (userId1), plus the stored token.
        updateLimit_dto.MOBILEAPPLICATION mobileapplication = new updateLimit_dto.MOBILEAPPLICATION(userId, userId1, type, amount, tokenNumber);
        Call<getupdateLimitres_dto> call = service.updateFundTransferLimit(headers,new updateLimit_dto(mobileapplication));
        call.enqueue(new Callback<getupdateLimitres_dto>() {
            @Override
            public void onResponse(Call<getupdateLimitres_dto> call, Response<getupdateLimitres_dto> response) {
                getupdateLimitres_dto userListRes = response.body();
                // Retrofit gives a null body for a non-2xx response. That path only cancels the
                // progress dialog, shows no message and leaves the list unchanged.
                if (userListRes == null) {
                    progressDialog.cancel();
                    return;
                }
                // Only the exact strings "Success" and "Fail" are handled. For any other response
                // value neither branch runs, including its cancel call.
                if (userListRes.getMobileApplication().getResponse().equals("Success")) {
                    progressDialog.cancel();
                    String message = userListRes.getMobileApplication().getMessage();
                    users.get(i).setAutoCredit(type);
                    users.get(i).setAutoCreditLimit(amount);
                    notifyDataSetChanged();
                    // The message goes on the member dialog's root because that dialog is still
                    // open while the limit is saved.
                    SnackbarUtil.show(MemberDialog.rootLayout, message, context);
                }

                else if (userListRes.getMobileApplication().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = userListRes.getMobileApplication().getMessage();
                    SnackbarUtil.show(MemberDialog.rootLayout, message, context);
                }
            }

            @Override
            public void onFailure(Call<getupdateLimitres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * Asks the server to toggle the member's status. The new state is taken from the response, not
     * from the switch, so the switch, the list item and the row text all end up matching the
     * server's reply.
     */
    final void updateUserStatus(final String userId1, final int i, TextView status) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService service = RetrofitClientInstance.getRetrofitInstance()
                .create(ApiService.class);

        getupdateuserstatus_dto.MOBILEAPPLICATION mobileapplication = new getupdateuserstatus_dto.MOBILEAPPLICATION(userId, userId1, tokenNumber);
        Call<getupdateuserstatusres_dto> call = service.updateUserStatus(headers,new getupdateuserstatus_dto(mobileapplication));
        call.enqueue(new Callback<getupdateuserstatusres_dto>() {
            @Override
            public void onResponse(Call<getupdateuserstatusres_dto> call, Response<getupdateuserstatusres_dto> response) {
                getupdateuserstatusres_dto userStatusRes = response.body();
                if (userStatusRes == null) {
                    progressDialog.cancel();
                    return;
                }
                String message, currentStatus;
                if (userStatusRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // On success the balance returned with the reply is saved under
                    // "currentBalance" with commit, which writes synchronously before the UI
                    // updates.
                    preferences.edit().putString("currentBalance", userStatusRes.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    message = userStatusRes.getMOBILEAPPLICATION().getMessage();
                    currentStatus = userStatusRes.getMOBILEAPPLICATION().getIsActive();
                    // "on" means active and is shown in green as "Active". Every other value is
                    // shown in red as "Cancelled".
                    if (currentStatus.contentEquals("on")) {
                        users.get(i).setIsActive(currentStatus);
                        // Setting the switch here overrides the toggle the user's tap already
                        // made, so a server answer of "off" unchecks the switch again.
                        MemberDialog.statusSwitch.setChecked(true);
                        status.setText("Active");
                        status.setTextColor(context.getResources().getColor(R.color.dgreen));
                    } else {
                        users.get(i).setIsActive(currentStatus);
                        MemberDialog.statusSwitch.setChecked(false);
                        status.setText("Cancelled");
                        status.setTextColor(context.getResources().getColor(R.color.red));
                    }
                    // The row text was already set directly just above; notifyDataSetChanged also
                    // rebinds it from the updated list item.
                    notifyDataSetChanged();
                    SnackbarUtil.show(MemberDialog.rootLayout, message, context);
                    progressDialog.cancel();

                }

                else
                if (userStatusRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    message = userStatusRes.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(MemberDialog.rootLayout, message, context);
                }

            }

            @Override
            public void onFailure(Call<getupdateuserstatusres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }


    /**
     * Asks the server to generate a password for member userId1. Only the returned message is
     * shown; nothing in the list changes.
     */
    private void changePassword(final String userId1) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService service = RetrofitClientInstance.getRetrofitInstance()
                .create(ApiService.class);

        getuserpassword_dto.MOBILEAPPLICATION mobileapplication = new getuserpassword_dto.MOBILEAPPLICATION(userId, userId1, tokenNumber);
        Call<getuserpasswordres_dto> call = service.generateUserPassword(headers,new getuserpassword_dto(mobileapplication));
        call.enqueue(new Callback<getuserpasswordres_dto>() {
            @Override
            public void onResponse(Call<getuserpasswordres_dto> call, Response<getuserpasswordres_dto> response) {
                getuserpasswordres_dto userListRes = response.body();
                if (userListRes == null) {
                    progressDialog.cancel();
                    return;
                }
                String message;
                // The balance is stored only on "Success", while the message below is shown for
                // both "Success" and "Fail".
                if (userListRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", userListRes.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                }
                if (userListRes.getMOBILEAPPLICATION().getResponse().equals("Success") || userListRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    message = userListRes.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(MemberDialog.rootLayout, message, context);
                }
            }

            @Override
            public void onFailure(Call<getuserpasswordres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }


    /**
     * Requests one ledger page for member userId1, using the current static pageNo and date range.
     * Results are appended to ledgerList.
     */
    private void loadLedgerPage(final String userId1) {
        // The page index is captured as text when the call is built. For example, pageNo 2 is sent
        // as "2", and the increment after success only affects the next request.
        final String pageNo1 = Integer.toString(pageNo);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService service = RetrofitClientInstance.getRetrofitInstance()
                .create(ApiService.class);

        // The date params are shared with the record report. Each report's open, refresh and
        // close-chip handlers reset them, so a range chosen in one does not carry into the other
        // through those paths.
        getchildledgerrep_dto.MOBILEAPPLICATION mobileapplication = new getchildledgerrep_dto.MOBILEAPPLICATION(userId, userId1, fromDateParam, toDateParam, pageNo1, tokenNumber);
        Call<getchildledgerrepres_dto> call = service.childLedgerReport(headers,new getchildledgerrep_dto(mobileapplication));
        call.enqueue(new Callback<getchildledgerrepres_dto>() {
            @Override
            public void onResponse(Call<getchildledgerrepres_dto> call, Response<getchildledgerrepres_dto> response) {
                getchildledgerrepres_dto userListRes = response.body();
                if (userListRes == null) {
                    progressDialog.cancel();
                    // Reopening the gate on a null body lets the next downward scroll retry the
                    // same page.
                    ledgerReportDialog.canLoadMore = true;
                    return;
                }
                // Any non-null response ends the refresh state set by the swipe listener.
                if (ledgerReportDialog.refreshFlag) {
                    ledgerReportDialog.refreshFlag = false;
                }

                if (userListRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", userListRes.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // Records are appended one by one to the static list, so earlier pages stay
                    // and the new page follows them.
                    for(int i=0;i<userListRes.getMOBILEAPPLICATION().getRecord().size();i++){
                        ledgerList.add(userListRes.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    showLedgerList(ledgerList);
                    // Incremented only on "Success". A page that fails is therefore requested
                    // again with the same index on the next trigger.
                    pageNo++;
                }

                else
                if (userListRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = userListRes.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(LedgerReportDialog.rootLayout, message, context);
                }
                // This is reopened on Success, Fail and a failure, paired with the scroll listener
                // setting it to false before the request. Without it, at most one further page
                // would ever load.
                ledgerReportDialog.canLoadMore = true;
            }

            @Override
            public void onFailure(Call<getchildledgerrepres_dto> call, Throwable t) {
                progressDialog.cancel();
                ledgerReportDialog.canLoadMore = true;
            }
        });
    }


    /**
     * Same flow as loadLedgerPage, for recharge records, with the mobile and status filters added
     * to the request.
     */
    private void loadRecordPage(final String userId1) {
        final String pageNo1 = Integer.toString(pageNo);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService service = RetrofitClientInstance.getRetrofitInstance()
                .create(ApiService.class);

        // Empty filter strings are sent as they are; the request always carries all eight values
        // in this order.
        getchildrecrep_dto.MOBILEAPPLICATION mobileapplication = new getchildrecrep_dto.MOBILEAPPLICATION(userId, userId1, fromDateParam, toDateParam, mobileFilter, statusFilter, pageNo1, tokenNumber);
        Call<getchildrecrepres_dto> call = service.childRechargeReport(headers,new getchildrecrep_dto(mobileapplication));
        call.enqueue(new Callback<getchildrecrepres_dto>() {
            @Override
            public void onResponse(Call<getchildrecrepres_dto> call, Response<getchildrecrepres_dto> response) {
                getchildrecrepres_dto userListRes = response.body();
                if (userListRes == null) {
                    progressDialog.cancel();
                    recordReportDialog.canLoadMore = true;
                    return;
                }
                if (recordReportDialog.refreshFlag) {
                    recordReportDialog.refreshFlag = false;
                }

                if (userListRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", userListRes.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    for(int i=0;i<userListRes.getMOBILEAPPLICATION().getRecord().size();i++){
                        recordList.add(userListRes.getMOBILEAPPLICATION().getRecord().get(i));
                    }
                    // Passing the whole accumulated list rebuilds the adapter with all pages so
                    // far, not only the new one.
                    showRecordList(recordList);
                    // The increment follows showRecordList, so the next scroll asks for the page
                    // after the one just shown.
                    pageNo++;
                }

                else
                if (userListRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = userListRes.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(RecordReportDialog.rootLayout, message, context);
                }
                recordReportDialog.canLoadMore = true;
            }

            @Override
            public void onFailure(Call<getchildrecrepres_dto> call, Throwable t) {
                progressDialog.cancel();
                recordReportDialog.canLoadMore = true;
            }
        });
    }


    /**
     * Two scroll listeners are attached for paged loading, in place of any earlier ones. userId1
     * is fixed when this is called, so later pages are asked for that user.
     */
    private void setupPagination(String userId1){
        // Clearing first matters because this runs on every bind and on each report open. Without
        // it, listeners would pile up and one scroll could start several loads for different
        // members.
        ledgerReportDialog.recyclerView.clearOnScrollListeners();
        recordReportDialog.recyclerView.clearOnScrollListeners();
        ledgerReportDialog.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView1, int dx, int dy) {
                // Saved on every scroll so that showLedgerList can put the view back where it was
                // after replacing the adapter.
                state=recyclerView1.getLayoutManager().onSaveInstanceState();
                Boolean isInternetPresent = NetworkUtils.isNetworkAvailable(context);
                // Only downward scrolls with a network check more pages; upward scrolls and layout
                // passes with dy of 0 do nothing.
                if(isInternetPresent && dy>0) {
                    ledgerReportDialog.visibleItemCount = ledgerReportDialog.layoutManager.getChildCount();
                    ledgerReportDialog.totalItemCount = ledgerReportDialog.layoutManager.getItemCount();
                    ledgerReportDialog.firstVisibleItem = ledgerReportDialog.layoutManager.findFirstVisibleItemPosition();
                    // Loads when the last visible row reaches the end. For example, 8 visible rows
                    // starting at position 12 with 20 items gives 8 + 12 = 20 >= 20, so it loads;
                    // starting at 11 gives 19 < 20, so it does not.
                    if (ledgerReportDialog.canLoadMore == true && (ledgerReportDialog.visibleItemCount + ledgerReportDialog.firstVisibleItem) >= ledgerReportDialog.totalItemCount) {
                        // The gate closes before the request so further scroll events cannot start
                        // a second load while this one is in flight; the ledger callbacks reopen
                        // it.
                        ledgerReportDialog.canLoadMore = false;
                        ledgerReportDialog.loadingLayout.setVisibility(View.VISIBLE);
                        if (NetworkUtils.isNetworkAvailable(context))
                            loadLedgerPage(userId1);
                        else
                            SnackbarUtil.show(ledgerReportDialog.rootLayout, "No Internet Connection", context);
                    }
                }
            }
        });


        // Mirror of the ledger listener, driving loadRecordPage and the record dialog's own gate,
        // counters and loading row.
        recordReportDialog.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView1, int dx, int dy) {
                state=recyclerView1.getLayoutManager().onSaveInstanceState();
                Boolean isInternetPresent = NetworkUtils.isNetworkAvailable(context);
                if(isInternetPresent && dy>0) {
                    recordReportDialog.visibleItemCount = recordReportDialog.layoutManager.getChildCount();
                    recordReportDialog.totalItemCount = recordReportDialog.layoutManager.getItemCount();
                    recordReportDialog.firstVisibleItem = recordReportDialog.layoutManager.findFirstVisibleItemPosition();
                    if (recordReportDialog.canLoadMore == true && (recordReportDialog.visibleItemCount + recordReportDialog.firstVisibleItem) >= recordReportDialog.totalItemCount) {
                        recordReportDialog.canLoadMore = false;
                        recordReportDialog.loadingLayout.setVisibility(View.VISIBLE);
                        if (NetworkUtils.isNetworkAvailable(context))
                            loadRecordPage(userId1);
                        else
                            SnackbarUtil.show(recordReportDialog.rootLayout, "No Internet Connection", context);
                    }
                }
            }
        });
    }


    /**
     * A new LedgerAdapter2 over the full accumulated list replaces the old adapter. Restoring the
     * saved state afterwards keeps the scroll position, which setAdapter alone would reset to the
     * top.
     */
    private void showLedgerList(List<getchildledgerrepres_dto.Record> records) {
        LedgerAdapter2 ap = new LedgerAdapter2(context, records);
        ledgerReportDialog.recyclerView.setAdapter(ap);
        progressDialog.cancel();
        // Hides the loading row that the scroll listener showed before the request.
        ledgerReportDialog.loadingLayout.setVisibility(View.GONE);
        ledgerReportDialog.recyclerView.getLayoutManager().onRestoreInstanceState(state);
    }


    /**
     * Same as showLedgerList, for recharge records with RechargeHistoryAdapter.
     */
    private void showRecordList(List<getchildrecrepres_dto.Record> records) {
        RechargeHistoryAdapter ap = new RechargeHistoryAdapter(context, records);
        recordReportDialog.recyclerView.setAdapter(ap);
        progressDialog.cancel();
        recordReportDialog.loadingLayout.setVisibility(View.GONE);
        recordReportDialog.recyclerView.getLayoutManager().onRestoreInstanceState(state);
    }


    /**
     * Reads the amount and remarks from the fund dialog at call time. The target is selectedUserId
     * from the last row tap, and the direction is transferType.
     */
    private void transferFunds() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService service = RetrofitClientInstance.getRetrofitInstance()
                .create(ApiService.class);

        getfundtransfer_dto.MOBILEAPPLICATION mobileapplication = new getfundtransfer_dto.MOBILEAPPLICATION(userId, selectedUserId, fundTransferDialog.amountEdit.getText().toString(), fundTransferDialog.remarksEdit.getText().toString(), transferType, tokenNumber);
        Call<getfundtransferres_dto> call = service.fundTransfer(headers,new getfundtransfer_dto(mobileapplication));
        call.enqueue(new Callback<getfundtransferres_dto>() {
            @Override
            public void onResponse(Call<getfundtransferres_dto> call, Response<getfundtransferres_dto> response) {
                getfundtransferres_dto fundTransRes = response.body();
                if (fundTransRes == null) {
                    progressDialog.cancel();
                    return;
                }
                String message;
                // On success a toast is used instead of a snackbar because both dialogs are
                // dismissed right after. The fragment is then replaced with a new
                // ChildListFragment so the list is loaded again.
                if (fundTransRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", fundTransRes.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    message = fundTransRes.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                    fundTransferDialog.dismiss();
                    memberDialog.dismiss();
                    ((Dashboard)context).replaceFragmentWithAnimationToBackStack(new ChildListFragment());
                }

                else
                if (fundTransRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                     message = fundTransRes.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.show(FundTransferDialog.rootLayout, message, context);
                }

            }

            @Override
            public void onFailure(Call<getfundtransferres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }


    // Sets the display text and the request value of the date; returns the short form.
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private static String formatFromDate(Calendar cal) {
        // On API 24 and up the label uses the short English month name, for example "dd-MMM-yyyy";
        // on older versions it is all digits, "dd-MM-yyyy".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            displayFromDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(cal.getTime());

        } else {

            displayFromDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(cal.getTime());
        }
        String myFormat = "dd-MMM";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        String myFormat2 = "dd-MM-yyyy";
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);
        // The request value is always "dd-MM-yyyy", whatever the API level. Locale.US keeps the
        // digits and month names the same on every device locale.
        fromDateParam = sdf2.format(cal.getTime());


        // The short "dd-MMM" form is what the caller stores in fromDate and shows in the range
        // text.
        return sdf.format(cal.getTime());
    }

    /**
     * Same steps as formatFromDate, writing displayToDate and toDateParam instead.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private static String formatToDate(Calendar cal) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            displayToDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(cal.getTime());

        } else {

            displayToDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(cal.getTime());
        }
        String myFormat = "dd-MMM";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        String myFormat2 = "dd-MM-yyyy";
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);
        toDateParam = sdf2.format(cal.getTime());
        return sdf.format(cal.getTime());
    }

    /**
     * Treats the text as seconds since the epoch and multiplies by 1000 for milliseconds, so "60"
     * becomes 60000. The cast needs a String, and text that is not a number makes parseLong throw
     * NumberFormatException.
     */
    public String formatDate(CharSequence s) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s) * 1000);
        // "dd-MMMM-yyyy" gives the full month name. The Calendar uses the device's default time
        // zone.
        return DateFormat.format("dd-MMMM-yyyy", cal).toString();
    }

    /**
     * Same seconds-to-milliseconds step as formatDate, formatted as 12-hour time with an AM/PM
     * marker and a trailing space.
     */
    public String formatTime(CharSequence s) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s) * 1000);
        return DateFormat.format("hh:mm a ", cal).toString();
    }


    /**
     * Fills the row, then registers listeners on every static dialog widget. setOnClickListener
     * replaces any earlier listener, so the most recent bind's listeners are the ones in effect,
     * and most of them look the member up through position rather than i.
     */
    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder childViewHolder, int i) {
        childViewHolder.outletNameText.setText(users.get(i).getOutletName());
        // The same timestamp is formatted twice, giving "date | time".
        childViewHolder.dateText.setText(formatDate(users.get(i).getAddDate()) + " | " + formatTime(users.get(i).getAddDate()));
        childViewHolder.amountRangeText.setText(users.get(i).getName());
        childViewHolder.mobileText.setText(users.get(i).getMobileNumber());
        if( users.get(i).getAutoCreditLimit()!=null){
            childViewHolder.amountText.setText("₹" + users.get(i).getAutoCreditLimit());}
        if(users.get(i).getAutoCredit()!=null){
            childViewHolder.statusAccountText.setText(users.get(i).getAutoCredit());}

        // getIsActive must not be null here; contentEquals would throw NullPointerException on a
        // null value.
        if (users.get(i).getIsActive().contentEquals("on")) {
            childViewHolder.statusText.setText("Active");
            childViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else {
            childViewHolder.statusText.setText("Cancelled");
            childViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        }

        childViewHolder.balanceText.setText("Balance: ₹" + users.get(i).getCurrentBalance());
        childViewHolder.aepsBalanceText.setText("Balance: ₹" + users.get(i).getAeps());
        childViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {
                // Recorded for transferFunds, which has no other way to learn the target member.
                selectedUserId = users.get(i).getUserId();
                 // Later dialog actions use this field, so it must be set before the dialog is
                 // shown.
                 position = i;
                MemberDialog.outletNameText.setText(users.get(position).getOutletName());
                MemberDialog.amountRangeText.setText(users.get(i).getName());
                MemberDialog.balanceText.setText("Prepaid :  ₹ " + users.get(i).getCurrentBalance());
                MemberDialog.aepsBalanceText.setText("Bank :  ₹ " + users.get(i).getAeps());
                MemberDialog.mobileText.setText(users.get(i).getMobileNumber());
                MemberDialog.userText.setText(users.get(i).getUserType());
                MemberDialog.emailText.setText(users.get(i).getEmail());
                MemberDialog.childText.setText(users.get(i).getTotalChild());
                MemberDialog.slabText.setText(users.get(i).getSlabName());
                // Placing the cursor at the text's length puts it at the end of the amount. A null
                // limit leaves the field empty, and the cursor goes to 0.
                MemberDialog.amountEdit.setText(users.get(i).getAutoCreditLimit());
                MemberDialog.amountEdit.setSelection(MemberDialog.amountEdit.getText().length());
                if (users.get(i).getIsActive().contentEquals("on"))
                    MemberDialog.statusSwitch.setChecked(true);
                else
                    MemberDialog.statusSwitch.setChecked(false);

                // The spinner index matches onItemSelected in MemberDialog: 0 is "Active", 1 is
                // "Deactive". Any other auto-credit value leaves the spinner and typeFilter as
                // they were, as does a null one.
                if("Active".equals(users.get(i).getAutoCredit())){
                    typeFilter = users.get(i).getAutoCredit().toString();
                    MemberDialog.typeSpinner.setSelection(0);
                }
                else if("Deactive".equals(users.get(i).getAutoCredit())){
                    typeFilter = users.get(i).getAutoCredit().toString();
                    MemberDialog.typeSpinner.setSelection(1);
                }

                // Shown only after every field is filled, so the dialog never shows a previous
                // member's values.
                memberDialog.show();

                // Replaced on every row tap. It captures this bind's i and status text, so the
                // reply updates the row that was tapped.
                MemberDialog.statusSwitch.setOnClickListener(new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                    @Override
                    public void onClick(View view) {
                        progressDialog.show();
                        String userId1 = users.get(position).getUserId();
                        updateUserStatus(userId1, i, childViewHolder.statusText);
                    }
                });

            }
        });

        // An empty amount is rejected locally; any other text is sent as typed together with the
        // current typeFilter.
        MemberDialog.saveButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {
                if (MemberDialog.amountEdit.getText().toString().length() == 0 || MemberDialog.amountEdit.getText().toString().length() == 0) {
                    SnackbarUtil.show(MemberDialog.rootLayout, "Enter Amount", context);
                } else {
                    progressDialog.show();
                    // The member is read through position, so the save applies to the member the
                    // dialog was last opened for.
                    String userId1 = users.get(position).getUserId();
                    String amt = MemberDialog.amountEdit.getText().toString();
                    String type1 = typeFilter;

                    updateAutoCredit(userId1, amt, type1, position, childViewHolder.amountText, childViewHolder.statusAccountText);
                }
            }
        });


        MemberDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {
                memberDialog.dismiss();
            }
        });

        // Copies the member's profile fields into the public statics, then closes the dialog and
        // navigates through ChildListFragment.dashboard to the edit screen.
        MemberDialog.editLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {
                selectedUserId = users.get(position).getUserId();
                selectedName = users.get(position).getName();
                selectedOutletName = users.get(position).getOutletName();
                selectedEmail = users.get(position).getEmail();
                selectedAddress = users.get(position).getAddress();
                selectedPincode = users.get(position).getPincode();
                selectedSlabName = users.get(position).getSlabName();
                slabId = users.get(position).getSlabId();
                memberDialog.dismiss();
                ChildListFragment.dashboard.replaceFragmentWithAnimationToBackStack(new EditProfileFragment());
            }
        });

        // Each time the transfer dialog opens, the type returns to "Credit", both fields are
        // cleared and the credit tile is highlighted, so it never starts in the state the last
        // transfer left it.
        MemberDialog.transferLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {
                transferType = "Credit";
                FundTransferDialog.amountEdit.setText("");
                FundTransferDialog.remarksEdit.setText("");
                fundTransferDialog.show();
                // The tile colours and drawables only show the choice; the request is driven by
                // transferType alone.
                FundTransferDialog.creditLayout.setBackground(context.getResources().getDrawable(R.drawable.greenc_ll));
                FundTransferDialog.creditText.setTextColor(context.getResources().getColor(R.color.white));
                FundTransferDialog.debitLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                FundTransferDialog.debitText.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        });

        FundTransferDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {
               fundTransferDialog.dismiss();
            }
        });

        // Selects credit: the credit tile is highlighted, the debit tile is greyed, and
        // transferType is set.
        FundTransferDialog.creditLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {
                FundTransferDialog.creditLayout.setBackground(context.getResources().getDrawable(R.drawable.greenc_ll));
                FundTransferDialog.creditText.setTextColor(context.getResources().getColor(R.color.white));
                FundTransferDialog.debitLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                FundTransferDialog.debitText.setTextColor(context.getResources().getColor(R.color.colorhint));
                transferType = "Credit";
            }
        });

        // Selects debit: the debit tile is highlighted, the credit tile is greyed, and
        // transferType is set.
        FundTransferDialog.debitLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {
                FundTransferDialog.debitLayout.setBackground(context.getResources().getDrawable(R.drawable.greend_ll));
                FundTransferDialog.debitText.setTextColor(context.getResources().getColor(R.color.white));
                FundTransferDialog.creditLayout.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                FundTransferDialog.creditText.setTextColor(context.getResources().getColor(R.color.colorhint));
                transferType = "Debit";
            }
        });


        // Handled in onDebouncedClick of DebouncedClickListener, created with 1500. Only an empty
        // amount is refused here; other text goes to transferFunds as typed.
        FundTransferDialog.transferButton.setOnClickListener(new DebouncedClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                if (FundTransferDialog.amountEdit.getText().toString().length() == 0) {
                    Toast.makeText(context, "Enter some amount.", Toast.LENGTH_SHORT).show();
                } else {
                    // The progress dialog is shown before the request and cancelled by every
                    // callback path in transferFunds.
                    progressDialog.show();
                    transferFunds();
                }
            }
        });


        // Opens a yes/no confirmation; the request is sent only from the yes button.
        MemberDialog.passwordLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {
                generatePasswordDialog.show();
            }
        });

        GeneratePasswordDialog.yesButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {
                // The confirmation is dismissed right after the request is enqueued. The result
                // appears on the member dialog, which stays open underneath.
                progressDialog.show();
                changePassword(users.get(position).getUserId());
                generatePasswordDialog.dismiss();
            }
        });


        GeneratePasswordDialog.noButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {
                generatePasswordDialog.dismiss();
            }
        });

        GeneratePasswordDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {
                generatePasswordDialog.dismiss();
            }
        });


        // Opens the recharge report for the tapped member with all filters cleared. The scroll
        // listeners are set before page 0 is requested so that later pages go to the same member.
        MemberDialog.recordReportLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {
                // Both page state and list are reset so that the report starts at page 0 with no
                // rows from a previous member.
                pageNo = 0;
                if (recordList != null) {
                    recordList.clear();
                }
                mobileFilter = "";
                fromDateParam = "";
                toDateParam = "";
                statusFilter = "";
                // The dialog's own pageNo counts active filters; 0 here matches all three filter
                // chips being visible.
                recordReportDialog.pageNo=0;
                recordReportDialog.dateTextLayout.setVisibility(View.GONE);
                recordReportDialog.dateLayout.setVisibility(View.VISIBLE);
                recordReportDialog.mobileTextLayout.setVisibility(View.GONE);
                recordReportDialog.mobileLayout.setVisibility(View.VISIBLE);
                recordReportDialog.statusTextLayout.setVisibility(View.GONE);
                recordReportDialog.statusLayout.setVisibility(View.VISIBLE);
                recordReportDialog.countText.setText(String.valueOf(recordReportDialog.pageNo));

                String userId1 = users.get(position).getUserId();
                setupPagination(userId1);
                // The progress dialog is shown after the enqueue. Retrofit delivers Android
                // callbacks on the main thread, so this show still runs before the callback can
                // cancel it.
                loadRecordPage(userId1);
                recordReportDialog.outletNameText.setText(users.get(position).getOutletName());
                recordReportDialog.show();
                progressDialog.show();
            }
        });


        RecordReportDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {

                recordReportDialog.dismiss();
            }
        });


        // Applies the chosen date range: page 0 is requested with the new params and the date chip
        // is replaced by its text.
        RecordDateDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {

                // Both ends must have been picked. The date params themselves were already written
                // by the pickers through formatFromDate and formatToDate.
                if (recordReportDialog.fromDate != null && recordReportDialog.toDate != null) {
                    pageNo = 0;
                    if (recordList != null) {
                        recordList.clear();
                    }
                    progressDialog.show();
                    String userId1 = users.get(position).getUserId();
                    loadRecordPage(userId1);
                    // The date chip disappears once the range is applied and can only come back
                    // through its close button, which decrements the count. So this increment runs
                    // once per active date filter.
                    recordReportDialog.pageNo++;
                    recordReportDialog.dateDialog.dismiss();
                    recordReportDialog.dateLayout.setVisibility(View.GONE);
                    recordReportDialog.dateTextLayout.setVisibility(View.VISIBLE);
                    recordReportDialog.dateText.setText("Date : " + recordReportDialog.fromDate + " - " + recordReportDialog.toDate);
                    recordReportDialog.countText.setText(String.valueOf(recordReportDialog.pageNo));
                } else
                    Toast.makeText(context, "Select valid date range.", Toast.LENGTH_SHORT).show();
            }
        });



        // Applies the mobile number filter and reloads from page 0. An empty entry only shows a
        // toast and leaves the filter empty.
        MobileDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {
                mobileFilter = MobileDialog.amountEdit.getText().toString();
                if(mobileFilter.length()==0)
                    Toast.makeText(context,"Enter Mobile/DTH No.",Toast.LENGTH_SHORT).show();
                else {
                    pageNo = 0;
                    if (recordList != null) {
                        recordList.clear();
                    }
                    progressDialog.show();
                    String userId1 = users.get(position).getUserId();
                    loadRecordPage(userId1);
                    // Counts the mobile filter as active; its close chip undoes this.
                    recordReportDialog.pageNo++;
                    recordReportDialog.mobileDialog.dismiss();
                    recordReportDialog.mobileLayout.setVisibility(View.GONE);
                    recordReportDialog.mobileTextLayout.setVisibility(View.VISIBLE);
                    recordReportDialog.mobileText.setText(mobileFilter);
                    recordReportDialog.countText.setText(String.valueOf(recordReportDialog.pageNo));

                }
            }
        });


        // Applies the "Success" status filter. The label is set first, and its text becomes
        // statusFilter, so the request sends exactly what is displayed.
        StatusDialog.successLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {
                recordReportDialog.pageNo++;
                recordReportDialog.statusDialog.dismiss();
                recordReportDialog.statusLayout.setVisibility(View.GONE);
                recordReportDialog.statusTextLayout.setVisibility(View.VISIBLE);
                recordReportDialog.statusText.setText("Success");
                recordReportDialog.countText.setText(String.valueOf(recordReportDialog.pageNo));

                pageNo = 0;
                if (recordList != null) {
                    recordList.clear();
                }
                // Reading the filter back from the label keeps the request value and the shown
                // text identical.
                statusFilter = recordReportDialog.statusText.getText().toString();
                progressDialog.show();
                String userId1 = users.get(position).getUserId();
                loadRecordPage(userId1);


            }
        });

        // Same as the success choice, with "Failed" as both the label and the sent filter.
        StatusDialog.failLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {
                recordReportDialog.pageNo++;
                recordReportDialog.statusDialog.dismiss();
                recordReportDialog.statusLayout.setVisibility(View.GONE);
                recordReportDialog.statusTextLayout.setVisibility(View.VISIBLE);
                recordReportDialog.statusText.setText("Failed");
                recordReportDialog.countText.setText(String.valueOf(recordReportDialog.pageNo));
                pageNo = 0;
                if (recordList != null) {
                    recordList.clear();
                }
                statusFilter = recordReportDialog.statusText.getText().toString();
                progressDialog.show();
                String userId1 = users.get(position).getUserId();
                loadRecordPage(userId1);

            }
        });


        // Same as the success choice, with "Pending" as both the label and the sent filter.
        StatusDialog.pendingLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {
                recordReportDialog.pageNo++;
                recordReportDialog.statusDialog.dismiss();
                recordReportDialog.statusLayout.setVisibility(View.GONE);
                recordReportDialog.statusTextLayout.setVisibility(View.VISIBLE);
                recordReportDialog.statusText.setText("Pending");
                recordReportDialog.countText.setText(String.valueOf(recordReportDialog.pageNo));
                pageNo = 0;
                if (recordList != null) {
                    recordList.clear();
                }
                statusFilter = recordReportDialog.statusText.getText().toString();
                progressDialog.show();
                String userId1 = users.get(position).getUserId();
                loadRecordPage(userId1);
            }
        });


        RecordReportDialog.swipeRefresh.setColorSchemeResources(R.color.colorApp);
        // Swipe-to-refresh clears all three filters, resets the count and the list, and reloads
        // page 0 when a network is available.
        recordReportDialog.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onRefresh() {
                // Set here and cleared by the next non-null record response.
                recordReportDialog.refreshFlag = true;
                mobileFilter = "";
                fromDateParam = "";
                toDateParam = "";
                statusFilter = "";
                recordReportDialog.pageNo=0;
                recordReportDialog.dateTextLayout.setVisibility(View.GONE);
                recordReportDialog.dateLayout.setVisibility(View.VISIBLE);
                recordReportDialog.mobileTextLayout.setVisibility(View.GONE);
                recordReportDialog.mobileLayout.setVisibility(View.VISIBLE);
                recordReportDialog.statusTextLayout.setVisibility(View.GONE);
                recordReportDialog.statusLayout.setVisibility(View.VISIBLE);
                pageNo = 0;
                if (recordList != null) {
                    recordList.clear();
                }
                recordReportDialog.countText.setText(String.valueOf(recordReportDialog.pageNo));
                Boolean isInternetPresent = NetworkUtils.isNetworkAvailable(context);
                if (isInternetPresent){
                    progressDialog.show();
                    String userId1 = users.get(position).getUserId();
                    loadRecordPage(userId1);
                }

                else
                    SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection", context);
                // The swipe spinner stops at once; the progress dialog covers the wait instead.
                recordReportDialog.swipeRefresh.setRefreshing(false);
            }
        });


        // Opens the ledger report with no date range. Only the ledger list and the shared date
        // params are reset; the record filters keep their values.
        MemberDialog.ledgerReportLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {
                pageNo = 0;
                if (ledgerList != null) {
                    ledgerList.clear();
                }
                fromDateParam = "";
                toDateParam = "";
                ledgerReportDialog.pageNo=0;
                ledgerReportDialog.dateTextLayout.setVisibility(View.GONE);
                ledgerReportDialog.dateLayout.setVisibility(View.VISIBLE);
                ledgerReportDialog.countText.setText(String.valueOf(ledgerReportDialog.pageNo));
                String userId1 = users.get(position).getUserId();
                setupPagination(userId1);
                loadLedgerPage(userId1);
                ledgerReportDialog.outletNameText.setText(users.get(position).getOutletName());
                ledgerReportDialog.show();
                progressDialog.show();
            }
        });


        LedgerReportDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {

                ledgerReportDialog.dismiss();
            }
        });


        // Applies the ledger date range. It follows the same steps as the record version, with the
        // count raised before the request.
        LedgerDateDialog.submitButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View view) {

                if (ledgerReportDialog.fromDate != null && ledgerReportDialog.toDate != null) {
                    // As in the record report, the date chip is hidden after this, so the count
                    // rises once per active range.
                    ledgerReportDialog.pageNo++;
                    ledgerReportDialog.dateDialog.dismiss();
                    pageNo = 0;
                    if (ledgerList!=null) {
                        ledgerList.clear();
                    }
                    progressDialog.show();
                    String userId1 = users.get(position).getUserId();
                    loadLedgerPage(userId1);
                    ledgerReportDialog.dateLayout.setVisibility(View.GONE);
                    ledgerReportDialog.dateTextLayout.setVisibility(View.VISIBLE);
                    ledgerReportDialog.dateText.setText("Date : " + ledgerReportDialog.fromDate + " - " + ledgerReportDialog.toDate);
                    ledgerReportDialog.countText.setText(String.valueOf(ledgerReportDialog.pageNo));
                } else
                    Toast.makeText(context, "Select valid date range.", Toast.LENGTH_SHORT).show();

            }
        });


        LedgerReportDialog.swipeRefresh.setColorSchemeResources(R.color.colorApp);
        // Clears the ledger date range and list, resets the count and reloads page 0 when online.
        ledgerReportDialog.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onRefresh() {
                // Cleared again by the next non-null ledger response.
                ledgerReportDialog.refreshFlag = true;
                fromDateParam = "";
                toDateParam = "";
                ledgerReportDialog.pageNo=0;
                ledgerReportDialog.dateTextLayout.setVisibility(View.GONE);
                ledgerReportDialog.dateLayout.setVisibility(View.VISIBLE);
                pageNo = 0;
                if (ledgerList != null) {
                    ledgerList.clear();
                }

                ledgerReportDialog.countText.setText(String.valueOf(ledgerReportDialog.pageNo));
                Boolean isInternetPresent = NetworkUtils.isNetworkAvailable(context);
                if (isInternetPresent) {
                    progressDialog.show();
                    String userId1 = users.get(position).getUserId();
                    loadLedgerPage(userId1);
                }

                else
                    SnackbarUtil.show(Dashboard.rootLayout, "No Internet Connection", context);
                // Stops the swipe indicator immediately, whether or not a request was started.
                ledgerReportDialog.swipeRefresh.setRefreshing(false);
            }
        });
        // The pagination listeners capture the userId at position as it is during this bind;
        // opening a report sets them again for the member it shows.
        setupPagination(users.get(position).getUserId());
    }


    /**
     * Counts the static list, so it reflects whichever list the most recently built adapter
     * received.
     */
    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Looks up the row's text fields once per holder so that binding does not repeat findViewById.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView outletNameText, amountRangeText, dateText, mobileText, amountText, statusText, balanceText, aepsBalanceText, statusAccountText;


        public ChildViewHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.rl);
            outletNameText = view.findViewById(R.id.oname);
            amountRangeText = view.findViewById(R.id.amountRangeTv);
            dateText = view.findViewById(R.id.date);
            mobileText = view.findViewById(R.id.mobile);
            statusText = view.findViewById(R.id.status);
            balanceText = view.findViewById(R.id.blnc);
            aepsBalanceText = view.findViewById(R.id.aepsblnc);
            amountText = view.findViewById(R.id.amt_ac);
            statusAccountText = view.findViewById(R.id.status_ac);
        }

    }

    /**
     * Widgets are static so the adapter can reach them by class name from any listener. Each
     * construction overwrites them with the newest dialog's views.
     */
    public static class MemberDialog extends Dialog {
        public static RelativeLayout backLayout, rootLayout, editLayout;
        public static Spinner typeSpinner;
        public static LinearLayout transferLayout, passwordLayout, recordReportLayout, ledgerReportLayout;
        public static Button saveButton;
        public static Switch statusSwitch;
        public static EditText amountEdit;
        public static TextView outletNameText, amountRangeText, balanceText, aepsBalanceText, mobileText, userText, childText, slabText, emailText;

        public MemberDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_member);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            rootLayout = findViewById(R.id.rl);
            editLayout = findViewById(R.id.edit);
            saveButton = findViewById(R.id.save);
            typeSpinner = findViewById(R.id.type);
            amountEdit = findViewById(R.id.amt);
            transferLayout = findViewById(R.id.transfer);
            passwordLayout = findViewById(R.id.password);
            recordReportLayout = findViewById(R.id.recrep);
            ledgerReportLayout = findViewById(R.id.led_rep);
            outletNameText = findViewById(R.id.oname);
            amountRangeText = findViewById(R.id.amountRangeTv);
            balanceText = findViewById(R.id.bal);
            aepsBalanceText = findViewById(R.id.aepsbal);
            mobileText = findViewById(R.id.mob);
            userText = findViewById(R.id.user);
            childText = findViewById(R.id.child);
            slabText = findViewById(R.id.slab);
            emailText = findViewById(R.id.mail);
            statusSwitch =findViewById(R.id.simpleSwitch);


            // Spinner entries come from the type array. The selection listener below maps index 0
            // to "Active" and index 1 to "Deactive".
            ArrayAdapter rt = ArrayAdapter.createFromResource(getContext(), R.array.type, R.layout.support_simple_spinner_dropdown_item);
            rt.setDropDownViewResource(R.layout.outer_spinner);
            typeSpinner.setAdapter(rt);

            typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                    // Positions other than 0 and 1 leave typeFilter unchanged.
                    switch (position) {
                        case 0:

                            String my_selected = "Active";
                            typeFilter = my_selected;

                            break;

                        case 1:
                            String my_selected2 = "Deactive";
                            typeFilter = my_selected2;

                            break;


                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


    }


    /**
     * Yes/no confirmation for password generation. Its buttons are wired in the adapter's bind,
     * not here.
     */
    public static class GeneratePasswordDialog extends Dialog {
        public static RelativeLayout backLayout, rootLayout;
        public static Button yesButton, noButton;

        public GeneratePasswordDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_generatepswd);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            rootLayout = findViewById(R.id.rl);
            yesButton = findViewById(R.id.yes);
            noButton = findViewById(R.id.no);
        }
    }

    /**
     * Amount and remarks fields, plus credit and debit tiles. Every listener on them is set in the
     * adapter's bind.
     */
    public static class FundTransferDialog extends Dialog {
        public static RelativeLayout backLayout, rootLayout, creditLayout, debitLayout;
        public static Button transferButton;
        public static TextInputEditText amountEdit, remarksEdit;
        public static TextView creditText, debitText;

        public FundTransferDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_fund);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            rootLayout = findViewById(R.id.rl);
            creditLayout = findViewById(R.id.credit);
            debitLayout = findViewById(R.id.debit);
            transferButton = findViewById(R.id.transferBtn);
            amountEdit = findViewById(R.id.amt);
            remarksEdit = findViewById(R.id.rem);
            creditText = findViewById(R.id.ctv);
            debitText = findViewById(R.id.dtv);

        }

    }


    /**
     * Recharge report with its list, loading row, swipe refresh and three filter chips. The date,
     * mobile and status sub-dialogs are built in its constructor.
     */
    public class RecordReportDialog extends Dialog {
        public static RelativeLayout backLayout, rootLayout, closeStatusLayout, closeMobileLayout, closeDateLayout, dateTextLayout,
                statusTextLayout, mobileTextLayout,loadingLayout;
        public static TextView dateText, mobileText, statusText, countText, outletNameText;
        public static LinearLayout statusLayout, mobileLayout, dateLayout;
        public static SwipeRefreshLayout swipeRefresh;

        public static RecyclerView recyclerView;
        public static RecordDateDialog dateDialog;
        public static MobileDialog mobileDialog;
        public static StatusDialog statusDialog;

        // number of active filters shown in countText
        public static int pageNo;
        /**
         * The short "dd-MMM" strings from the pickers, shown in the applied range text and checked
         * for null before a range is applied.
         */
        public static String fromDate, toDate;

        /**
         * Written by the pagination listener on each downward scroll and compared there to decide
         * when to load.
         */
        public static int firstVisibleItem, visibleItemCount, totalItemCount;
        public static LinearLayoutManager layoutManager;
        /**
         * Set by swipe refresh and cleared by the next non-null response.
         */
        public static Boolean refreshFlag = false;
        /**
         * Gate against overlapping page requests. The scroll listener closes it and the record
         * callbacks reopen it.
         */
        public static boolean canLoadMore = true;

        public RecordReportDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_mem_rec_rep);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            // The sub-dialogs are built here, so their static widgets always belong to the most
            // recently constructed report dialog. Their submit buttons are wired in the adapter's
            // bind.
            dateDialog = new RecordDateDialog(getContext(), R.style.ThemeDialogCustom);
            mobileDialog = new MobileDialog(getContext(), R.style.ThemeDialogCustom);
            statusDialog = new StatusDialog(getContext(), R.style.ThemeDialogCustom);

            rootLayout = findViewById(R.id.rl);
            backLayout = findViewById(R.id.back);
            recyclerView = findViewById(R.id.rv);
            countText = findViewById(R.id.c_count);
            closeStatusLayout = findViewById(R.id.close3);
            closeMobileLayout = findViewById(R.id.close2);
            closeDateLayout = findViewById(R.id.close1);
            statusLayout = findViewById(R.id.status_ll);
            mobileLayout = findViewById(R.id.mobile_ll);
            dateLayout = findViewById(R.id.date_ll);
            dateText = findViewById(R.id.date);
            outletNameText = findViewById(R.id.oname);
            dateTextLayout = findViewById(R.id.datetxt);
            mobileText = findViewById(R.id.mobile);
            mobileTextLayout = findViewById(R.id.mobile_txt);
            statusText = findViewById(R.id.status);
            statusTextLayout = findViewById(R.id.status_txt);
            swipeRefresh=findViewById(R.id.swipe_refresh_layout);
            loadingLayout =findViewById(R.id.loadItemsLayout_recyclerView);

            // Shows the filter count as it stands when the dialog is built.
            countText.setText(String.valueOf(pageNo));
            // Kept in a static field because the scroll listener reads child, item and
            // first-visible counts from it.
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);

            // Only the two labels go back to the placeholder. fromDate and toDate keep any earlier
            // picks.
            dateLayout.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onClick(View view) {
                    RecordDateDialog.toDateText.setText("DD/MM/YYYY");
                    RecordDateDialog.fromDateText.setText("DD/MM/YYYY");
                    dateDialog.show();
                }
            });

            mobileLayout.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onClick(View view) {
                    MobileDialog.amountEdit.setText("");
                    mobileDialog.show();
                }
            });

            statusLayout.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onClick(View view) {
                    statusDialog.show();
                }
            });

            // Removing the date filter clears both the request params and the picked short dates,
            // then reloads from page 0.
            closeDateLayout.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onClick(View view) {
                    fromDateParam = "";
                    toDateParam = "";
                    fromDate = "";
                    toDate = "";
                    // Removing a filter decrements the count, clears the value sent with later
                    // requests and reloads the report from page 0.
                    pageNo--;
                    dateTextLayout.setVisibility(View.GONE);
                    dateLayout.setVisibility(View.VISIBLE);
                    countText.setText(String.valueOf(pageNo));
                    // Qualified with the outer class because this dialog's own pageNo, the filter
                    // count, hides the adapter's page index.
                    ChildMemberAdapter.pageNo = 0;
                    recordList.clear();
                    progressDialog.show();
                    loadRecordPage(users.get(position).getUserId());
                }
            });

            // Removing the mobile filter: the count drops by one, the chip returns, and page 0 is
            // requested without a number.
            closeMobileLayout.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onClick(View view) {
                    mobileFilter = "";
                    pageNo--;
                    mobileTextLayout.setVisibility(View.GONE);
                    mobileLayout.setVisibility(View.VISIBLE);
                    countText.setText(String.valueOf(pageNo));
                    ChildMemberAdapter.pageNo = 0;
                    recordList.clear();
                    progressDialog.show();
                    loadRecordPage(users.get(position).getUserId());
                }
            });

            // Removing the status filter: the count drops by one, the chip returns, and page 0 is
            // requested without a status.
            closeStatusLayout.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onClick(View view) {
                    statusFilter = "";
                    pageNo--;
                    statusTextLayout.setVisibility(View.GONE);
                    statusLayout.setVisibility(View.VISIBLE);
                    countText.setText(String.valueOf(pageNo));
                    ChildMemberAdapter.pageNo = 0;
                    recordList.clear();
                    progressDialog.show();
                    loadRecordPage(users.get(position).getUserId());
                }
            });


            // Each sub-dialog's back button only dismisses it; nothing that was already applied is
            // reset.
            RecordDateDialog.backLayout.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onClick(View view) {
                    dateDialog.dismiss();
                }
            });

            MobileDialog.backLayout.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onClick(View view) {
                    mobileDialog.dismiss();
                }
            });


            StatusDialog.backLayout.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onClick(View view) {
                    statusDialog.dismiss();
                }
            });

            // cal holds the from date and cal2 the to date. The pickers' start values are read
            // once here, so every picker opens on the day the dialog was built, not on an earlier
            // pick.
            final Calendar cal = Calendar.getInstance();
            final Calendar cal2 = Calendar.getInstance();
            final int year = cal2.get(Calendar.YEAR);
            final int month = cal2.get(Calendar.MONTH);
            final int day = cal2.get(Calendar.DAY_OF_MONTH);

            final int year1 = cal2.get(Calendar.YEAR);
            final int month1 = cal2.get(Calendar.MONTH);
            final int day1 = cal2.get(Calendar.DAY_OF_MONTH);

            RecordDateDialog.fromLayout.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onClick(View view) {
                    // Writes the pick into cal, then formatFromDate fills displayFromDate and
                    // fromDateParam and returns the short form kept in fromDate.
                    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                        @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)

                        @Override
                        public void onDateSet(DatePicker view, int selectedYear,
                                              int selectedMonth, int selectedDay) {
                            cal.set(Calendar.YEAR, selectedYear);
                            cal.set(Calendar.MONTH, selectedMonth);
                            cal.set(Calendar.DAY_OF_MONTH, selectedDay);

                            fromDate = formatFromDate(cal);

                            RecordDateDialog.fromDateText.setText(displayFromDate);
                        }

                    };

                    // DatePickerDialog uses zero-based months, the same as Calendar.MONTH, so
                    // month passes through unchanged.
                    new DatePickerDialog(RecordReportDialog.this.getContext(), R.style.DialogTheme, date, year, month, day).show();
                }
            });


            RecordDateDialog.toLayout.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onClick(View view) {
                    DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {
                        @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)

                        @Override
                        public void onDateSet(DatePicker view, int selectedYear,
                                              int selectedMonth, int selectedDay) {
                            // Same as the from picker, writing through formatToDate into toDate,
                            // displayToDate and toDateParam.
                            cal2.set(Calendar.YEAR, selectedYear);
                            cal2.set(Calendar.MONTH, selectedMonth);
                            cal2.set(Calendar.DAY_OF_MONTH, selectedDay);
                            toDate = formatToDate(cal2);

                            RecordDateDialog.toDateText.setText(displayToDate);
                        }

                    };

                    new DatePickerDialog(RecordReportDialog.this.getContext(), R.style.DialogTheme, date2, year1, month1, day1).show();
                }
            });

        }

    }



    /**
     * Ledger report with one date-range filter. It has its own list, gate, counters and swipe
     * refresh, separate from the recharge report's.
     */
    public class LedgerReportDialog extends Dialog {
        public static RelativeLayout backLayout, rootLayout, closeButton, dateTextLayout,loadingLayout;
        public static TextView dateText, countText, outletNameText;
        public static LinearLayout dateLayout;
        public static SwipeRefreshLayout swipeRefresh;

        public static RecyclerView recyclerView;
        public static LedgerDateDialog dateDialog;

        public static String fromDate, toDate;

        public static int firstVisibleItem, visibleItemCount, totalItemCount;
        // number of active filters shown in countText
        public static int pageNo;
        public static LinearLayoutManager layoutManager;
        public static Boolean refreshFlag = false;
        public static boolean canLoadMore = true;

        public LedgerReportDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_mem_ledger);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            // The date sub-dialog is built here; its submit button is wired in the adapter's bind.
            dateDialog = new LedgerDateDialog(getContext(), R.style.ThemeDialogCustom);

            rootLayout = findViewById(R.id.rl);
            backLayout = findViewById(R.id.back);
            recyclerView = findViewById(R.id.rv);
            countText = findViewById(R.id.c_count);
            outletNameText = findViewById(R.id.oname);
            closeButton = findViewById(R.id.close1);
            dateLayout = findViewById(R.id.date_ll);
            dateText = findViewById(R.id.date);

            dateTextLayout = findViewById(R.id.datetxt);
            swipeRefresh = findViewById(R.id.swipe_refresh_layout);
            loadingLayout = findViewById(R.id.loadItemsLayout_recyclerView);



            countText.setText(String.valueOf(pageNo));
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            // Only the back button of the date sub-dialog is wired here; its submit is wired in
            // the adapter.
            LedgerDateDialog.backLayout.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onClick(View view) {
                    dateDialog.dismiss();
                }
            });

            dateLayout.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onClick(View view) {
                    LedgerDateDialog.toDateText.setText("DD/MM/YYYY");
                    LedgerDateDialog.fromDateText.setText("DD/MM/YYYY");
                    dateDialog.show();
                }
            });

            // Clears only the request params. fromDate and toDate keep their short values.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onClick(View view) {
                    fromDateParam = "";
                    toDateParam = "";
                    // Clearing the date range drops the count by one, blanks the request dates and
                    // reloads the ledger from page 0.
                    pageNo--;
                    dateTextLayout.setVisibility(View.GONE);
                    dateLayout.setVisibility(View.VISIBLE);
                    countText.setText(String.valueOf(pageNo));
                    // Qualified to reach the adapter's page index past this dialog's filter count
                    // of the same name.
                    ChildMemberAdapter.pageNo = 0;
                    ledgerList.clear();
                    progressDialog.show();
                    loadLedgerPage(users.get(position).getUserId());
                }
            });


            // The calendars and picker start values work as in the record dialog: a from calendar
            // and a to calendar, with starts fixed when the dialog is built.
            final Calendar cal = Calendar.getInstance();
            final Calendar cal2 = Calendar.getInstance();
            final int year = cal2.get(Calendar.YEAR);
            final int month = cal2.get(Calendar.MONTH);
            final int day = cal2.get(Calendar.DAY_OF_MONTH);

            final int year1 = cal2.get(Calendar.YEAR);
            final int month1 = cal2.get(Calendar.MONTH);
            final int day1 = cal2.get(Calendar.DAY_OF_MONTH);

            LedgerDateDialog.fromLayout.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onClick(View view) {
                    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                        @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)

                        @Override
                        public void onDateSet(DatePicker view, int selectedYear,
                                              int selectedMonth, int selectedDay) {
                            cal.set(Calendar.YEAR, selectedYear);
                            cal.set(Calendar.MONTH, selectedMonth);
                            cal.set(Calendar.DAY_OF_MONTH, selectedDay);

                            // Routed through the same static formatter as the record report, so
                            // both reports share displayFromDate and fromDateParam.
                            fromDate = formatFromDate(cal);

                            LedgerDateDialog.fromDateText.setText(displayFromDate);
                        }

                    };

                    new DatePickerDialog(LedgerReportDialog.this.getContext(), R.style.DialogTheme, date, year, month, day).show();
                }
            });


            LedgerDateDialog.toLayout.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onClick(View view) {
                    DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {
                        @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)

                        @Override
                        public void onDateSet(DatePicker view, int selectedYear,
                                              int selectedMonth, int selectedDay) {
                            cal2.set(Calendar.YEAR, selectedYear);
                            cal2.set(Calendar.MONTH, selectedMonth);
                            cal2.set(Calendar.DAY_OF_MONTH, selectedDay);
                            // Shares toDateParam with the record report by way of formatToDate.
                            toDate = formatToDate(cal2);

                            LedgerDateDialog.toDateText.setText(displayToDate);
                        }

                    };

                    new DatePickerDialog(LedgerReportDialog.this.getContext(), R.style.DialogTheme, date2, year1, month1, day1).show();
                }
            });
        }
    }
    /**
     * Date-range picker for the recharge report. It has the same layout as LedgerDateDialog but is
     * a separate class, so each keeps its own static widgets.
     */
    public static class RecordDateDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static TextView fromDateText, toDateText;
        public static LinearLayout fromLayout, toLayout;
        public static Button submitButton;

        public RecordDateDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            fromLayout = findViewById(R.id.from);
            toLayout = findViewById(R.id.todate);
            // The submit button's id in the shared date layout is transferBtn; the adapter's bind
            // wires it to apply the range.
            submitButton = findViewById(R.id.transferBtn);
            fromDateText = findViewById(R.id.fromdd);
            toDateText = findViewById(R.id.todd);

        }

    }


    /**
     * Date-range picker for the ledger report, built from the same layout as RecordDateDialog.
     */
    public static class LedgerDateDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static TextView fromDateText, toDateText;
        public static LinearLayout fromLayout, toLayout;
        public static Button submitButton;

        public LedgerDateDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            fromLayout = findViewById(R.id.from);
            toLayout = findViewById(R.id.todate);
            submitButton = findViewById(R.id.transferBtn);
            fromDateText = findViewById(R.id.fromdd);
            toDateText = findViewById(R.id.todd);

        }

    }

    /**
     * Entry dialog for the mobile or DTH number filter. The field named amountEdit holds that
     * number.
     */
    public static class MobileDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static TextInputEditText amountEdit;
        public static Button submitButton;

        public MobileDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_mobile);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            submitButton = findViewById(R.id.transferBtn);
            amountEdit = findViewById(R.id.amount_edt);

        }

    }


    /**
     * Offers the three status filters. Each choice is wired in the adapter's bind, where it sets
     * the label and reloads the report.
     */
    public static class StatusDialog extends Dialog {

        public static RelativeLayout backLayout;
        public static LinearLayout successLayout, failLayout, pendingLayout;

        public StatusDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_status);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            successLayout = findViewById(R.id.success);
            failLayout = findViewById(R.id.fail);
            pendingLayout = findViewById(R.id.pending);

        }

    }


}
