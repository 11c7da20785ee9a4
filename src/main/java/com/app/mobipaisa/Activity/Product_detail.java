/*
 * Shows one product fetched from the server by the id in the launching intent, and lets the user
 * add it to the cart. onCreate reads the session values from shared preferences, binds the views
 * and, when online, shows the loading dialog and starts loadProductDetail. That callback fills the
 * image pager, the price texts and the size and colour pickers, and sets has_size and has_color
 * when a picker is shown. The add button checks those flags against the static selected_color and
 * selected_size, then calls addToCart, which sends the current selections. Both requests cancel
 * the loading dialog on a null body and on network failure.
 */
package com.app.mobipaisa.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Classes.CustomViewPager;
import com.app.mobipaisa.Dto.Request.GetAddCartReq;
import com.app.mobipaisa.Dto.Request.GetProductDetail_Req;
import com.app.mobipaisa.Dto.Response.GetAddCartRes;
import com.app.mobipaisa.Dto.Response.GetProductDetailRes;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.adapter.ProductColorAdapter;
import app.adapter.ProductSizeAdapter;

import utils.BannerAdapter;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Product_detail extends AppCompatActivity {
    BannerAdapter imageAdapter;
    CustomViewPager viewPager;
    RelativeLayout rootLayout, closeButton, cartButton, addButton;
    TextView productName, price, discountPrice, shippingCharge, description, discountType, returnDays, cancellation;
    String auth_key, user_id, token_number, product_id;
    RecyclerView colorRecycler, sizeRecycler;

    LoadingDialog progressDialog;
    /**
     * Public static, so code outside this class can set the chosen colour and size; an empty
     * string means nothing is chosen, and addToCart sends whatever value is held when the button
     * is tapped.
     */
    public static String selected_color = "", selected_size = "";
    WormDotsIndicator dotsIndicator;
    GridLayoutManager sizeLayoutManager;
    LinearLayoutManager colorLayoutManager;
    /**
     * Both start false and are set true only by the detail callback when the product has sizes or
     * colours; the add button needs a selection only for a flag that is true.
     */
    Boolean has_color = false, has_size = false;
    CardView sizePicker, colorPicker;

    /**
     * One map per product image, each holding the image URL under the key "imgUrl"; the detail
     * callback clears it and refills it before it is handed to BannerAdapter.
     */
    ArrayList<HashMap<String, String>> imageList = new ArrayList<>();
    SharedPreferences prefes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtil.setDefaultFont(Product_detail.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        viewPager = (CustomViewPager) findViewById(R.id.pager);
        rootLayout = findViewById(R.id.rl);
        addButton = findViewById(R.id.add);
        cartButton = findViewById(R.id.go);
        closeButton = findViewById(R.id.close);

        dotsIndicator = findViewById(R.id.worm_dots_indicator);

        productName = findViewById(R.id.proname);
        price = findViewById(R.id.price);
        discountType = findViewById(R.id.dtype);
        discountPrice = findViewById(R.id.dprice);

        shippingCharge = findViewById(R.id.shipping);
        description = findViewById(R.id.desc);
        returnDays = findViewById(R.id.ret);
        cancellation = findViewById(R.id.cancel);

        sizePicker = findViewById(R.id.sizepicker);
        colorPicker = findViewById(R.id.colorpicker);
        sizeRecycler = findViewById(R.id.size_rv);
        colorRecycler = findViewById(R.id.color_rv);

        // The static selections outlive an activity instance, so they are cleared here; otherwise
        // a colour or size picked on an earlier product would go into this product's add-to-cart
        // request.
        selected_color = "";
        selected_size = "";

        // A null default means that if the app never stored a value, null goes into the
        // Authentication header and the request body.
        prefes = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = prefes.getString("authoKey", null);
        user_id = prefes.getString("userId", null);
        token_number = prefes.getString("tokenNumber", null);

        // Null when the launching intent carries no "pro_id" extra.
        product_id = getIntent().getStringExtra("pro_id");

        // Sizes are laid out in a four-column grid and colours in one horizontal row.
        sizeLayoutManager = new GridLayoutManager(this, 4);
        sizeRecycler.setLayoutManager(sizeLayoutManager);

        colorLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        colorRecycler.setLayoutManager(colorLayoutManager);

        // The dialog is shown only when a request is actually started; the callbacks of
        // loadProductDetail cancel it.
        if (NetworkUtils.isConnected(Product_detail.this)) {
            progressDialog.show();
            loadProductDetail();
        } else {
            SnackbarUtil.show(rootLayout, "No Internet Connection", Product_detail.this);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colour is checked before size, so each tap shows at most one message; for a
                // product with both pickers and nothing chosen, the colour message appears first.
                if (has_color && selected_color.length() == 0) {
                    SnackbarUtil.show(rootLayout, "PLease select a colour", Product_detail.this);
                } else if (has_size && selected_size.length() == 0) {
                    SnackbarUtil.show(rootLayout, "PLease select a size", Product_detail.this);
                } else {
                    if (NetworkUtils.isConnected(Product_detail.this)) {
                        progressDialog.show();
                        addToCart();
                    } else {
                        SnackbarUtil.show(rootLayout, "No Internet Connection", Product_detail.this);
                    }
                }
            }
        });

        // Cart opens on top without finishing this screen, so back returns to the product.
        cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Product_detail.this, Cart.class);
                startActivity(i);
            }
        });
    }

    /**
     * Posts the user id, product id and token in a MobileApplication wrapper, with the auth key in
     * the "Authentication" header; Retrofit on Android runs the callback on the main thread, so it
     * can update views directly.
     */
    private void loadProductDetail() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        GetProductDetail_Req.MobileApplication mob = new GetProductDetail_Req.MobileApplication(user_id, product_id, token_number);
        Call<GetProductDetailRes> call = apiService.productDetails(headers, new GetProductDetail_Req(mob));
        call.enqueue(new Callback<GetProductDetailRes>() {
            @Override
            public void onResponse(Call<GetProductDetailRes> call, Response<GetProductDetailRes> response) {
                // body() is null for a non-success HTTP status or an empty body; the dialog is
                // closed and nothing is shown.
                GetProductDetailRes data = response.body();
                if (data == null) {
                    progressDialog.cancel();
                    return;
                }
                if (data.getMobileApplication().getResponse().equals("Success")) {
                    // Clearing before the refill keeps a repeated load from adding the same images
                    // twice.
                    if (imageList != null) {
                        imageList.clear();
                    }
                    for (int i = 0; i < data.getMobileApplication().getProductDetails().getImages().size(); i++) {
                        HashMap<String, String> img = new HashMap<>();
                        img.put("imgUrl", data.getMobileApplication().getProductDetails().getImages().get(i).getImageLink());
                        imageList.add(img);
                    }
                    // The dots indicator is attached after the adapter is set because it takes its
                    // page count from the pager.
                    imageAdapter = new BannerAdapter(Product_detail.this, imageList);
                    viewPager.setAdapter(imageAdapter);
                    dotsIndicator.setViewPager(viewPager);
                    productName.setText(data.getMobileApplication().getProductDetails().getProductName());
                    // The server's price string is shown as is, after a rupee sign.
                    price.setText("₹" + data.getMobileApplication().getProductDetails().getProductPrice());
                    returnDays.setText(data.getMobileApplication().getProductDetails().getReturnDay());
                    cancellation.setText(data.getMobileApplication().getProductDetails().getCancellation());

                    // "P": discount given in percent, "F": flat amount off the price
                    if (data.getMobileApplication().getProductDetails().getDiscountType().contentEquals("P")) {
                        // Percent case: price "500" and discount "20" give 20 / 100 × 500 = 100
                        // off, so final_discount is 400.0 and the text reads "₹400.0" with "(20%
                        // OFF)"; Float.parseFloat throws NumberFormatException if either string is
                        // not a number.
                        float discount = (Float.parseFloat(data.getMobileApplication().getProductDetails().getDiscountPrice()) / 100) * (Float.parseFloat(data.getMobileApplication().getProductDetails().getProductPrice()));
                        float final_discount = (Float.parseFloat(data.getMobileApplication().getProductDetails().getProductPrice())) - discount;

                        // The original price stays visible but struck through next to the
                        // discounted one.
                        price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        discountPrice.setText("₹" + final_discount);
                        discountType.setText("(" + data.getMobileApplication().getProductDetails().getDiscountPrice() + "% OFF)");
                    } else if (data.getMobileApplication().getProductDetails().getDiscountType().contentEquals("F")) {
                        // Flat case: price "500" and discount "50" give "₹450.0" and "(₹50 OFF)";
                        // any other discount type leaves both discount texts unset and the price
                        // not struck through.
                        float discount = Float.parseFloat(data.getMobileApplication().getProductDetails().getProductPrice()) - Float.parseFloat(data.getMobileApplication().getProductDetails().getDiscountPrice());

                        price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        discountPrice.setText("₹" + discount);
                        discountType.setText("(₹" + data.getMobileApplication().getProductDetails().getDiscountPrice() + " OFF)");
                    }
                    shippingCharge.setText("₹" + data.getMobileApplication().getProductDetails().getShippingCharge());

                    // The size picker is shown only for a non-empty size list; the adapter
                    // receives the whole response rather than just the list.
                    if (data.getMobileApplication().getProductDetails().getSize().size() > 0) {
                        ProductSizeAdapter sizeAdapter = new ProductSizeAdapter(Product_detail.this, data);
                        sizeRecycler.setAdapter(sizeAdapter);
                        sizePicker.setVisibility(View.VISIBLE);
                        has_size = true;
                    } else {
                        sizePicker.setVisibility(View.GONE);
                    }

                    // Same rule for colours: the picker is hidden when the list is empty and
                    // has_color stays as it was.
                    if (data.getMobileApplication().getProductDetails().getColor().size() > 0) {
                        ProductColorAdapter colorAdapter = new ProductColorAdapter(Product_detail.this, data);
                        colorRecycler.setAdapter(colorAdapter);
                        colorPicker.setVisibility(View.VISIBLE);
                        has_color = true;
                    } else {
                        colorPicker.setVisibility(View.GONE);
                    }

                    String desc = data.getMobileApplication().getProductDetails().getProductDiscription();

                    // The flags overload of Html.fromHtml exists from API 24 on; on older versions
                    // the description is set as plain text, so any markup shows as written.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        description.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        description.setText(desc);
                    }

                } else if (data.getMobileApplication().getResponse().equals("Fail")) {
                    // On "Fail", the server's own message is shown to the user.
                    String message = data.getMobileApplication().getMessage();
                    SnackbarUtil.show(rootLayout, message, Product_detail.this);
                } else {
                    return;
                }
                // Reached after the Success and Fail branches, closing the dialog the caller
                // opened.
                progressDialog.cancel();
            }

            @Override
            public void onFailure(Call<GetProductDetailRes> call, Throwable t) {
                // On a network error or an exception while parsing, the dialog is closed and no
                // message is shown.
                progressDialog.cancel();
            }
        });
    }

    /**
     * Sends the product id with the current selections, which are empty strings for a product that
     * has no size or colour picker.
     */
    private void addToCart() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        GetAddCartReq.MobileApplication mob = new GetAddCartReq.MobileApplication(user_id, product_id, selected_color, selected_size, token_number);
        Call<GetAddCartRes> call = apiService.addToCart(headers, new GetAddCartReq(mob));
        call.enqueue(new Callback<GetAddCartRes>() {
            @Override
            public void onResponse(Call<GetAddCartRes> call, Response<GetAddCartRes> response) {
                GetAddCartRes data = response.body();
                if (data == null) {
                    progressDialog.cancel();
                    return;
                }
                // Success and Fail are handled alike: the server's message is shown and the dialog
                // is closed.
                if (data.getMobileApplication().getResponse().equals("Success") || data.getMobileApplication().getResponse().equals("Fail")) {
                    String message = data.getMobileApplication().getMessage();
                    SnackbarUtil.show(rootLayout, message, Product_detail.this);
                    progressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<GetAddCartRes> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }
}
