/*
 * Lists the colour variants held in a product detail response, each row showing a name and a
 * remotely loaded image. A tap only records the position and asks for a full rebind. Binding the
 * chosen row is the step that writes its name to Product_detail.selected_color and shows its tick,
 * and every other row hides the tick. The row count and the bindings read the detail stored for
 * this instance, not the shared static one.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.Product_detail;
import com.app.mobipaisa.Dto.Response.GetProductDetailRes;
import com.app.mobipaisa.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import utils.FontUtil;
import utils.LoadingDialog;

/**
 * Shows the product's colour options as a single-choice list; a tap marks one row and publishes
 * its colour name to Product_detail.selected_color.
 */
public class ProductColorAdapter extends RecyclerView.Adapter<ProductColorAdapter.ColorViewHolder> {
    private final Context context;
    LoadingDialog dialog;
    SharedPreferences preferences;
    /**
     * Static, so every instance shares it: a new adapter replaces it, though each adapter lists
     * and selects from the detail it was created with.
     */
    public static GetProductDetailRes productDetail;
    private final GetProductDetailRes ownDetail;
    /**
     * -1 means nothing is selected yet, so no row shows the tick and Product_detail.selected_color
     * is not written until the first tap.
     */
    int selectedPosition=-1;

    public ProductColorAdapter(Context context,GetProductDetailRes productDetail) {
        this.context = context;
        this.productDetail=productDetail;
        this.ownDetail=productDetail;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder{
        private final ImageView imageView,selectIcon;
        private final TextView colorNameText;
        private final RelativeLayout container;

        ColorViewHolder(View itemView){
            super(itemView);
                imageView=itemView.findViewById(R.id.img);
                selectIcon=itemView.findViewById(R.id.select);
                colorNameText=itemView.findViewById(R.id.cname);
                container=itemView.findViewById(R.id.ll);

        }

    }

    @Override
    public int getItemCount() {
        return  ownDetail.getMobileApplication().getProductDetails().getColor().size();
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder,int position) {

        holder.colorNameText.setText(ownDetail.getMobileApplication().getProductDetails().getColor().get(position).getColorName());
        // Picasso loads the image link asynchronously into the row's image view. Both callbacks
        // are empty, so nothing else happens on success or failure.
        Picasso.get().load(ownDetail.getMobileApplication().getProductDetails().getColor().get(position).getImageLink()).into(holder.imageView, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {


            }
        });

        // The position captured at bind time becomes the selection. notifyDataSetChanged then
        // rebinds every visible row, so the previously chosen row loses its tick.
        holder.container.setOnClickListener(v -> {
            selectedPosition=position;
            notifyDataSetChanged();


        });

        // The name is read back from the TextView set above, so it matches the displayed label.
        // While selectedPosition is -1, no row takes this branch.
        if(selectedPosition==position){
            Product_detail.selected_color=holder.colorNameText.getText().toString();

            holder.selectIcon.setVisibility(View.VISIBLE);

        }

        else{
            holder.selectIcon.setVisibility(View.GONE);

        }



    }

    @Override
    public ColorViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.color_custom,parent,false);
        // Each new holder creates a fresh LoadingDialog and looks up the Mypreference preferences,
        // replacing the adapter's fields. The font is then set and applied to the inflated row.
        dialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        FontUtil.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        FontUtil.applyFont((ViewGroup) view);
        return  new ColorViewHolder(view);
    }
}
