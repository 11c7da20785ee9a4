/*
 * Lists received payment requests. Each row shows the id, date and time, outlet, mobile, amount,
 * reference, status and an image, and row actions open one of three dialogs. onCreateViewHolder
 * builds a new set of the three dialogs each time a row is created. Each dialog's constructor
 * stores its views in static fields, so those views belong to the most recently built dialog, the
 * same one the adapter's fields hold. onBindViewHolder rewires those static views on every bind,
 * and each dialog button only dismisses its dialog.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Response.getrcvpaymentreqres_dto;
import com.app.mobipaisa.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import utils.FontUtil;

public class PaymentRequestAdapter extends RecyclerView.Adapter<PaymentRequestAdapter.RecordViewHolder> {

    Context context;
    /**
     * Static, so every instance shares it and each constructor replaces it.
     */
    public static List<getrcvpaymentreqres_dto.Record> recordList;

    // Dialogs for actions
    ConfirmDialog confirmDialog;
    /**
     * Assigned in onCreateViewHolder. A row is always created before it is bound, so the click
     * listeners find these set.
     */
    TransferDialog transferDialog;
    ImageDialog imageDialog;

    /**
     * Constructor for the adapter.
     * @param context context of the caller
     * @param list list of payment request records
     */
    public PaymentRequestAdapter(Context context, List<getrcvpaymentreqres_dto.Record> list) {
        this.context = context;
        recordList = list;
    }

    @Override
    public int getItemCount() {
        return recordList.size();
    }

    /**
     * Format date from timestamp
     * @param s timestamp in seconds
     * @return formatted date string
     */
    public String formatDate(CharSequence s) {
        // s must be a String holding whole seconds since the epoch, multiplied by 1000 to get
        // milliseconds. For example, "86400" becomes 86,400,000 ms and shows as 02-January-1970 on
        // a device set to UTC, because the calendar uses the device's time zone.
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // A CharSequence that is not a String throws ClassCastException, and non-numeric text
        // throws NumberFormatException.
        cal.setTimeInMillis(Long.parseLong((String) s) * 1000);
        return DateFormat.format("dd-MMMM-yyyy", cal).toString();
    }

    /**
     * Format time from timestamp
     * @param s timestamp in seconds
     * @return formatted time string
     */
    public String formatTime(CharSequence s) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s) * 1000);
        // hh is the twelve-hour clock, so midnight shows as 12 with the AM/PM marker. The pattern
        // ends with a space, which stays in the returned text.
        return DateFormat.format("hh:mm a ", cal).toString();
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, final int position) {
        // Bind values to row views
        holder.transactionIdTv.setText("Trans ID : " + recordList.get(position).getRequestId());
        // The same timestamp is parsed twice, and the date and time are joined by " | ".
        holder.dateTv.setText(formatDate(recordList.get(position).getAddDate()) + " | " + formatTime(recordList.get(position).getAddDate()));
        holder.outletNameTv.setText(recordList.get(position).getOutletName());
        holder.mobileTv.setText(recordList.get(position).getMobileNumber());
        holder.amountTv.setText("₹ " + recordList.get(position).getAmount());
        holder.referenceIdTv.setText("Ref ID : " + recordList.get(position).getReferenceId());

        // Load image from URL using Picasso; a blank URL shows only the placeholder
        String imgUrl = recordList.get(position).getImgUrl();
        // Picasso rejects an empty path string, which is why blank values become null. fit() waits
        // until the ImageView is measured, and the callbacks ignore both outcomes.
        Picasso.get()
                .load(imgUrl == null || imgUrl.trim().isEmpty() ? null : imgUrl)
                .placeholder(R.drawable.ic_picture)
                .fit()
                .into(holder.imageView, new Callback() {
                    @Override
                    public void onSuccess() {}

                    @Override
                    public void onError(Exception e) {}
                });

        // Set status text & color based on status
        if (recordList.get(position).getStatus().contentEquals("Approved")) {
            // Only "Approved", "Pending" and "Failed" set text and colour. Any other status leaves
            // whatever a previous binding put in the recycled view.
            holder.statusTv.setText(recordList.get(position).getStatus());
            holder.statusTv.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (recordList.get(position).getStatus().contentEquals("Pending")) {
            holder.statusTv.setText(recordList.get(position).getStatus());
            holder.statusTv.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (recordList.get(position).getStatus().contentEquals("Failed")) {
            holder.statusTv.setText(recordList.get(position).getStatus());
            holder.statusTv.setTextColor(context.getResources().getColor(R.color.red));
        }

        // Show confirm dialog
        holder.yesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The yes layout opens ConfirmDialog.
                confirmDialog.show();
            }
        });

        // Hide confirm dialog
        ConfirmDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every bind replaces this listener on the same static view. Each replacement only
                // dismisses the current dialog, so the last one set behaves the same as the
                // others.
                confirmDialog.dismiss();
            }
        });

        // Handle confirm dialog buttons
        ConfirmDialog.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the yes and no buttons only dismiss the dialog; no request is made.
                confirmDialog.dismiss();
            }
        });

        ConfirmDialog.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });

        // Show transfer dialog
        holder.noLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The no layout opens TransferDialog.
                transferDialog.show();
            }
        });

        // Hide transfer dialog
        TransferDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferDialog.dismiss();
            }
        });

        // Handle transfer button
        TransferDialog.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferDialog.dismiss();
            }
        });

        // Show image dialog
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getImgUrl must be non-null here because length() is called on it. An empty URL
                // makes the click do nothing.
                if (recordList.get(position).getImgUrl().length() > 0) {
                    imageDialog.show();

                    // Loads into the static ImageDialog.image, which belongs to the newest
                    // ImageDialog, the same one held in imageDialog.
                    Picasso.get()
                            .load(recordList.get(position).getImgUrl())
                            .placeholder(R.drawable.ic_picture)
                            .fit()
                            .into(ImageDialog.image, new Callback() {
                                @Override
                                public void onSuccess() {}

                                @Override
                                public void onError(Exception e) {}
                            });
                }
            }
        });

        // Hide image dialog
        ImageDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageDialog.dismiss();
            }
        });
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the row layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcvd_payment_customlist_, parent, false);
        FontUtil.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Initialize dialogs
        confirmDialog = new ConfirmDialog(parent.getContext(), R.style.ThemeDialogCustom);
        transferDialog = new TransferDialog(parent.getContext(), R.style.ThemeDialogCustom);
        imageDialog = new ImageDialog(parent.getContext(), R.style.ThemeDialogCustom);

        return new RecordViewHolder(view);
    }

    /**
     * ViewHolder for payment request row
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout yesLayout, noLayout;
        TextView transactionIdTv, dateTv, amountTv, outletNameTv, mobileTv, referenceIdTv, statusTv;
        ImageView imageView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            yesLayout = itemView.findViewById(R.id.yes);
            noLayout = itemView.findViewById(R.id.no);
            transactionIdTv = itemView.findViewById(R.id.tid);
            dateTv = itemView.findViewById(R.id.date);
            amountTv = itemView.findViewById(R.id.amt);
            outletNameTv = itemView.findViewById(R.id.oname);
            mobileTv = itemView.findViewById(R.id.mob);
            statusTv = itemView.findViewById(R.id.status);
            referenceIdTv = itemView.findViewById(R.id.rid);
            imageView = itemView.findViewById(R.id.img);
        }
    }

    /**
     * Dialog with yes / no buttons
     */
    public static class ConfirmDialog extends Dialog {
        /**
         * Static and assigned in the constructor, so each new ConfirmDialog overwrites them.
         */
        public static Button yesButton, noButton;
        public static RelativeLayout backLayout;

        public ConfirmDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_rcv_paymnt_yes);
            FontUtil.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            // findViewById on a Dialog only finds views after setContentView, so the lookups
            // follow it.
            backLayout = findViewById(R.id.back);
            yesButton = findViewById(R.id.yes);
            noButton = findViewById(R.id.no);
        }
    }

    /**
     * Dialog with a transfer button
     */
    public static class TransferDialog extends Dialog {
        public static Button transferButton;
        public static RelativeLayout backLayout;

        public TransferDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_rcv_pymnt_no);
            FontUtil.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            // The static views now point at this dialog, replacing those of any earlier
            // TransferDialog.
            backLayout = findViewById(R.id.back);
            transferButton = findViewById(R.id.transferBtn);
        }
    }

    /**
     * Dialog showing the record's image
     */
    public static class ImageDialog extends Dialog {
        /**
         * Static, so each new ImageDialog overwrites them; the image click loads into whichever
         * dialog was built last.
         */
        public static ImageView image;
        public static RelativeLayout backLayout;

        public ImageDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_img);
            FontUtil.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            image = findViewById(R.id.img);
        }
    }
}
