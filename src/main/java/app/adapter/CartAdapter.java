/*
 * Shows each item of a cart response as a row with its name, price, quantity, shipping and image,
 * and turns the plus, minus and remove taps into server calls. Every row and the item count read
 * the static getCartRes, which each constructor call replaces. A tap shows progressDialog and
 * sends the action with that item's cart id through updateCartQuantity. On a successful reply, a
 * new adapter built from the returned cart is put on Cart.cartList and Cart.totalView gets the new
 * total.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.Cart;
import com.app.mobipaisa.Dto.Request.GetQuantityReq;
import com.app.mobipaisa.Dto.Response.GetCartRes;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import app.api.ApiService;
import utils.FontUtil;
import utils.LoadingDialog;
import utils.SnackbarUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartAdapter extends RecyclerView.Adapter<app.adapter.CartAdapter.CartViewHolder> {
    private Context context;
    LoadingDialog loader;
    /**
     * Static, so it is shared by every CartAdapter instance and by outside readers; each new
     * adapter's constructor replaces it.
     */
    public static GetCartRes getCartRes;
    SharedPreferences preferences;
    /**
     * Recreated on every onCreateViewHolder call; the click handlers and the network callback both
     * go through this field, so show and dismiss act on the latest dialog.
     */
    LoadingDialog progressDialog;
    public CartAdapter(Context context, GetCartRes getCartRes){
        this.context = context;
        this.getCartRes = getCartRes;
    }
    public class CartViewHolder extends RecyclerView.ViewHolder{
        private TextView productName, price, shipping, quantity;
        private ImageView image;
        public RelativeLayout plusButton, minusButton;
        public LinearLayout removeButton;

        CartViewHolder(View view){
            super(view);
            productName = (TextView)view.findViewById(R.id.amountRangeTv);
            price = (TextView) view.findViewById(R.id.price);
            shipping = (TextView) view.findViewById(R.id.fee);
            quantity = (TextView) view.findViewById(R.id.qty);
            image = (ImageView) view.findViewById(R.id.img);
            plusButton= (RelativeLayout) view.findViewById(R.id.plus);
            minusButton= (RelativeLayout) view.findViewById(R.id.minus);
            removeButton= (LinearLayout) view.findViewById(R.id.remove);
        }
    }
    @Override
    public app.adapter.CartAdapter.CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_list_custom, parent, false);
        // Runs once per created holder, so both dialogs and the preferences handle are replaced
        // each time RecyclerView inflates a new row.
        loader = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        progressDialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        // Registers the bundled font asset with FontUtil under the name SERIF, then hands the
        // inflated row to FontUtil.applyFontToViews.
        FontUtil.setFont(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        FontUtil.applyFontToViews((ViewGroup) view);
        return new app.adapter.CartAdapter.CartViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the result list of the cart response, so a response
        // with an empty list gives zero rows.
        return getCartRes.getMobileApplication().getResult().size();
    }

    @Override
    public void onBindViewHolder(app.adapter.CartAdapter.CartViewHolder holder, int position) {

        holder.productName.setText(getCartRes.getMobileApplication().getResult().get(position).getProductName());
        // Price and shipping are shown as the raw server values after a rupee sign, e.g. a price
        // of 499 shows "₹ 499".
        holder.price.setText("₹ "+getCartRes.getMobileApplication().getResult().get(position).getProductPrice());
        holder.quantity.setText("Qty "+getCartRes.getMobileApplication().getResult().get(position).getQuantity());
        holder.shipping.setText("Shipping: ₹ "+getCartRes.getMobileApplication().getResult().get(position).getShippingCharge());

        // Both Picasso callbacks are empty, so a failed image load leaves the ImageView as it was.
        Picasso.get().load(getCartRes.getMobileApplication().getResult().get(position).getImages()).into(holder.image, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
            }
        });
        holder.plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                // The position captured at bind time picks the cart item whose id is sent.
                updateCartQuantity("1", getCartRes.getMobileApplication().getResult().get(position).getCartItemId());
            }
        });
        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                updateCartQuantity("0", getCartRes.getMobileApplication().getResult().get(position).getCartItemId());
            }
        });
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                updateCartQuantity("2", getCartRes.getMobileApplication().getResult().get(position).getCartItemId());
            }
        });

    }
    // Sends the plus ("1"), minus ("0") or remove ("2") action for a cart item and reloads the cart list
    private void updateCartQuantity(String quantityType, String cartItemId){
        // The auth key, user id and token are read from static fields on Cart, so Cart has to have
        // set them before any button is tapped.
        HashMap<String , String> headers= new HashMap<String,String>();
        headers.put("Authentication", Cart.authKey);

        ApiService apiInterface = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        GetQuantityReq.MobileApplication data = new GetQuantityReq.MobileApplication(Cart.userId, cartItemId, quantityType, Cart.tokenNumber);
        // The call is queued asynchronously, and Retrofit on Android delivers the callback on the
        // main thread, so the views can be updated inside it.
        Call<GetCartRes> call = apiInterface.changeQuantity(headers, new GetQuantityReq(data));
        call.enqueue(new Callback<GetCartRes>() {
            @Override
            public void onResponse(Call<GetCartRes> call, Response<GetCartRes> response) {
                GetCartRes getCartRes = response.body();
                // An empty body, such as from an HTTP error status, only closes the dialog and
                // keeps the current list.
                if (getCartRes == null) {
                    progressDialog.dismiss();
                    return;
                }
                if (getCartRes.getMobileApplication().getResponse().equals("Success")) {
                    // The data is not changed in place: a new adapter holding the returned cart is
                    // installed on Cart.cartList, and its constructor also overwrites the static
                    // getCartRes before notifyDataSetChanged runs on this old adapter.
                    CartAdapter mAdapter =new CartAdapter(context, getCartRes);
                    Cart.cartList.setAdapter(mAdapter);
                    notifyDataSetChanged();
                    Cart.totalView.setText("₹ "+getCartRes.getMobileApplication().getTotalAmount().toString());
                    progressDialog.dismiss();
                    // An emptied cart, e.g. after removing the last item, shows the server's
                    // message in a snackbar.
                    if(getCartRes.getMobileApplication().getResult().size()==0){
                        String message = getCartRes.getMobileApplication().getMessage();
                        SnackbarUtil.showSnackbar(Cart.rootLayout, message, context);
                    }
                } else if (getCartRes.getMobileApplication().getResponse().equals("Fail")) {
                    String message = getCartRes.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(Cart.rootLayout, message, context);
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GetCartRes> call, Throwable t) {
                // Network or conversion failures only close the dialog, with no message to the
                // user.
                progressDialog.dismiss();
            }
        });
    }
}
