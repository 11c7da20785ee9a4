/*
 * Shows the product's sizes as boxes where only one can be selected. A tap stores the row's
 * position and rebinds every row, so the tapped box turns red, the others turn white, and the
 * selected text is copied into Product_detail.selected_size. productDetails is static, so each new
 * adapter replaces the data that all instances read.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.Product_detail;
import com.app.mobipaisa.Dto.Response.GetProductDetailRes;
import com.app.mobipaisa.R;

import utils.FontUtil;
import utils.LoadingDialog;

public class ProductSizeAdapter extends RecyclerView.Adapter<ProductSizeAdapter.SizeViewHolder> {

    /**
     * Overwritten by each constructor; all instances bind and count from the latest value.
     */
    public static GetProductDetailRes productDetails;
    private final Context context;
    SharedPreferences preferences;
    LoadingDialog loadingDialog;
    /**
     * -1 matches no position, so no box starts highlighted.
     */
    int selectedPosition = -1;

    public ProductSizeAdapter(Context context, GetProductDetailRes productDetails) {
        this.context = context;
        ProductSizeAdapter.productDetails = productDetails;
    }

    @NonNull
    @Override
    public SizeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.size_custom, viewGroup, false);
        loadingDialog = new LoadingDialog(viewGroup.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        FontUtil.setFont(viewGroup.getContext(), "SERIF",
                "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The inflated root is a ViewGroup, so the font helper can walk its children.
        ViewGroup viewGroup1 = (ViewGroup) view;
        FontUtil.applyFontToChildren(viewGroup1);
        return new SizeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SizeViewHolder holder, final int position) {

        // The size list element is cast to CharSequence before being set as text.
        holder.sizeTv.setText((CharSequence) productDetails.getMobileApplication().getProductDetails().getSize().get(position));
        holder.sizeBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 0 selected, tapping row 2 sets this to 2; the rebind paints
                // row 0 white and row 2 red.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

        if (selectedPosition == position){
            holder.sizeBox.setBackground(context.getResources().getDrawable(R.drawable.shadowred_noradius));
            // Only written while the selected row is bound, so the value follows the last
            // selection that was drawn.
            Product_detail.selected_size = holder.sizeTv.getText().toString();
        }else{
            holder.sizeBox.setBackground(context.getResources().getDrawable(R.drawable.shadowwhite_noradius));
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the length of the product's size list.
        return productDetails.getMobileApplication().getProductDetails().getSize().size();
    }

    public class SizeViewHolder extends RecyclerView.ViewHolder {
        private final TextView sizeTv;
        private final RelativeLayout sizeBox;
        SizeViewHolder(View view) {
            super(view);
            sizeTv = view.findViewById(R.id.size);
            sizeBox = view.findViewById(R.id.ll);
        }
    }
}
