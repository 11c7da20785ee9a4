/*
 * Shows a vertical list of product categories, each with a heading and a horizontal row of
 * subcategory tiles that are built in code rather than inflated. Tapping a tile opens Product_list
 * with that subcategory's name and id. All data comes from the static productList set by the
 * constructor, which getItemCount and onBindViewHolder read through
 * getMobileApplication().getCategoryList(), so it must be set before the RecyclerView asks for its
 * count. Binding first clears the row and then rebuilds every tile, so a recycled holder never
 * shows tiles left over from an earlier position.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Activity.Product_list;
import com.app.mobipaisa.Dto.Response.productlist_res;
import com.app.mobipaisa.R;

import java.util.List;

import com.squareup.picasso.Picasso;

import utils.FontUtil;
import utils.LoadingDialog;

public class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryAdapter.CategoryViewHolder> {

    // Define variables
    private final Context context;
    /**
     * Static, so each new adapter replaces the list seen by every instance and by any code reading
     * ProductCategoryAdapter.productList.
     */
    public static productlist_res productList;
    /**
     * Recreated on every onCreateViewHolder call, so it holds the dialog made for the most
     * recently created holder.
     */
    LoadingDialog progressDialog;
    /**
     * Filled from the "Mypreference" store each time a holder is created.
     */
    SharedPreferences prefs;

    // Constructor
    public ProductCategoryAdapter(Context context, productlist_res productList) {
        this.context = context;
        ProductCategoryAdapter.productList = productList;
    }

    // Add a view for each subcategory to the given layout
    private void addSubCategories(LinearLayout linearLayout, final List<productlist_res.SubCategory> subCategoryList, int position) {
        // One tile per subcategory, in list order; an empty list adds nothing and leaves the row
        // blank.
        for (int i = 0; i < subCategoryList.size(); i++) {
            // Final copy of the loop index so the click listener can capture it; the name is
            // looked up from subCategoryList by this index at click time.
            final int subcatpos = i;
            String cat_name = subCategoryList.get(i).getSubCategoryName();
            String cat_id = subCategoryList.get(i).getSubCategoryId();

            final LinearLayout itemLayout = new LinearLayout(context);
            LinearLayout.LayoutParams itemLayoutParams;

            // Dimension resources are resolved to pixels for the current screen density on each
            // pass of the loop.
            int _3sdp = (int) context.getResources().getDimensionPixelSize(R.dimen._4sdp);
            int margin_5sdp = (int) context.getResources().getDimensionPixelSize(R.dimen._5sdp);
            int margin_7sdp = (int) context.getResources().getDimensionPixelSize(R.dimen._7sdp);
            int text_size = (int) context.getResources().getDimensionPixelSize(R.dimen._4sdp);

            itemLayout.setOrientation(LinearLayout.VERTICAL);
            itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only left and right margins, so tiles sit side by side in the horizontal row with no
            // vertical gap.
            itemLayoutParams.setMargins(_3sdp, 0, _3sdp, 0);
            itemLayout.setLayoutParams(itemLayoutParams);
            // The subcategory id travels with the view as its tag and is read back in the click
            // listener instead of being captured from cat_id.
            itemLayout.setTag(cat_id);
            itemLayout.setBackground(context.getDrawable(R.drawable.shadowwhite));
            linearLayout.addView(itemLayout);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String get_cat_id = itemLayout.getTag().toString();
                    String get_cat_name = subCategoryList.get(subcatpos).getSubCategoryName();
                    // Product_list receives the extras "subcat_name" and "subcat_id".
                    Intent intent = new Intent(context, Product_list.class);
                    intent.putExtra("subcat_name", get_cat_name);
                    intent.putExtra("subcat_id", get_cat_id);
                    context.startActivity(intent);
                }
            });

            // Padded wrapper that centres the fixed-size image inside the tile.
            RelativeLayout imgLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams imageLayoutParams;
            imageLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imgLayout.setPadding(_3sdp, _3sdp, _3sdp, _3sdp);
            imgLayout.setLayoutParams(imageLayoutParams);
            itemLayout.addView(imgLayout);


            ImageView imageView = new ImageView(context);
            // Fixed image width and height; image_width is reused for the label width below.
            int image_width = (int) context.getResources().getDimensionPixelSize(R.dimen._100sdp);
            int image_height = (int) context.getResources().getDimensionPixelSize(R.dimen._95sdp);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    image_width, image_height);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(layoutParams);
            // FIT_XY stretches every image to exactly image_width by image_height, whatever its
            // aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Picasso loads asynchronously; both callbacks are empty, so a failed load leaves the
            // image view blank with no message.
            Picasso.get().load(subCategoryList.get(i).getImageUrl()).into(imageView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                }
            });
            imgLayout.addView(imageView);

            final TextView textView = new TextView(context);
            textView.setTextSize(text_size);
            textView.setText(cat_name);
            textView.setTextColor(context.getResources().getColor(R.color.black));
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            LinearLayout.LayoutParams text_param;
            // Label width equals image_width, so long names wrap within the tile instead of
            // widening it.
            text_param = new LinearLayout.LayoutParams(image_width, ViewGroup.LayoutParams.WRAP_CONTENT);
            text_param.gravity = Gravity.CENTER_HORIZONTAL;
            // Small top gap under the image and a larger bottom gap before the tile edge.
            text_param.setMargins(0, margin_5sdp, 0, margin_7sdp);
            textView.setLayoutParams(text_param);
            itemLayout.addView(textView);
        }
    }

    // Method called when a new ViewHolder is created
    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row layout supplies the heading text, the horizontal scroll view and the container
        // that receives tiles.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_cstom_vertical, parent, false);
        progressDialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        FontUtil.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Applies the font to every view in the inflated row.
        FontUtil.applyFontToAll((ViewGroup) v);
        return new CategoryViewHolder(v);
    }

    // Return the size of the dataset
    @Override
    public int getItemCount() {
        // The count is the number of categories; it throws if productList or any object along this
        // getter chain is null.
        return productList.getMobileApplication().getCategoryList().size();
    }

    // Method called on each ViewHolder to render its views
    @Override
    public void onBindViewHolder(CategoryViewHolder k, int position) {
        k.headingText.setText(productList.getMobileApplication().getCategoryList().get(position).getCategoryName());
        // Holders are recycled, so without this the tiles of every earlier bind would pile up in
        // the row.
        k.container.removeAllViews();
        // Builds this category's tiles into the holder's container.
        addSubCategories(k.container, productList.getMobileApplication().getCategoryList().get(position).getSubCategoryList(), position);
    }

    // Inner class to define the ViewHolder
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView headingText;
        public LinearLayout container;
        private final HorizontalScrollView scrollView;

        // Constructor to initialize the views
        CategoryViewHolder(View itemView) {
            super(itemView);
            headingText = (TextView) itemView.findViewById(R.id.heading);
            container = (LinearLayout) itemView.findViewById(R.id.container);
            scrollView = (HorizontalScrollView) itemView.findViewById(R.id.hsv);
            // Starts the horizontal row at its leftmost tile.
            scrollView.fullScroll(View.FOCUS_LEFT);
        }
    }
}
