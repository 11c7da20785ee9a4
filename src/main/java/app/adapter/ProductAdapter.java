/*
 * Shows the products of one product response as RecyclerView rows. onCreateViewHolder inflates a
 * product_custom row, applies the SERIF font to it and wraps it in a ProductViewHolder that looks
 * up its views once. onBindViewHolder fills in the name, the price and any discount, starts a
 * Picasso image load and sets a tap that opens Product_detail with the product id. Every read goes
 * through the static product field, so all instances share whichever response the last constructor
 * stored.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.Product_detail;
import com.app.mobipaisa.Dto.Response.GetProductRes;
import com.app.mobipaisa.R;
import com.squareup.picasso.Picasso;

import utils.FontUtil;
import utils.LoadingDialog;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    private final Context context;
    LoadingDialog progressDialog;
    SharedPreferences prefs;
    /**
     * Static, so each constructor call overwrites it for every instance. getItemCount,
     * onBindViewHolder and the click listeners read it when they run, not as it stood when their
     * own adapter was built.
     */
    public static GetProductRes product;

    public ProductAdapter(Context context, GetProductRes product) {
        this.context = context;
        this.product = product;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_custom, parent, false);
        progressDialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        // Runs once per created row, not once per bind, so recycled rows keep the font without the
        // work being repeated.
        FontUtil.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        FontUtil.applyFontToViews((ViewGroup) item);

        return new ProductViewHolder(item);
    }

    @Override
    public int getItemCount() {
        // Counts rows from the nested product list. An empty list gives zero rows, so
        // onBindViewHolder is never called.
        return product.getMobileApplication().getProductList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductViewHolder holder, final int position) {
        holder.nameView.setText(product.getMobileApplication().getProductList().get(position).getProductName());
        // The base price always goes into priceView. The branches below only decide whether it is
        // struck through and what fills the two discount views.
        holder.priceView.setText("₹" + product.getMobileApplication().getProductList().get(position).getProductPrice());
        // "P" means getDiscountPrice holds a percentage. Price "500" with discount "10" gives 0.1
        // * 500 = 50, so 450.0 is shown. Any other type clears the strike-through and discount
        // views, which matters for recycled holders.
        if (product.getMobileApplication().getProductList().get(position).getDiscountType().contentEquals("P")) {
            float discountPercentage = Float.parseFloat(product.getMobileApplication().getProductList().get(position).getDiscountPrice()) / 100;
            float discount = discountPercentage * Float.parseFloat(product.getMobileApplication().getProductList().get(position).getProductPrice());
            float discountedPrice = Float.parseFloat(product.getMobileApplication().getProductList().get(position).getProductPrice()) - discount;
            // OR-ing the flag adds strike-through and keeps every other paint flag already on the
            // view.
            holder.priceView.setPaintFlags(holder.priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.discountPriceView.setText("₹" + discountedPrice);
            holder.discountTypeView.setText("(" + product.getMobileApplication().getProductList().get(position).getDiscountPrice() + "% OFF)");
        } else if (product.getMobileApplication().getProductList().get(position).getDiscountType().contentEquals("F")) {
            float discountedPrice = Float.parseFloat(product.getMobileApplication().getProductList().get(position).getProductPrice()) - Float.parseFloat(product.getMobileApplication().getProductList().get(position).getDiscountPrice());
            holder.priceView.setPaintFlags(holder.priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.discountPriceView.setText("₹" + discountedPrice);
            holder.discountTypeView.setText("(₹" + product.getMobileApplication().getProductList().get(position).getDiscountPrice() + " OFF)");
        } else {
            // AND-ing with the inverted flag removes only the strike-through bit and leaves the
            // other flags as they were.
            holder.priceView.setPaintFlags(holder.priceView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.discountPriceView.setText("");
            holder.discountTypeView.setText("");
        }
        // Both callbacks are empty, so neither a finished load nor a load error changes anything
        // else in the row.
        Picasso.get().load(product.getMobileApplication().getProductList().get(position).getImages()).into(holder.imageView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });

        // position is captured when the row is bound. The id is read from the static response only
        // at tap time and passed to Product_detail under the key "pro_id".
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String product_id = product.getMobileApplication().getProductList().get(position).getProductId();
                Intent intent = new Intent(context, Product_detail.class);
                intent.putExtra("pro_id", product_id);
                context.startActivity(intent);
            }
        });

    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView, priceView, discountPriceView, discountTypeView;
        private final ImageView imageView;

        /**
         * Holds the R.id.ll child, not the row root. The constructor parameter with the same name
         * shadows this field, so the constructor must write this.container.
         */
        public LinearLayout container;

        ProductViewHolder(View container) {
            super(container);
            nameView = container.findViewById(R.id.proname);
            priceView = container.findViewById(R.id.price);
            discountTypeView = container.findViewById(R.id.dtype);
            discountPriceView = container.findViewById(R.id.dprice);
            imageView = container.findViewById(R.id.img);
            this.container = container.findViewById(R.id.ll);
        }
    }
}
