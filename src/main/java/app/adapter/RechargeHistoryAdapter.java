/*
 * Lists recharge records and drives a detail dialog, a dispute dialog, PDF printing and image
 * sharing for the tapped record. onCreateViewHolder builds a RechargeDialog and a DisputeDialog,
 * and their constructors store their views in static fields, so binding relies on a holder having
 * been created first. onBindViewHolder fills in the row, reloads credentials from
 * SharedPreferences and attaches listeners to those static views. A row tap copies the record into
 * the static selected* fields, which buildReceiptBitmap and sendDispute read later. Print runs
 * generatePdf, captureView, savePdf and openPdf in that order; share builds a separate receipt
 * bitmap; send posts the dispute through Retrofit and stores the new balance on success.
 */
package app.adapter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Request.getadddispute_dto;
import com.app.mobipaisa.Dto.Response.getadddisputeres_dto;
import com.app.mobipaisa.Dto.Response.getchildrecrepres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeHistoryAdapter extends RecyclerView.Adapter<RechargeHistoryAdapter.HistoryViewHolder> {

    LoadingDialog progressDialog;
    /**
     * Both dialogs are replaced on every onCreateViewHolder call, so these fields always point at
     * the most recently created pair, the same pair whose views the static dialog fields hold.
     */
    RechargeDialog rechargeDialog;
    DisputeDialog disputeDialog;
    /**
     * Static, so the last constructor call decides the list that every instance binds, counts and
     * reads in its click handlers.
     */
    public static List<getchildrecrepres_dto.Record> records;
    Context context;
    SharedPreferences prefs;
    /**
     * authKey, userId and token are reloaded from preferences on each bind and read later by
     * sendDispute. A missing key leaves the value null.
     */
    String authKey, userId, token, operatorName;
    /**
     * Written by the row click listener. buildReceiptBitmap and sendDispute read them afterwards,
     * so they describe the last tapped record in any adapter instance.
     */
    public static String selectedMobile, selectedOperator, selectedTransactionId, selectedAmount, selectedStatus, selectedDateTime, selectedLiveId;
    /**
     * Set by generatePdf just before it calls savePdf, which reads it and passes it on to openPdf.
     */
    private String pdfPath;

    private Bitmap receiptBitmap; // Bitmap for the receipt view

    public RechargeHistoryAdapter(Context context, List<getchildrecrepres_dto.Record> records) {
        this.context = context;
        this.records = records;
    }

    // Writes the captured receipt bitmap into a one-page PDF and opens it
    private void savePdf() {
        // Create a new PDF document
        PdfDocument document = new PdfDocument();
        // The page size equals the bitmap's pixel size, so the PDF page matches the captured view
        // one to one. receiptBitmap must already be set; generatePdf assigns it right before
        // calling here.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(receiptBitmap.getWidth(), receiptBitmap.getHeight(), 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);

        // Fill the page background with white
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        // drawPaint fills the whole page, so transparent pixels in the captured view show as white
        // in the PDF.
        canvas.drawPaint(paint);

        // Draw the receipt view's content on the canvas
        Bitmap receiptBitmapWithTransparentBackground = Bitmap.createScaledBitmap(
                receiptBitmap, receiptBitmap.getWidth(), receiptBitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        // Drawn at the top-left corner with no paint, so the bitmap covers the page exactly.
        canvas.drawBitmap(receiptBitmapWithTransparentBackground, 0, 0, null);

        document.finishPage(page);

        File file = new File(pdfPath);
        try {
            // If writing fails, the trace is printed and the method still closes the document and
            // calls openPdf, which checks that the file exists first.
            document.writeTo(new FileOutputStream(file));
        } catch (IOException e) {
            e.printStackTrace();
        }

        document.close();

        // Show the back button again and open the saved PDF
        RechargeDialog.backLayout.setVisibility(View.VISIBLE);
        openPdf(pdfPath);
    }

    /**
     * Builds the share receipt from the selected* fields in a detached view, so nothing visible on
     * screen is captured. The dialog_invoiceshare layout is inflated into a new RelativeLayout,
     * filled in, measured and laid out, then drawn into an ARGB_8888 bitmap of its natural size.
     */
    private Bitmap buildReceiptBitmap() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout receiptLayout = new RelativeLayout(context);
        inflater.inflate(R.layout.dialog_invoiceshare, receiptLayout, true);

        TextView mobileTextView = receiptLayout.findViewById(R.id.mob);
        TextView operatorTextView = receiptLayout.findViewById(R.id.op);
        TextView amountTextView = receiptLayout.findViewById(R.id.amt);
        TextView transactionIdTextView = receiptLayout.findViewById(R.id.tid);
        TextView liveIdTextView = receiptLayout.findViewById(R.id.lid);
        TextView dateTimeTextView = receiptLayout.findViewById(R.id.date);
        TextView statusTextView = receiptLayout.findViewById(R.id.status);
        TextView operatorNameTextView = receiptLayout.findViewById(R.id.oname);

        mobileTextView.setText(selectedMobile);
        operatorTextView.setText(selectedOperator);
        amountTextView.setText("₹ " + selectedAmount);
        transactionIdTextView.setText(selectedTransactionId);
        liveIdTextView.setText(selectedLiveId);
        dateTimeTextView.setText(selectedDateTime);
        operatorNameTextView.setText(operatorName);
        // Only these three status strings set the text and colour. Any other status leaves
        // statusTextView as the layout defines it.
        if (selectedStatus.contentEquals("Success")) {
            statusTextView.setText(selectedStatus);
            statusTextView.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (selectedStatus.contentEquals("Pending")) {
            statusTextView.setText(selectedStatus);
            statusTextView.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (selectedStatus.contentEquals("Failed")) {
            statusTextView.setText(selectedStatus);
            statusTextView.setTextColor(context.getResources().getColor(R.color.red));
        }

        // Measure and layout the receipt layout
        receiptLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A detached view has no size until it is measured and laid out. UNSPECIFIED lets it take
        // its wrap-content size, and without these steps the measured size would be zero, making
        // Bitmap.createBitmap throw IllegalArgumentException.
        receiptLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        receiptLayout.layout(0, 0, receiptLayout.getMeasuredWidth(), receiptLayout.getMeasuredHeight());

        // Create a bitmap of the receipt layout
        Bitmap receiptBitmap = Bitmap.createBitmap(receiptLayout.getMeasuredWidth(), receiptLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(receiptBitmap);
        receiptLayout.draw(canvas);

        return receiptBitmap;
    }

    /**
     * Draws the view as it currently stands into a new bitmap of the given size. The caller passes
     * pdfLayout's on-screen width and height, so the dialog must already be laid out; a zero
     * dimension makes createBitmap throw.
     */
    public static Bitmap captureView(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Opens the PDF through a content Uri whose authority is the package name plus ".provider",
     * which must match a FileProvider declared for the app. The read-grant flag lets the viewer
     * open that Uri. If the file does not exist, nothing happens.
     */
    private void openPdf(String pdfPath) {
        File pdfFile = new File(pdfPath);
        if (pdfFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", pdfFile);
            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No application available to view PDF
                Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void generatePdf() {
        // The folder is named after app_name under the external storage root. mkdir creates only
        // this last level, and its result is not checked.
        File pdfDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getResources().getString(R.string.app_name) + "/");
        if (!pdfDir.exists()) {
            pdfDir.mkdir();
        }

        pdfPath = pdfDir.getAbsolutePath();
        // Appending System.currentTimeMillis() gives each print its own file name, so earlier PDFs
        // are not overwritten.
        pdfPath += "/" + context.getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".pdf";

        // Capture the receipt layout as a Bitmap and store it in the `receiptBitmap` variable
        receiptBitmap = captureView(RechargeDialog.pdfLayout, RechargeDialog.pdfLayout.getWidth(), RechargeDialog.pdfLayout.getHeight());
        // Save the PDF
        savePdf();
    }

    /**
     * Posts a dispute for selectedTransactionId with the text typed in DisputeDialog, sending
     * authKey in an "Authentication" header and userId and token in the body. The call is
     * asynchronous; the caller shows progressDialog beforehand, and this callback is the only
     * place that cancels it.
     */
    private void sendDispute() {
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getadddispute_dto.MOBILEAPPLICATION mobileapplication = new getadddispute_dto.MOBILEAPPLICATION(userId, selectedTransactionId, DisputeDialog.messageInput.getText().toString(), token);
        Call<getadddisputeres_dto> call = apiService.addDispute(headerMap, new getadddispute_dto(mobileapplication));
        call.enqueue(new Callback<getadddisputeres_dto>() {
            @Override
            public void onResponse(Call<getadddisputeres_dto> call, Response<getadddisputeres_dto> response) {
                // body() is null on a non-2xx response, so the loading dialog is closed and nothing else runs.
                getadddisputeres_dto disputeResponse = response.body();
                if (disputeResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                // On "Success" the returned balance is saved under "currentBalance" with commit,
                // which writes synchronously before the snackbar appears. "Fail" skips the save
                // but still shows the message. Any other value returns before the cancel and the
                // snackbar.
                if (disputeResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    String balance = disputeResponse.getMOBILEAPPLICATION().getCurrentBalance().toString();
                    prefs.edit().putString("currentBalance", balance).commit();
                } else if (!disputeResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    return;
                }
                progressDialog.cancel();
                String message = disputeResponse.getMOBILEAPPLICATION().getMessage();
                SnackbarUtil.show(RechargeDialog.rootLayout, message, context);
            }

            @Override
            public void onFailure(Call<getadddisputeres_dto> call, Throwable t) {
                // A network or conversion failure only hides the loading dialog; no message is
                // shown.
                progressDialog.cancel();
            }
        });
    }

    /**
     * Each construction inflates dialog_recharge and assigns its views to static fields. The
     * adapter reaches the views only through these statics, so they always belong to the newest
     * instance.
     */
    public static class RechargeDialog extends Dialog {

        public static RelativeLayout backLayout, disputeLayout, rootLayout;
        public static TextView transactionIdView, statusView, balanceView, mobileView, operatorView, liveIdView;
        public static LinearLayout printLayout, shareLayout, pdfLayout;

        public static ImageView statusImage;

        public RechargeDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_recharge);
            FontUtil.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            disputeLayout = findViewById(R.id.dispute);
            rootLayout = findViewById(R.id.rl);
            transactionIdView = findViewById(R.id.tid);
            statusView = findViewById(R.id.status);
            operatorView = findViewById(R.id.operator);
            mobileView = findViewById(R.id.mob);
            liveIdView = findViewById(R.id.lid);
            balanceView = findViewById(R.id.bal);
            printLayout = findViewById(R.id.print);
            shareLayout = findViewById(R.id.share);
            pdfLayout= findViewById(R.id.llpdf);
            statusImage=findViewById(R.id.stimg);
        }
    }

    /**
     * Works the same way as RechargeDialog: each new instance overwrites the static views that the
     * adapter's listeners and sendDispute read.
     */
    public static class DisputeDialog extends Dialog {

        public static RelativeLayout backLayout, rootLayout;
        public static TextInputEditText messageInput;
        public static Button sendButton;

        public DisputeDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_dispute);
            FontUtil.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            rootLayout = findViewById(R.id.rl);
            sendButton = findViewById(R.id.send);
            messageInput = findViewById(R.id.msg);
        }
    }

    /**
     * Looks up the row's views once, so binding only sets their content.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView transactionIdView, balanceView, dateView, mobileView, operatorView, statusView;
        LinearLayout rootLayout;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl);
            transactionIdView = itemView.findViewById(R.id.tid);
            balanceView = itemView.findViewById(R.id.bal);
            dateView = itemView.findViewById(R.id.date);
            mobileView = itemView.findViewById(R.id.mob);
            operatorView = itemView.findViewById(R.id.operator);
            statusView = itemView.findViewById(R.id.status);
            iconView = itemView.findViewById(R.id.imageView);
        }
    }

    /**
     * The string is read as epoch seconds and multiplied by 1000 for milliseconds. The cast
     * requires a String, and Long.parseLong throws NumberFormatException on non-numeric text. The
     * pattern gives a two-digit day, the full month name and a four-digit year, in the device's
     * default time zone.
     */
    public String formatDate(CharSequence time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) time) * 1000L);
        String date = DateFormat.format("dd-MMMM-yyyy", cal).toString();
        return date;
    }

    /**
     * Same conversion as formatDate, but formats a 12-hour time with an AM/PM marker and a
     * trailing space.
     */
    public String formatTime(CharSequence time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) time) * 1000L);
        String date = DateFormat.format("hh:mm a ", cal).toString();
        return date;
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeHistoryAdapter.HistoryViewHolder holder, final int position) {
        // fit() resizes the icon to the bounds of iconView. Both callbacks are empty, so a failed
        // load changes nothing else.
        Picasso.get().load(records.get(position).getOperatorIcon()).fit().into(holder.iconView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
        holder.transactionIdView.setText("Trans ID : " + records.get(position).getTransactionNumber());
        // The row separates date and time with " | ". The dialog's selectedDateTime joins them
        // with no separator.
        holder.dateView.setText(formatDate(records.get(position).getTransactionTime()) + " | " + formatTime(records.get(position).getTransactionTime()));
        holder.operatorView.setText(records.get(position).getOperatorName());
        holder.mobileView.setText(records.get(position).getAccountNumber());
        holder.balanceView.setText("₹ " + records.get(position).getTransactionAmount());

        // Statuses other than these three strings leave statusView with the text and colour a
        // recycled holder last had.
        if (records.get(position).getStatus().contentEquals("Success")) {
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (records.get(position).getStatus().contentEquals("Pending")) {
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (records.get(position).getStatus().contentEquals("Failed")) {
            holder.statusView.setText(records.get(position).getStatus());
            holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
        }

        // Recreated and re-read on every bind, so sendDispute always uses the latest dialog and
        // the stored credentials.
        progressDialog = new LoadingDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        prefs = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        token = prefs.getString("tokenNumber", null);

        // position is captured at bind time. The tap copies that record into the static selected*
        // fields before filling the dialog, so share and dispute act on this record.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOperator = records.get(position).getOperatorName();
                selectedTransactionId = records.get(position).getTransactionId();
                selectedStatus = records.get(position).getStatus();
                selectedAmount = records.get(position).getTransactionAmount();
                selectedMobile = records.get(position).getAccountNumber();
                selectedDateTime = formatDate(records.get(position).getTransactionTime()) + formatTime(records.get(position).getTransactionTime());

                RechargeDialog.transactionIdView.setText("Trans ID : " + records.get(position).getTransactionNumber());
                RechargeDialog.operatorView.setText(records.get(position).getOperatorName());
                RechargeDialog.balanceView.setText("₹ " + records.get(position).getTransactionAmount());
                RechargeDialog.mobileView.setText(records.get(position).getAccountNumber());
                RechargeDialog.liveIdView.setText(records.get(position).getLiveId());


                // Only the Success branch sets disputeLayout's visibility; the other branches
                // leave it as it was.
                if (records.get(position).getStatus().contentEquals("Success")) {
                    RechargeDialog.disputeLayout.setVisibility(View.VISIBLE);
                    RechargeDialog.statusView.setText(records.get(position).getStatus());
                    RechargeDialog.statusView.setTextColor(context.getResources().getColor(R.color.dgreen));
                    RechargeDialog.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check));
                } else if (records.get(position).getStatus().contentEquals("Pending")) {
                    RechargeDialog.statusView.setText(records.get(position).getStatus());
                    RechargeDialog.statusView.setTextColor(context.getResources().getColor(R.color.yellow));
                    RechargeDialog.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_clock_));
                } else if (records.get(position).getStatus().contentEquals("Failed")) {
                    RechargeDialog.statusView.setText(records.get(position).getStatus());
                    RechargeDialog.statusView.setTextColor(context.getResources().getColor(R.color.red));
                    RechargeDialog.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cancel_));
                }
                rechargeDialog.show();
            }
        });

        // These listeners sit on the shared static dialog views and are set again on every bind,
        // so the last bind's listener is the one that runs.
        RechargeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rechargeDialog.dismiss();
            }
        });

        RechargeDialog.disputeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DisputeDialog.messageInput.setText("");
                disputeDialog.show();
            }
        });

        DisputeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disputeDialog.dismiss();
            }
        });

        DisputeDialog.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty message shows a snackbar inside the dispute dialog. Without a
                // connection, the snackbar goes to the recharge dialog's root. Otherwise the
                // dispute dialog closes and the loader shows before the asynchronous send starts.
                if (DisputeDialog.messageInput.getText().toString().isEmpty()) {
                    SnackbarUtil.show(DisputeDialog.rootLayout, "Enter a message", context);
                } else if (NetworkUtils.isConnected(context)) {
                    disputeDialog.dismiss();
                    progressDialog.show();
                    sendDispute();
                } else {
                    SnackbarUtil.show(RechargeDialog.rootLayout, "No Internet Connection", context);
                }
            }
        });

        RechargeDialog.printLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back control is hidden before pdfLayout is captured, and savePdf makes it
                // visible again after writing.
                RechargeDialog.backLayout.setVisibility(View.GONE);
                generatePdf();
            }
        });

        RechargeDialog.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Create a bitmap of the receipt layout
                Bitmap receiptBitmap = buildReceiptBitmap();
                String shareText = "I have completed a transaction!";
                try {
                    NetworkUtils.shareImage(context,   NetworkUtils.getImageUri(context, receiptBitmap),shareText);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.recharge_history_customlist_, parent, false);

        FontUtil.applyFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        rechargeDialog = new RechargeDialog(parent.getContext(), R.style.ThemeDialogCustom);
        disputeDialog = new DisputeDialog(parent.getContext(), R.style.ThemeDialogCustom);
        rechargeDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return new HistoryViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Reads the static list, so the count follows whichever list the last constructor stored.
        return records.size();
    }
}
