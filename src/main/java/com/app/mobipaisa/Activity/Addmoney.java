/*
 * Lets the user add money to a wallet by entering an amount and choosing one of several payment
 * routes, whose rows are revealed by a server call made in onCreate. onCreate reads session values
 * from SharedPreferences and key material from native methods, then loadPaymentGateways shows the
 * enabled rows and fills a list of charges. Tapping a row stores its name in selectedMethod, and
 * the add-money button branches on it: "Upi" lists installed UPI apps in a dialog, while
 * "Cashfree" and "UpiGateway" first fetch a token from the server and then open a checkout SDK or
 * a WebView. launchUpiApp opens a chosen app for a given index and token response.
 * onActivityResult either turns checkout extras into a thank-you screen or sends an encrypted
 * result string through submitAddMoney.
 */
package com.app.mobipaisa.Activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Request.CashfreePayementReq;
import com.app.mobipaisa.Dto.Request.getbanklist_dto;
import com.app.mobipaisa.Dto.Response.CashfreeTokenResponse;
import com.app.mobipaisa.Dto.Response.Getbanklistres;
import com.app.mobipaisa.Dto.Response.TokenResponse;
import com.app.mobipaisa.Dto.Response.upires_dto;
import com.app.mobipaisa.Dto.Response.upitokenres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.adapter.ChargesAdapter;
import app.adapter.UpiAmountAdapter;
import app.api.ApiService;
import org.json.JSONObject;
import org.json.JSONException;
import payment.sdk.CheckoutManager;
import utils.EncryptionHelper;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onClick switch handles the back button, the five route rows and the add-money button; clicks
 * on any other id fall through the switch and do nothing.
 */
public class Addmoney extends AppCompatActivity implements View.OnClickListener {
    RelativeLayout backButton;
    /**
     * Public and static so code outside the activity can reach it; each onCreate overwrites it
     * with the newest instance's root view, and every snackbar in this class is anchored to it.
     */
    public static RelativeLayout rootLayout;
    LinearLayout upiLayout;
    LinearLayout paytmLayout;
    LinearLayout razorpayLayout;
    LinearLayout cashfreeLayout;
    LinearLayout upiGatewayLayout;
    /**
     * Public and static; both token requests send its raw text as the amount, and only the "Upi"
     * branch of onClick checks it for emptiness first.
     */
    public static EditText amountField;
    Button addMoneyButton;
    ImageView upiImage, paytmImage, razorpayImage, cashfreeImage, upiGatewayImage;
    /**
     * Created in onCreate and kept static so the static dismissUpiAppsDialog can close it without
     * an activity reference.
     */
    public static UpiAppsDialog upiAppsDialog;

    SharedPreferences preferences;
    LoadingDialog progressDialog;

    RecyclerView chargesRecycler;

    String userId, tokenNumber, authKey, userName, orderId;
    /**
     * Stays null until a route row is tapped, then holds one of "Upi", "UpiGateway", "Razorpay",
     * "Cashfree" or "Paytm"; the add-money case in onClick branches on it with exact,
     * case-sensitive matches.
     */
    public String selectedMethod;
    /**
     * Parallel lists in which the same index describes the same UPI app: its label, its icon and
     * the activity to launch; they are cleared and refilled on each "Upi" add-money press, and
     * launchUpiApp reads upiAppComponents by that index.
     */
    List<String> upiAppLabels = new ArrayList<>();
    List<Drawable> upiAppIcons = new ArrayList<>();
    List<ComponentName> upiAppComponents = new ArrayList<>();

    /**
     * Holds the Base64 text returned by getdata(); it stays encoded here and is decoded into the
     * encryption key each time submitAddMoney runs.
     */
    private String dataKey = "";

    private String encodedKey = "";

    /**
     * Chars of the decoded getdata2() value, decoded once in onCreate and passed to the
     * EncryptionHelper constructor in submitAddMoney.
     */
    private char[] keyChars;

