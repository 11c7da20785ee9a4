/*
 * Shows the signed-in user's cart in a list with its total and delivery address, lets the user
 * edit that address in a dialog, and places the order. onCreate reads the auth key, user id and
 * token from shared preferences into static fields, then loadCart, saveAddress and placeOrder send
 * them with an Authentication header through Retrofit and update the screen from asynchronous
 * callbacks. The dialog's widgets live in static fields of AddressDialog, so the activity must
 * build the dialog before it attaches listeners to them. A pin of exactly six characters triggers
 * a district and state lookup shown under the pin field. The loading dialog is shown before the
 * save and order calls and cancelled in their null, Success, Fail and failure paths.
 */
package com.app.mobipaisa.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Request.GetAddressReq;
import com.app.mobipaisa.Dto.Request.GetCartReq;
import com.app.mobipaisa.Dto.Request.placeorder_req_dto;
import com.app.mobipaisa.Dto.Response.GetAddressRes;
import com.app.mobipaisa.Dto.Response.GetCartRes;
import com.app.mobipaisa.Dto.Response.GetOrderRes;
import com.app.mobipaisa.Dto.Response.GetPinDetailRes;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import app.adapter.CartAdapter;

import utils.LoadingDialog;
import utils.FontUtil;
import utils.SnackbarUtil;
import utils.NetworkUtils;

