/*
 * Lists the items of an order detail response, one row per entry, with product name, paid amount,
 * quantity, optional size and colour lines, and an image. All rows and the count read the static
 * getOrderdetailRes, which each constructor call replaces. Labels and values are built as small
 * HTML strings so that Html.fromHtml can colour the label and the value differently.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Response.GetOrderdetailRes;
import com.app.mobipaisa.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import utils.FontUtil;
import utils.LoadingDialog;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
    private final Context context;
    public static GetOrderdetailRes getOrderdetailRes;
    LoadingDialog dialog;
    SharedPreferences preferences;

    public OrderAdapter(Context context, GetOrderdetailRes getOrderdetailRes) {
        this.context = context;
        this.getOrderdetailRes = getOrderdetailRes;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_customlist, parent, false);
        // The dialog and the preferences handle are rebuilt for every created holder.
        dialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        FontUtil.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        FontUtil.applyFontToViews((ViewGroup) view);
        return new OrderAdapter.OrderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count comes from the response's result array, so zero entries give an empty
        // list.
        return getOrderdetailRes.getMobileApplication().getResultArray().size();
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // The divider is hidden above the first row only; it is set both ways because holders are
        // recycled between positions.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.productName.setText(getOrderdetailRes.getMobileApplication().getResultArray().get(position).getProductName());
        holder.price.setText("₹ " + getOrderdetailRes.getMobileApplication().getResultArray().get(position).getPaidAmount());
        // The label and the value sit in separate font tags, e.g. a quantity of 2 renders
        // "Quantity:" followed by "2" in grey.
        String quanText = "<font color=#00000>Quantity: </font> " +
                "<font color=#ACA8A8>" + getOrderdetailRes.getMobileApplication().getResultArray().get(position).getQuantity() + "</font>";
        holder.quantity.setText(Html.fromHtml(quanText));
        // An empty size string hides the size line; a value such as "M" shows "Size: M". The
        // getter must not return null, since length() is called on it.
        if (getOrderdetailRes.getMobileApplication().getResultArray().get(position).getSize().length() != 0) {
            String sizeText = "<font color=#00000>Size: </font> " +
                    "<font color=#ACA8A8>" + getOrderdetailRes.getMobileApplication().getResultArray().get(position).getSize() + "</font>";
            holder.size.setText(Html.fromHtml(sizeText));
            holder.size.setVisibility(View.VISIBLE);
        } else{
            holder.size.setVisibility(View.GONE);
        }
        // Colour follows the same rule as size: an empty value hides the line, otherwise "Color:"
        // and the value are shown.
        if (getOrderdetailRes.getMobileApplication().getResultArray().get(position).getColor().length() != 0) {
            String color = "<font color=#00000>Color: </font> " +
                    "<font color=#ACA8A8>" + getOrderdetailRes.getMobileApplication().getResultArray().get(position).getColor() + "</font>";
            holder.color.setText(Html.fromHtml(color));
            holder.color.setVisibility(View.VISIBLE);
        } else{
            holder.color.setVisibility(View.GONE);
        }
        // The callbacks are empty, so a failed image load is ignored.
        Picasso.get().load(getOrderdetailRes.getMobileApplication().getResultArray().get(position).getImages()).into(holder.image, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Looks up each row's views once so that binding can reuse them.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView productName, price, quantity, size, color;
        ImageView image;
        View divider;

        OrderViewHolder(View view) {
            super(view);
            productName = view.findViewById(R.id.amountRangeTv);
            price = view.findViewById(R.id.price);
            size = view.findViewById(R.id.size);
            color = view.findViewById(R.id.clr);
            image = view.findViewById(R.id.img);
            quantity = view.findViewById(R.id.qty);
            divider = view.findViewById(R.id.viewline);
        }
    }
}