    /**
     * Native method from the library loaded below; submitAddMoney appends its value after
     * getAddmoneyurl() to form the request URL path.
     */
    public native String getAddmoney();

    /**
     * Native method whose value forms the start of the URL built in submitAddMoney.
     */
    public native String getAddmoneyurl();

    /**
     * Native methods that supply Base64 text used as key material; their values are read once in
     * onCreate.
     */
    public native String getdata();
    public native String getdata2();

    static {
        // Runs once when the class is initialized; if the library cannot be found, the class fails
        // to load and none of the native methods can be called.
        System.loadLibrary("indiamulti");
    }

    /**
     * Dialog that holds the RecyclerView of UPI apps; its appsList and dialogRoot fields are
     * static, so each construction points them at the views of the most recently built dialog.
     */
    public static class UpiAppsDialog extends Dialog {
        LinearLayoutManager layoutManager;
        public static RecyclerView appsList;
        public static RelativeLayout dialogRoot;

        public UpiAppsDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_upi_apps);
            FontUtil.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            // onCreate puts a click listener on this root view that dismisses the dialog, so
            // tapping the dialog's root area closes it.
            dialogRoot = findViewById(R.id.rl);
            appsList = findViewById(R.id.rv);
            layoutManager = new LinearLayoutManager(getContext());
            // A vertical LinearLayoutManager must be set before the adapter in showUpiAppsDialog
            // can lay out any rows.
            appsList.setLayoutManager(layoutManager);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addmoney);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtil.applyFont(Addmoney.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Must run before the end of onCreate, which reads UpiAppsDialog.dialogRoot; that static
        // field is filled only by this constructor.
        upiAppsDialog = new UpiAppsDialog(this, R.style.ThemeDialogCustom);
        // A translucent, untitled loading dialog; the add-money branches show it and the network
        // callbacks cancel it.
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        dataKey = getdata();

        encodedKey = getdata2();
        // Base64.DEFAULT decoding tolerates line breaks in the input, and the bytes are read as
        // UTF-8 before being split into chars for keyChars.
        String decodedKey = new String(Base64.decode(encodedKey, Base64.DEFAULT), StandardCharsets.UTF_8);
        keyChars = decodedKey.toCharArray();

        backButton = findViewById(R.id.back);
        rootLayout = findViewById(R.id.rl);
        upiLayout = findViewById(R.id.upi);
        paytmLayout = findViewById(R.id.paytm);
        razorpayLayout = findViewById(R.id.razorpay);
        cashfreeLayout = findViewById(R.id.cashfree);
        upiGatewayLayout = findViewById(R.id.upigateway);
        amountField = findViewById(R.id.amt);
        addMoneyButton = findViewById(R.id.addmoney);
        upiImage = findViewById(R.id.upiimg);
        paytmImage = findViewById(R.id.paytmimg);
        razorpayImage = findViewById(R.id.rzpimg);
        cashfreeImage = findViewById(R.id.cfimg);
        upiGatewayImage = findViewById(R.id.upigatewayimg);
        chargesRecycler = findViewById(R.id.rv_charges);
        // Mode 0 is MODE_PRIVATE; the four values read below are null if the keys are absent, and
        // they are then sent as-is in the headers and request bodies.
        preferences = getSharedPreferences("Mypreference", 0);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        userName = preferences.getString("name", null);

        Intent intent = getIntent();
        // The caller must supply an "amount" extra. Only the part after its last space is kept, so
        // "Rs 500" fills the field with "500"; with no space, lastIndexOf gives -1 and
        // substring(0) keeps the whole string.
        String amountExtra = intent.getStringExtra("amount");
        if (amountExtra != " ") {
            amountField.setText(amountExtra.substring(amountExtra.lastIndexOf(" ") + 1));
        }

        // A single space in the extra means no preset amount, so the field takes focus and the
        // soft keyboard is asked to appear.
        if (amountExtra.equals(" ")) {
            amountField.requestFocus();
            Addmoney.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        backButton.setOnClickListener(this);
        paytmLayout.setOnClickListener(this);
        razorpayLayout.setOnClickListener(this);
        upiLayout.setOnClickListener(this);
        upiGatewayLayout.setOnClickListener(this);
        cashfreeLayout.setOnClickListener(this);
        addMoneyButton.setOnClickListener(this);

        // Without a connection the gateway list is never requested, so the route rows keep the
        // visibility the layout gives them.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            loadPaymentGateways();
        } else {
            SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", this);
        }

        // Attaches to the static dialogRoot that was filled when upiAppsDialog was built a few
        // lines above.
        UpiAppsDialog.dialogRoot.setOnClickListener(view -> {
            dismissUpiAppsDialog(view);
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation slides the page out to the right, the reverse of the entry transition
        // set in onCreate.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
                break;
            case R.id.upi:
                // Each route case stores its name and tints its own icon colorPrimaryDark while
                // tinting the other four unselectedcolor, so only the last row tapped looks
                // selected.
                selectedMethod = "Upi";
                upiImage.setColorFilter(
                        getResources().getColor(R.color.colorPrimaryDark),
                        PorterDuff.Mode.SRC_IN
                );

                paytmImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );

                razorpayImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );

                cashfreeImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );

                upiGatewayImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );
                break;
            case R.id.upigateway:
                // Same pattern as the "Upi" case: the gateway icon is highlighted and the
                // remaining four are dimmed.
                selectedMethod = "UpiGateway";
                upiGatewayImage.setColorFilter(
                        getResources().getColor(R.color.colorPrimaryDark),
                        PorterDuff.Mode.SRC_IN
                );

                upiImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );
                paytmImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );

                razorpayImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );

                cashfreeImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );
                break;
            case R.id.razorpay:
                // Highlights the Razorpay icon and dims the rest; pressing add money with this
                // route only shows a "Coming Soon" message.
                selectedMethod = "Razorpay";
                razorpayImage.setColorFilter(
                        getResources().getColor(R.color.colorPrimaryDark),
                        PorterDuff.Mode.SRC_IN
                );

                paytmImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );

                upiImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );

                upiGatewayImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );

                cashfreeImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );
                break;
            case R.id.cashfree:
                // Highlights the Cashfree icon; with this route selected, add money requests a
                // token through requestCashfreeToken.
                selectedMethod = "Cashfree";
                cashfreeImage.setColorFilter(
                        getResources().getColor(R.color.colorPrimaryDark),
                        PorterDuff.Mode.SRC_IN
                );

                upiGatewayImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );
                paytmImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );

                razorpayImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );

                upiImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );
                break;
            case R.id.paytm:
                // Highlights the Paytm icon; like Razorpay, this route leads only to the "Coming
                // Soon" message.
                selectedMethod = "Paytm";
                paytmImage.setColorFilter(
                        getResources().getColor(R.color.colorPrimaryDark),
                        PorterDuff.Mode.SRC_IN
                );

                upiImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );

                upiGatewayImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );

                razorpayImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );

                cashfreeImage.setColorFilter(
                        getResources().getColor(R.color.unselectedcolor),
                        PorterDuff.Mode.SRC_IN
                );
                break;
            case R.id.addmoney:
                // A null value means no route row has been tapped yet, which is reported with a
                // snackbar at the end of this case.
                if (selectedMethod != null) {
                    if (selectedMethod.contentEquals("Upi")) {
                        try {
                            // getCurrentFocus() can return null when no view has focus; the empty
                            // catch absorbs the resulting exception so the amount checks still
                            // run.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                        }
                        // Two inputs are rejected: an empty field, and a field holding exactly the
                        // single space that onCreate can put in it.
                        if (amountField.getText().toString().isEmpty()) {
                            SnackbarUtil.showSnackbar(rootLayout, "Pleas enter amount", this);
                        } else if (amountField.getText().toString().contentEquals(" ")) {
                            SnackbarUtil.showSnackbar(rootLayout, "Amount cannot be empty", this);
                        } else {
                            // Clearing the lists first keeps a second press from adding the same
                            // apps again, which would shift the indices that launchUpiApp relies
                            // on.
                            if (upiAppLabels != null)
                                upiAppLabels.clear();
                            if (upiAppIcons != null)
                                upiAppIcons.clear();
                            if (upiAppComponents != null) {
                                upiAppComponents.clear();
                            }
                            Uri baseUri = new Uri.Builder().scheme("upi").authority("pay").build();
                            Intent baseIntent = new Intent();
                            baseIntent.setAction(Intent.ACTION_VIEW);
                            baseIntent.setData(baseUri);
                            PackageManager packageManager = getApplicationContext().getPackageManager();
                            // MATCH_DEFAULT_ONLY limits results to activities that declare the
                            // DEFAULT category, which are the ones an implicit ACTION_VIEW intent
                            // can start.
                            List<ResolveInfo> activitiyList = packageManager.queryIntentActivities(baseIntent, PackageManager.MATCH_DEFAULT_ONLY);
                            // Amazon, Paytm and PhonePe handlers are left out of the chooser
                            for (ResolveInfo app : activitiyList) {
                                String label = String.valueOf(app.activityInfo.loadLabel(packageManager));
                                // Apps are matched by a substring of their lowercased display
                                // label, so any app whose label contains one of the three words is
                                // dropped, whatever its package name.
                                if (!label.toLowerCase().contains("amazon") && !label.toLowerCase().contains("paytm") && !label.toLowerCase().contains("phonepe")) {
                                    Drawable icon = app.activityInfo.applicationInfo.loadIcon(packageManager);
                                    upiAppLabels.add(label);
                                    upiAppIcons.add(icon);
                                    // Built from the package and activity name so that
                                    // launchUpiApp can send an explicit intent to this exact
                                    // activity.
                                    ComponentName componentName = new ComponentName(app.activityInfo.applicationInfo.packageName, app.activityInfo.name);
                                    upiAppComponents.add(componentName);
                                }
                            }
                            // The test uses the size of the unfiltered query result, not the size
                            // of upiAppLabels.
                            if (activitiyList.size() > 0) {
                                showUpiAppsDialog();
                            } else {
                                SnackbarUtil.showSnackbar(rootLayout, "You don't have any UPI app.", this);
                            }
                        }
                    } else if (selectedMethod.contentEquals("Paytm") || selectedMethod.contentEquals("Razorpay")) {
                        // Both routes stop here with a message and send no request.
                        SnackbarUtil.showSnackbar(rootLayout, "Coming Soon", this);
                    } else if (selectedMethod.contentEquals("Cashfree")) {
                        // Shown before the async token call; the token callbacks cancel it when
                        // they get a null body, "Success", "Fail" or a network failure.
                        progressDialog.show();
                        requestCashfreeToken();
                    } else if (selectedMethod.contentEquals("UpiGateway")) {
                        progressDialog.show();
                        requestUpiGatewayToken();
                    }
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "Select Payment Method First", this);
                }
                break;
        }
    }

    /**
     * Sends userId and tokenNumber with the Authentication header. When the response is "Success",
     * it binds the charges list and makes visible each row whose pgName matches one of five exact
     * names and whose isActive is "on". Names it does not know are ignored, and this method only
     * ever makes rows visible, never hides them.
     */
    private void loadPaymentGateways() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);

        // A new ApiService proxy is created for each call from the Retrofit instance.
        ApiService bankDetailsService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        Call<Getbanklistres> bankDetailsCall = bankDetailsService.companyAccountDetails(headerMap,
                new getbanklist_dto(new getbanklist_dto.MOBILEAPPLICATION(userId, tokenNumber)));
        bankDetailsCall.enqueue(new Callback<Getbanklistres>() {
            @Override
            public void onResponse(Call<Getbanklistres> call, Response<Getbanklistres> response) {
                Getbanklistres res = response.body();
                // Retrofit returns a null body for unsuccessful HTTP responses, so this guard
                // stops the getters below from being called on null.
                if (res == null) { progressDialog.cancel(); return; }
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    ChargesAdapter chargesAdapter = new ChargesAdapter(getApplicationContext(), res.getMobileApplication().getChargeDetails());
                    chargesRecycler.setAdapter(chargesAdapter);
                    // The adapter is new and was just attached, so this call only makes sure the
                    // first layout pass reflects its data.
                    chargesAdapter.notifyDataSetChanged();
                    // Copies the server's pgDetails into a local list before the loop reads it.
                    ArrayList<Getbanklistres.pgDetails> gateways = new ArrayList<>();
                    gateways.addAll(res.getMobileApplication().getPgDetails());
                    // only gateways switched "on" by the server are shown
                    if (gateways.size() != 0) {
                        for (int i = 0; i < gateways.size(); i++) {
                            // An else-if chain on exact pgName strings; for example, an entry with
                            // pgName "Cashfree" and isActive "on" makes cashfreeLayout visible,
                            // while "cashfree" or an isActive of "ON" changes nothing.
                            if (gateways.get(i).getPgName().contentEquals("UPI")) {
                                if (gateways.get(i).getIsActive().equals("on")) {
                                    upiLayout.setVisibility(View.VISIBLE);
                                }
                            } else if (gateways.get(i).getPgName().contentEquals("Paytm")) {
                                if (gateways.get(i).getIsActive().equals("on")) {
                                    paytmLayout.setVisibility(View.VISIBLE);
                                }
                            } else if (gateways.get(i).getPgName().contentEquals("UpiGateway")) {
                                if (gateways.get(i).getIsActive().equals("on")) {
                                    upiGatewayLayout.setVisibility(View.VISIBLE);
                                }
                            } else if (gateways.get(i).getPgName().contentEquals("Cashfree")) {
                                if (gateways.get(i).getIsActive().equals("on")) {
                                    cashfreeLayout.setVisibility(View.VISIBLE);
                                }
                            } else if (gateways.get(i).getPgName().contentEquals("Razorpay")) {
                                if (gateways.get(i).getIsActive().equals("on")) {
                                    razorpayLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } else if (res.getMobileApplication().getResponse().equals("Fail")) {

                }
            }

            @Override
            public void onFailure(Call<Getbanklistres> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * Posts userId, the amount text, the literal "test" and tokenNumber. A "Success" reply carries
     * the order id, total amount, contact details, a token and a notify URL, and these are handed
     * to startCashfreeCheckout.
     */
    private void requestCashfreeToken() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);

        ApiService tokenService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        Call<CashfreeTokenResponse> tokenCall = tokenService.cashfreeToken(headerMap,
                new CashfreePayementReq(new CashfreePayementReq.MobileApplication(userId,
                        amountField.getText().toString(), "test", tokenNumber)));
        tokenCall.enqueue(new Callback<CashfreeTokenResponse>() {
            @Override
            public void onResponse(Call<CashfreeTokenResponse> call, Response<CashfreeTokenResponse> response) {
                CashfreeTokenResponse res = response.body();
                if (res == null) { progressDialog.cancel(); return; }
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    progressDialog.cancel();
                    // Arguments follow the parameter order of startCashfreeCheckout: the server's
                    // totalAmount becomes orderAmount, userName read from preferences becomes
                    // customerName, and cfToken becomes tokenData.
                    startCashfreeCheckout(res.getMobileApplication().getOrderId(),
                            res.getMobileApplication().getTotalAmount(), "Add Money to Wallet", userName, res.getMobileApplication().getMobile(),
                            res.getMobileApplication().getEmail(), res.getMobileApplication().getCfToken(), res.getMobileApplication().getNotifyUrl());
                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    // On "Fail", the server's own message is shown before the loading dialog is
                    // cancelled.
                    String message = res.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, message, Addmoney.this);
                    progressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<CashfreeTokenResponse> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * Packs order and customer details into the key map passed to CheckoutManager.startCheckout,
     * together with the token and the "PROD" stage string. Currency is fixed to INR and notifyUrl
     * comes from the token response; the result is read in onActivityResult.
     */
    private void startCashfreeCheckout(String orderId, String orderAmount, String orderNote,
                                       String customerName, String customerPhone,
                                       String customerEmail, String tokenData, String url) {
        Map<String, String> postDataMap = new HashMap<String, String>();
        postDataMap.put("appId", "YOUR_CASHFREE_APP_ID");
        postDataMap.put("orderId", orderId);
        postDataMap.put("orderAmount", orderAmount);
        postDataMap.put("orderNote", orderNote);
        postDataMap.put("customerName", customerName);
        postDataMap.put("customerPhone", customerPhone);
        postDataMap.put("customerEmail", customerEmail);
        postDataMap.put("orderCurrency", "INR");
        postDataMap.put("notifyUrl", url);
        // Starts the SDK checkout with this activity as the context.
        CheckoutManager.getInstance().startCheckout(this, postDataMap, tokenData, "PROD");
    }

    /**
     * Dismisses the shared static dialog whichever view was tapped.
     */
    private static void dismissUpiAppsDialog(View view) {
        upiAppsDialog.dismiss();
    }

    /**
     * Builds a new adapter over the three parallel lists each time and gives it this activity, so
     * the rows shown match the indices in upiAppComponents.
     */
    private void showUpiAppsDialog() {
        UpiAmountAdapter upiAmountAdapter = new UpiAmountAdapter(this, upiAppLabels, upiAppIcons, upiAppComponents);
        // appsList is static, so this sets the adapter on the RecyclerView of the most recently
        // constructed dialog.
        upiAppsDialog.appsList.setAdapter(upiAmountAdapter);
        upiAppsDialog.show();
    }

    /**
     * Posts userId, the amount text and tokenNumber; a "Success" reply carries a payment URL that
     * is opened in WebViewActivity through its "url" extra.
     */
    private void requestUpiGatewayToken() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);

        ApiService tokenService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        com.app.mobipaisa.Dto.Request.PayementReq2 requestParams = new com.app.mobipaisa.Dto.Request.PayementReq2(new com.app.mobipaisa.Dto.Request.PayementReq2.MobileApplication(userId,
                amountField.getText().toString(), tokenNumber));
        Call<TokenResponse> tokenCall = tokenService.upiGatewayToken(headerMap, requestParams
        );
        // Writes the request body as JSON to the log at warn level, under the tag
        // "cashfeeRequest".
        Log.w("cashfeeRequest", new Gson().toJson(requestParams));

        tokenCall.enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                TokenResponse res = response.body();
                if (res == null) { progressDialog.cancel(); return; }
                // The loading dialog is cancelled before the WebView is started, so it does not
                // stay up behind the new activity.
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    progressDialog.cancel();
                    Intent intent = new Intent(com.app.mobipaisa.Activity.Addmoney.this, com.app.mobipaisa.Activity.WebViewActivity.class);
                    intent.putExtra("url", res.getMobileApplication().getPayment_url());
                    startActivity(intent);
                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    String message = res.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, message, Addmoney.this);
                    progressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * Builds a UPI deep link from the token response and opens it in the app chosen at index. For
     * example, a response with total amount "100" gives a URI ending in "am=100&cu=INR", with pa
     * set to the server's UPI id and tr set to its order id.
     */
    public void launchUpiApp(int index, upitokenres_dto res) {
        // Stored so that submitAddMoney can send it as tokenId once the UPI app returns; a result
        // that arrives before this call would carry the previous order id, or null.
        orderId = res.getMOBILEAPPLICATION().getOrderId();
        Uri uri = new Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .appendQueryParameter("pa", res.getMOBILEAPPLICATION().getUpiId())
                .appendQueryParameter("pn", getResources().getString(R.string.app_name))
                .appendQueryParameter("tr", res.getMOBILEAPPLICATION().getOrderId())
                .appendQueryParameter("tn", "Add money to your wallet")
                .appendQueryParameter("am", res.getMOBILEAPPLICATION().getTotalAmount())
                .appendQueryParameter("cu", "INR")
                .build();
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // setComponent below makes the intent explicit, so the app that handles it is fixed by the
        // component and not by resolution of the action and category.
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setData(uri);
        // index must be valid for upiAppComponents, which holds only the apps that passed the
        // label filter; an index outside it throws IndexOutOfBoundsException.
        intent.setComponent(upiAppComponents.get(index));
        // Request code 120 is not checked by name in onActivityResult; this result takes the
        // general branch there.
        startActivityForResult(intent, 120);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three paths: RESULT_OK with code 9919 and data reads checkout extras; any other
        // RESULT_OK result submits the "response" extra; any non-OK result submits an empty
        // string, whatever the request code. The outer catch absorbs any exception from all three
        // paths.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == RESULT_OK) {
                if (requestCode == 9919 && data != null) {
                    // gateway checkout result: the extras are turned into JSON and read as GatewayRes
                    Bundle bundle = data.getExtras();
                    if (null == bundle)
                        return;
                    // Each bundle extra is wrapped into a JSONObject, then Gson maps the JSON to
                    // GatewayRes. For example, extras txStatus="SUCCESS" and orderAmount="100.00"
                    // become {"txStatus":"SUCCESS","orderAmount":"100.00"} and are read back
                    // through the getters.
                    JSONObject json = new JSONObject();
                    Set<String> keys = bundle.keySet();
                    for (String key : keys) {
                        try {
                            json.put(key, JSONObject.wrap(bundle.get(key)));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    com.app.mobipaisa.Dto.Response.GatewayRes gatewayRes = new Gson().fromJson(json.toString(), com.app.mobipaisa.Dto.Response.GatewayRes.class);
                    // Status strings are compared case-sensitively; a status other than the three
                    // handled here shows nothing and leaves the user on this page.
                    if (gatewayRes.getTxStatus().equals("SUCCESS")) {
                        // The checkout result has no balance, charge or date, so those extras are
                        // sent as blanks or "0". TransactionId carries the gateway orderId, while
                        // "orderid" carries its referenceId.
                        Intent intent = new Intent(Addmoney.this, com.app.mobipaisa.Activity.Thankyou_page_cashfee.class);
                        intent.putExtra("from", "Addmoney");
                        intent.putExtra("currentBalance", "");
                        intent.putExtra("RequestAmount", gatewayRes.getOrderAmount());
                        intent.putExtra("PaymentStatus", gatewayRes.getTxStatus());
                        intent.putExtra("TransactionId", gatewayRes.getOrderId());
                        intent.putExtra("TotalAmount", gatewayRes.getOrderAmount());
                        intent.putExtra("TransactionCharge", "0");
                        intent.putExtra("TransferTo", "");
                        intent.putExtra("mobileNumber", "");
                        intent.putExtra("date", "");
                        intent.putExtra("orderid", gatewayRes.getReferenceId());
                        intent.putExtra("Message", " Successfully Added to Wallet");
                        startActivity(intent);
                    } else if (gatewayRes.getTxStatus().equals("FAILED")) {
                        // Shows the gateway's own message for a failed transaction.
                        SnackbarUtil.showSnackbar(rootLayout, gatewayRes.getTxMsg(), Addmoney.this);
                    } else if (gatewayRes.getTxStatus().equals("CANCELLED")) {
                        SnackbarUtil.showSnackbar(rootLayout, "Transaction cancelled", Addmoney.this);
                    }
                } else {
                    // A UPI app's result string comes back in the "response" extra; when that
                    // extra or the whole intent is missing, an empty string is submitted instead.
                    String response = data != null && data.getStringExtra("response") != null ? data.getStringExtra("response") : "";
                    if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        progressDialog.show();
                        submitAddMoney(response);
                    } else {
                        SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", Addmoney.this);
                    }
                }
            } else {
                // Non-OK results, such as the user backing out of the UPI app, are still reported
                // to the server with an empty result string, keyed by the stored orderId, and no
                // network check is made first.
                progressDialog.show();
                submitAddMoney("");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a query-style payload, encrypts it and sends it inside the URL. For example, userId
     * "U1", orderId "ORD9", tokenNumber "T5" and a response of "Status%3DSUCCESS" give
     * "userId=U1&tokenId=ORD9&tokenNumber=T5&Status=SUCCESS" before encryption.
     */
    private void submitAddMoney(String response) {
        String fetchUrl;
        try {
            // URLDecoder turns percent escapes back into characters and "+" into a space, so an
            // encoded "&" in the app's response becomes a real separator in the payload.
            response = "userId=" + userId + "&tokenId=" + orderId + "&tokenNumber=" + tokenNumber+ "&" +
                    URLDecoder.decode(response, "UTF-8");
            // the payload is encrypted with the native-supplied key and sent Base64-encoded in the URL
            String key = new String(Base64.decode(dataKey, Base64.DEFAULT), StandardCharsets.UTF_8);
            EncryptionHelper encryptionObj = new EncryptionHelper(keyChars);
            String encryptedData = encryptionObj.encrypt(key, response).getResult();
            // The encrypted result text is Base64-encoded again as UTF-8 bytes before being
            // appended to the URL built from the two native values.
            String encodedData = Base64.encodeToString(encryptedData.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            fetchUrl = getAddmoneyurl() + getAddmoney() + encodedData;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            fetchUrl = null;
        }
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", authKey);
        ApiService upiAddMoneyService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        // The URL built above is passed whole, together with the header map.
        Call<upires_dto> upiRequestCall = upiAddMoneyService.upiRequestByUrl(headerMap, fetchUrl);
        upiRequestCall.enqueue(new Callback<upires_dto>() {
            @Override
            public void onResponse(Call<upires_dto> call, Response<upires_dto> response) {
                upires_dto res = response.body();
                if (res == null) { progressDialog.cancel(); return; }
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes the new balance to preferences synchronously, before the
                    // thank-you page is started.
                    preferences.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    progressDialog.cancel();
                    Intent intent = new Intent(Addmoney.this, Thankyou_page.class);
                    intent.putExtra("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", res.getMOBILEAPPLICATION().getRequestAmount());
                    intent.putExtra("PaymentStatus", res.getMOBILEAPPLICATION().getPaymentStatus());
                    intent.putExtra("TransactionId", res.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("TotalAmount", res.getMOBILEAPPLICATION().getTotalAmount());
                    intent.putExtra("TransactionCharge", res.getMOBILEAPPLICATION().getTransactionCharge());
                    intent.putExtra("date", res.getMOBILEAPPLICATION().getDate());
                    intent.putExtra("Message", res.getMOBILEAPPLICATION().getMessage());
                    startActivity(intent);
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    String message = res.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(rootLayout, message, Addmoney.this);
                }
            }

            @Override
            public void onFailure(Call<upires_dto> call, Throwable t) {
                // Unlike the other failure callbacks, this one also shows the throwable's message
                // to the user.
                progressDialog.cancel();
                SnackbarUtil.showSnackbar(rootLayout, t.getMessage(), Addmoney.this);
            }
        });
    }
}