import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Cart extends AppCompatActivity {

    RelativeLayout backLayout ,changeLayout;
    /**
     * Built once in onCreate and reused for every edit, so the inputs keep their text between
     * openings; its widgets are reached through AddressDialog's static fields.
     */
    AddressDialog addressDialog;
    /**
     * The "home, address, pin" string last shown in addressView, rebuilt from either the cart
     * reply or the save reply.
     */
    String deliveryAddress;

    LinearLayoutManager layoutManager;
    /**
     * Public and static, so it can be reached without an instance; it points at the list of the
     * most recently created activity.
     */
    public static RecyclerView cartList;

    /**
     * Latest cart reply; it stays null until loadCart answers, and the change button reads the
     * stored address from it for prefill.
     */
    GetCartRes cartResponse;

    SharedPreferences preferences;
    LoadingDialog loadingDialog;
    ShimmerFrameLayout shimmerContainer;

    Button orderButton;
    TextView nameView , addressView;
    public static TextView totalView;

    public static RelativeLayout rootLayout;
    /**
     * Read from preferences in onCreate and null when a key is missing; all three requests send
     * these values.
     */
    public static String authKey ,userId,tokenNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
        FontUtil.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Must be created before the listeners below, because the AddressDialog static fields they
        // use are only assigned in its constructor.
        addressDialog =new AddressDialog(this,R.style.ThemeDialogCustom);
        // SOFT_INPUT_ADJUST_RESIZE makes the dialog window shrink when the soft keyboard opens, so
        // the inputs are not hidden behind it.
        addressDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        loadingDialog =new LoadingDialog(this,android.R.style.Theme_Translucent_NoTitleBar);
        rootLayout = findViewById(R.id.rl);
        totalView = findViewById(R.id.total);
        nameView = findViewById(R.id.name_);
        addressView = findViewById(R.id.addr_);
        backLayout = findViewById(R.id.back);
        cartList = findViewById(R.id.cart_list);
        changeLayout = findViewById(R.id.change);
        orderButton = findViewById(R.id.order);

        shimmerContainer = findViewById(R.id.shimmer_view_container);

        // The auth key is stored under the key "authoKey", spelled as written here, so reading it
        // under any other spelling returns null.
        preferences = getSharedPreferences("Mypreference",  Context.MODE_PRIVATE);
        authKey =  preferences.getString("authoKey", null);
        userId =  preferences.getString("userId", null);
        tokenNumber =  preferences.getString("tokenNumber", null);

        layoutManager = new LinearLayoutManager(this);
        cartList.setLayoutManager(layoutManager);

        // Without a connection the cart is never requested, and nothing stops the shimmer that
        // onResume starts, because only loadCart's callbacks stop it.
        if(NetworkUtils.isNetworkAvailable(Cart.this)){
            loadCart();
        }else {
            SnackbarUtil.show(rootLayout,"No Internet Connection",Cart.this);
        }

        // Closing the dialog this way sends nothing; the typed text stays in the inputs for the
        // next opening.
        AddressDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressDialog.dismiss();
            }
        });
        changeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefill the dialog with the address already stored for the cart
                if (cartResponse != null && cartResponse.getMobileApplication().getAddressDetail()!=null){
                    AddressDialog.nameInput.setText(cartResponse.getMobileApplication().getAddressDetail().getDeliveryName());
                    AddressDialog.pinInput.setText(cartResponse.getMobileApplication().getAddressDetail().getDeliveryPinCode());
                    AddressDialog.houseInput.setText(cartResponse.getMobileApplication().getAddressDetail().getDeliveryHome());
                    AddressDialog.addressInput.setText(cartResponse.getMobileApplication().getAddressDetail().getDeliveryAddress());
                }
                addressDialog.show();
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.nothing,R.anim.out_from_right);
            }
        });

        AddressDialog.pinInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                String text = String.valueOf(s);
                // Typing the sixth character starts one lookup; deleting back below six hides the
                // city line, and a length above six leaves it as it was.
                if(s.length() == 6){
                    loadCityFromPin(text);
                }else if(s.length() < 6){
                    AddressDialog.cityView.setVisibility(View.GONE);
                }
            }
        });

        AddressDialog.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are checked in the order name, pin, house, address; only the first
                // empty one is reported, in the dialog's own layout, and no request is sent until
                // all four have text.
                String NotEmpty = "";
                if (AddressDialog.nameInput.getText().toString().length()==0){
                    NotEmpty ="Enter name";
                    SnackbarUtil.show(AddressDialog.rootLayout,NotEmpty,Cart.this);
                }else if (AddressDialog.pinInput.getText().toString().length()==0){
                    NotEmpty ="Enter Pin number";
                    SnackbarUtil.show(AddressDialog.rootLayout,NotEmpty,Cart.this);
                }else if (AddressDialog.houseInput.getText().toString().length()==0){
                    NotEmpty ="Enter house number";
                    SnackbarUtil.show(AddressDialog.rootLayout,NotEmpty,Cart.this);
                }else if (AddressDialog.addressInput.getText().toString().length()==0){
                    NotEmpty ="Enter address";
                    SnackbarUtil.show(AddressDialog.rootLayout,NotEmpty,Cart.this);
                }else {
                    if(NetworkUtils.isNetworkAvailable(Cart.this)){
                    // The loading dialog blocks the screen until saveAddress's callback cancels
                    // it.
                    loadingDialog.show();
                        saveAddress();
                    }else {
                        // This message goes to the activity's layout, not to the open dialog.
                        SnackbarUtil.show(rootLayout,"No Internet Connection",Cart.this);
                    }
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NetworkUtils.isNetworkAvailable(Cart.this)){
                    // The dialog stays up until a reply or a failure arrives in placeOrder's
                    // callback.
                    loadingDialog.show();
                    placeOrder();
                }else {
                    SnackbarUtil.show(rootLayout,"No Internet Connection",Cart.this);
                }
            }
        });
    }

    // Looks up district and state for a complete pin code and shows them in the dialog
    private void loadCityFromPin(String pincode){
            // The base comes from the mobipaisa.pincode system property, else the built-in
            // default, and the pin is appended directly, so the base must end with a path
            // separator.
            String url = System.getProperty("mobipaisa.pincode", "http://www.postalpincode.in/api/pincode/") + pincode;
        RetrofitClientInstance.getRetrofitInstance()
               .create(ApiService.class)
               .fetchPinDetail(url)
                .enqueue(new Callback<GetPinDetailRes>(){
                    @Override
                    public void onResponse(@NonNull Call<GetPinDetailRes> call, Response<GetPinDetailRes> response) {
                        GetPinDetailRes responseBody = response.body();
                        // An empty body, an "Error" status and a network failure all leave the
                        // city line unchanged.
                        if(responseBody == null){
                            return;
                        }
                        if(responseBody.getStatus().equals("Success")){
                            if(responseBody.getPostOffice().size()>0){
                                // Only the first post office is used; district "North" and state
                                // "East" would show as "North, East".
                                String postOfficeName = responseBody.getPostOffice().get(0).getDistrict()+", "+responseBody.getPostOffice().get(0).getState();

                                AddressDialog.cityView.setText(postOfficeName);
                                AddressDialog.cityView.setVisibility(View.VISIBLE);
                            }
                        }else if(responseBody.getStatus().equals("Error")){

                        }
                    }
                    @Override
                    public void onFailure(@NonNull Call<GetPinDetailRes> call, @NonNull Throwable t) {

                    }
                });
    }
    /**
     * Requests the cart for userId and tokenNumber; a Success reply fills the list, total and
     * address, and the shimmer is stopped in the null, Success, Fail and failure paths.
     */
    private void loadCart(){
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication",authKey);
        RetrofitClientInstance.getRetrofitInstance()
                .create(ApiService.class)
                .cartItems(headers ,new GetCartReq(new GetCartReq.MobileApplication(userId,tokenNumber))).enqueue(new Callback<GetCartRes>() {
            @Override
            public void onResponse(@NonNull Call<GetCartRes> call, Response<GetCartRes> response) {
                // Assigned before the null check, so an empty reply also clears any earlier cart
                // and turns off the address prefill.
                cartResponse = response.body();
                if(cartResponse == null){
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);
                    return;
                }
                if(cartResponse.getMobileApplication().getResponse().equals("Success")){
                    CartAdapter cartAdapter = new CartAdapter(Cart.this,cartResponse);
                    cartList.setAdapter(cartAdapter);
                    // The total is shown after the rupee sign and a space, using the total's own
                    // toString form.
                    totalView.setText("\u20B9 "+ cartResponse.getMobileApplication().getTotalAmount().toString());

                    // With no stored address the name and address views keep their layout text and
                    // deliveryAddress stays null.
                    if(cartResponse.getMobileApplication().getAddressDetail()!=null){
                        nameView.setText(cartResponse.getMobileApplication().getAddressDetail().getDeliveryName());
                        // Home "Flat 4", address "Main Road" and pin "123456" give "Flat 4, Main
                        // Road, 123456".
                        deliveryAddress = cartResponse.getMobileApplication().getAddressDetail().getDeliveryHome()+", "+cartResponse.getMobileApplication().getAddressDetail().getDeliveryAddress()+", "+cartResponse.getMobileApplication().getAddressDetail().getDeliveryPinCode();
                        addressView.setText(deliveryAddress);
                    }
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);
                }else if(cartResponse.getMobileApplication().getResponse().equals("Fail")){
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);
                    // A Fail reply leaves the list without an adapter and shows the server's
                    // message on the activity layout.
                    String errorMessage =  cartResponse.getMobileApplication().getMessage();
                    SnackbarUtil.show(rootLayout,errorMessage,Cart.this);
                }
            }
            @Override
            public void onFailure(@NonNull Call<GetCartRes> call, @NonNull Throwable t) {
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);
            }
        });
    }
    /**
     * The request carries only the user id and token, no item list; on Success it shows the
     * server's message and opens Dashboard without finishing this activity, so it stays on the
     * back stack.
     */
    private void placeOrder(){
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication",authKey);
        RetrofitClientInstance.getRetrofitInstance()
                .create(ApiService.class)
                .placeOrder(headers,new placeorder_req_dto(new placeorder_req_dto.MOBILEAPPLICATION(userId,tokenNumber))).enqueue(new Callback<GetOrderRes>() {
            @Override
            public void onResponse(@NonNull Call<GetOrderRes> call, Response<GetOrderRes> response) {
                GetOrderRes responseBody = response.body();
                if(responseBody == null){
                    loadingDialog.cancel();
                    return;
                }
                if(responseBody.getMobileApplication().getResponse().equals("Success")){
                    String mesg = responseBody.getMobileApplication().getMessage();
                    Toast.makeText(Cart.this, mesg, Toast.LENGTH_SHORT).show();
                    loadingDialog.cancel();
                    Intent intent = new Intent(Cart.this,Dashboard.class);
                    startActivity(intent);
                }else if(responseBody.getMobileApplication().getResponse().equals("Fail")){
                    String error =  responseBody.getMobileApplication().getMessage();
                    // On Fail the user stays on the cart with the server's message shown.
                    SnackbarUtil.show(rootLayout,error,Cart.this);
                    loadingDialog.cancel();
                }
            }
            @Override
            public void onFailure(@NonNull Call<GetOrderRes> call, @NonNull Throwable t) {
                loadingDialog.cancel();
            }
        });
    }
    /**
     * Reads the four dialog inputs when the request is built, so the values sent are those present
     * at the moment send was pressed.
     */
    private void saveAddress(){
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication",authKey);
        RetrofitClientInstance.getRetrofitInstance()
                .create(ApiService.class)
                .updateAddress(headers, new GetAddressReq(new GetAddressReq.MobileApplication(userId,
                        AddressDialog.nameInput.getText().toString(),
                        AddressDialog.houseInput.getText().toString(),
                        AddressDialog.pinInput.getText().toString(),
                        AddressDialog.addressInput.getText().toString(),
                        tokenNumber
                ))).enqueue(new Callback<GetAddressRes>() {
            @Override
            public void onResponse(@NonNull Call<GetAddressRes> call, Response<GetAddressRes> response) {
                GetAddressRes responseBody = response.body();
                if(responseBody == null){
                    loadingDialog.cancel();
                    return;
                }

                if(responseBody.getMobileApplication().getResponse().equals("Success")){
                    // The header is refreshed from the address the server returns, not from the
                    // typed text, and is formatted the same way as in loadCart.
                    nameView.setText(responseBody.getMobileApplication().getAddressDetail().getDeliveryName());
                    deliveryAddress = responseBody.getMobileApplication().getAddressDetail().getDeliveryHome()+", "+responseBody.getMobileApplication().getAddressDetail().getDeliveryAddress()+", "+responseBody.getMobileApplication().getAddressDetail().getDeliveryPinCode();
                    addressView.setText(deliveryAddress);
                    String success_mesg = responseBody.getMobileApplication().getMessage();
                    loadingDialog.cancel();
                    // The dialog closes only on Success; the message is then shown on the activity
                    // layout because the dialog's layout is no longer visible.
                    addressDialog.dismiss();
                    SnackbarUtil.show(rootLayout,success_mesg,Cart.this);
                }else if(responseBody.getMobileApplication().getResponse().equals("Fail")){
                    String errorMessage =  responseBody.getMobileApplication().getMessage();
                    // On Fail the dialog stays open and the message appears inside it, so the user
                    // can correct the input and send again.
                    SnackbarUtil.show(AddressDialog.rootLayout,errorMessage,Cart.this);
                    loadingDialog.cancel();
                }

            }
            @Override
            public void onFailure(@NonNull Call<GetAddressRes> call, @NonNull Throwable t) {
                loadingDialog.cancel();
            }
        });
    }

    /**
     * Inflates dialog_address and stores its widgets in static fields; each new instance
     * overwrites them, so the fields always refer to the latest dialog built.
     */
    public static class AddressDialog extends Dialog {
        public static RelativeLayout backLayout ,rootLayout;
        public static Button sendButton;
        public static TextInputEditText addressInput, houseInput, pinInput, nameInput;

        public static TextView cityView;
        public AddressDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_address);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            rootLayout = findViewById(R.id.rl);
            sendButton = findViewById(R.id.send);
            addressInput = findViewById(R.id.addr);
            houseInput = findViewById(R.id.house);
            pinInput = findViewById(R.id.pin);
            nameInput = findViewById(R.id.amountRangeTv);

            cityView = findViewById(R.id.city);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, but loadCart runs only from onCreate, so after the
        // first load this restarts the shimmer while its container is already GONE.
        shimmerContainer.startShimmer();
    }
}
