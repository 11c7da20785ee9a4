package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Response.getnotificationres_dto;
import com.app.mobipaisa.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import utils.FontUtil;
import utils.LoadingDialog;

/*
  Adapter class for RecyclerView that binds notification data to individual views
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * The list is static and shared by all instances; building a new adapter replaces the list
     * that earlier ones read.
     */
    public static List<getnotificationres_dto.Record> records;
    Context context;
    SharedPreferences preferences;
    String authKey, userId;
    String tokenNumber;
    LoadingDialog loadingDialog;

    // Constructor to initialize the adapter with the context and records
    public NotificationAdapter(Context c, List<getnotificationres_dto.Record> records_list) {
        context = c;
        records = records_list;
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        // Views within each item of the RecyclerView
        TextView dateText;
        TextView messageText;
        LinearLayout rowLayout;

        // ViewHolder constructor to initialize views
        public NotificationViewHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.rl);
            dateText = view.findViewById(R.id.date);
            messageText = view.findViewById(R.id.msg);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    // Formats the timestamp into a date string (dd-MMMM-yyyy)
    public String formatDate(String milis) {
        final Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        try {
            // The value is in seconds, so "1700000000" becomes 1700000000000 ms. If it cannot be
            // parsed, the calendar keeps the current time.
            cal.setTimeInMillis(Long.parseLong(milis) * 1000);
        } catch (NumberFormatException e) {
            // Unparsable timestamp: keep the current time
        }
        return DateFormat.format("dd-MMMM-yyyy", cal).toString();
    }

    // Formats the timestamp into a time string (hh:mm a)
    public String formatTime(String milis) {
        final Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        try {
            cal.setTimeInMillis(Long.parseLong(milis) * 1000);
        } catch (NumberFormatException e) {
            // Unparsable timestamp: keep the current time
        }
        return DateFormat.format("hh:mm a ", cal).toString();
    }

    // Binds data to the ViewHolder for the current position
    @Override
    public void onBindViewHolder(NotificationAdapter.NotificationViewHolder holder, int position) {
        holder.messageText.setText(records.get(position).getNotificationText());
        holder.dateText.setText(formatDate(records.get(position).getAddDate()) + " | " + formatTime(records.get(position).getAddDate()));
    }

    // Creates a new ViewHolder when there are no existing ViewHolders to reuse
    @NonNull
    @Override
    public NotificationAdapter.NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the custom item layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.noti_custom, parent, false);
        FontUtil.setFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // These fields are reassigned every time a holder is created, and this adapter never reads
        // them again.
        loadingDialog = new LoadingDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Each of these keys returns null when it is absent from the preferences.
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // Return a new ViewHolder for this view
        return new NotificationAdapter.NotificationViewHolder(view);
    }
}
