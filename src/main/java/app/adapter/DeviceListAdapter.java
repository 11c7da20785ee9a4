/*
 * Binds each DeviceItem to a row showing its name and icon. A row layout is inflated only when no
 * recycled view is passed in, and its two child views are cached in a holder stored as the view's
 * tag, so later binds of that view skip findViewById.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.mobipaisa.R;

import java.util.List;

import utils.DeviceItem;

public class DeviceListAdapter extends ArrayAdapter<DeviceItem> {
    Context context;

    public DeviceListAdapter(Context context, int resourceId, List<DeviceItem> items) {
        super(context, resourceId, items);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DeviceItem rowItem = getItem(position);

        DeviceViewHolder holder;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder attached; otherwise the holder from the earlier inflate is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.device_list, null);
            holder = new DeviceViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.device_name);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.device_img);
            convertView.setTag(holder);
        } else
            holder = (DeviceViewHolder) convertView.getTag();

        // Both fields are rewritten on every bind, so a recycled row never keeps the previous
        // item's name or icon.
        holder.nameText.setText(rowItem.getName());
        holder.iconImage.setImageResource(rowItem.getImageResId());

        return convertView;
    }

    private class DeviceViewHolder {
        TextView nameText;
        ImageView iconImage;

    }

}
