/*
 * Lists the products of one subcategory, named by the launching intent, in a two-column grid, with
 * a shimmer placeholder shown while loading. onCreate reads the session values, shows the
 * subcategory name as the header text and, when online, calls loadProducts. onResume starts the
 * shimmer. The request's callbacks stop and hide it on a null body, on Success (with or without
 * products), on Fail and on network failure. The back button finishes the screen with a slide-out
 * animation, and the cart button opens Cart on top.
 */
package com.app.mobipaisa.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Request.GetProductReq;
import com.app.mobipaisa.Dto.Response.GetProductRes;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;
import java.util.Map;

import app.adapter.ProductAdapter;

import utils.LoadingDialog;
import utils.FontUtil;
import utils.SnackbarUtil;
import utils.NetworkUtils;

import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Product_list extends AppCompatActivity {
    GridLayoutManager gridLayoutManager;
    RecyclerView productList;
    LoadingDialog progressDialog;
    RelativeLayout backButton, cartButton;
    LinearLayout rootLayout;
    ShimmerFrameLayout shimmerContainer;
    TextView amountRangeText;
    SharedPreferences prefes;

    String auth_key, user_id, subcat_id, subcat_name, token_number;
    /**
     * Starts at 0 and is sent as the page number string "0" in the product request.
     */
    int pageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtil.setDefaultFont(Product_list.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        productList = findViewById(R.id.pro_list);
        amountRangeText = findViewById(R.id.amountRangeTv);
        backButton = findViewById(R.id.back);
        cartButton = findViewById(R.id.cart);
        rootLayout = findViewById(R.id.rl);
        shimmerContainer = findViewById(R.id.shimmer_view_container);

        prefes = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = prefes.getString("authoKey", null);
        user_id = prefes.getString("userId", null);
        token_number = prefes.getString("tokenNumber", null);

        pageIndex = 0;

        gridLayoutManager = new GridLayoutManager(this, 2);
        productList.setLayoutManager(gridLayoutManager);
        subcat_name = getIntent().getStringExtra("subcat_name");
        subcat_id = getIntent().getStringExtra("subcat_id");
        // The header text shows the subcategory name passed in the intent.
        amountRangeText.setText(subcat_name);

        if (NetworkUtils.isConnected(Product_list.this)) {
            loadProducts();
        } else {
            SnackbarUtil.show(rootLayout, "No Internet Connection", Product_list.this);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });

        cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Product_list.this, Cart.class);
                startActivity(i);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate, so the placeholder animates while the first request is pending.
        shimmerContainer.startShimmer();
    }

    /**
     * Posts the user id, subcategory id, page number and token, with the auth key in the
     * "Authentication" header.
     */
    private void loadProducts() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);

        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        GetProductReq.MobileApplication mob = new GetProductReq.MobileApplication(user_id, subcat_id, String.valueOf(pageIndex), token_number);
        Call<GetProductRes> call = apiService.productList(headers, new GetProductReq(mob));
        call.enqueue(new Callback<GetProductRes>() {
            @Override
            public void onResponse(Call<GetProductRes> call, Response<GetProductRes> response) {
                GetProductRes data = response.body();
                // A null body, from a non-success HTTP status or an empty body, removes the
                // placeholder and shows nothing.
                if (data == null) {
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);
                    return;
                }
                if (data.getMobileApplication().getResponse().equals("Success")) {
                    // An empty product list sets no adapter and shows "No Record Found" instead.
                    if (data.getMobileApplication().getProductList().size() > 0) {
                        ProductAdapter adapter = new ProductAdapter(Product_list.this, data);
                        productList.setAdapter(adapter);
                        shimmerContainer.stopShimmer();
                        shimmerContainer.setVisibility(View.GONE);
                    } else {
                        shimmerContainer.stopShimmer();
                        shimmerContainer.setVisibility(View.GONE);
                        SnackbarUtil.show(rootLayout, "No Record Found", Product_list.this);
                    }

                } else if (data.getMobileApplication().getResponse().equals("Fail")) {
                    // On "Fail", the server's message replaces the placeholder.
                    String message = data.getMobileApplication().getMessage();
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);
                    SnackbarUtil.show(rootLayout, message, Product_list.this);
                }
            }

            @Override
            public void onFailure(Call<GetProductRes> call, Throwable t) {
                // A network error only removes the placeholder; no message is shown.
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);
            }
        });
    }
}
