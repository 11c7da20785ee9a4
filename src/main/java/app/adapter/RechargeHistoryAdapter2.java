/*
 * Lists recharge records and drives two dialogs from them. Tapping a row copies that record into
 * static fields and into the static views of a detail dialog, then shows it. From the detail
 * dialog the user can share a text summary, save the dialog's card as a one-page PDF and open it,
 * or open a dispute dialog whose message is posted to the server. The dialogs publish their views
 * through static fields set by their constructors, and onCreateViewHolder builds new dialogs each
 * time. So onBindViewHolder can wire its listeners only after onCreateViewHolder has run, which
 * RecyclerView's call order provides.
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

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Request.getadddispute_dto;
import com.app.mobipaisa.Dto.Response.getadddisputeres_dto;
import com.app.mobipaisa.Dto.Response.getrechargereportres_dto;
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

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeHistoryAdapter2 extends RecyclerView.Adapter<RechargeHistoryAdapter2.RechargeHistoryViewHolder> {

    /**
     * These static fields hold the record last tapped in a row. The share button and sendDispute
     * read them, so they reflect the most recent tap through any instance of this adapter.
     */
    public static String operatorIcon;
    public static String transactionId;
    public static String status;
    public static String operatorName;
    public static String amount;
    /**
     * This list is static, so constructing a new adapter replaces the list that every existing
     * instance counts and binds from.
     */
    public static List<getrechargereportres_dto.Record> records;
    public static String accountNumber;
    public static String transactionDate;
    /**
     * Both dialogs are replaced on every onCreateViewHolder call, so these fields point at the
     * newest pair.
     */
    RechargeDialog rechargeDialog;
    DisputeDialog disputeDialog;
    Context context;
    LoadingDialog progressDialog;
    /**
     * These values are read from preferences in onCreateViewHolder and stay null until the first
     * view holder has been created.
     */
    String authKey,tokenNumber,userId;
    SharedPreferences prefs;
    /**
     * captureReport sets pdfPath and screenshot before it calls writePdf, which reads both.
     */
    private String pdfPath;
    private Bitmap screenshot;

    /**
     * Renders the view into a new ARGB_8888 bitmap of the given size. The view must already be
     * laid out, because Bitmap.createBitmap throws IllegalArgumentException when the width or
     * height is zero.
     */
    public static Bitmap captureView(View view, int width, int height) {
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        view.draw(canvas);
        return image;
    }

    public RechargeHistoryAdapter2(Context context, List<getrechargereportres_dto.Record> records) {
        this.context = context;
        RechargeHistoryAdapter2.records = records;

    }

    /**
     * Does nothing if the file is missing, for example when writePdf could not write it. Otherwise
     * it builds a content URI through the FileProvider whose authority is the package name plus
     * ".provider", and grants the viewer read access to it.
     */
    private void openPdf(String filename) {
        File file = new File(filename);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri pdfPath = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            intent.setDataAndType(pdfPath, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show();

            }
        }
    }

    /**
     * Builds the output path as external storage root / app name / RechargeReport / app name +
     * current millis + ".pdf". A run at 123 millis would write "<app name>123.pdf". The result of
     * mkdirs is not checked.
     */
    private void captureReport() {

        File file = new File(Environment.getExternalStorageDirectory() + "/" + context.getResources().getString(R.string.app_name) + "/RechargeReport/");
        if (!file.exists()) {
            file.mkdirs();
        }
        pdfPath = file.getAbsolutePath();

        pdfPath = pdfPath + "/" + context.getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".pdf";

        // Only the card view held in pdfButton is captured, at its current on-screen size. The
        // dialog must therefore be showing and laid out.
        screenshot = captureView(RechargeDialog.pdfButton, RechargeDialog.pdfButton.getWidth(), RechargeDialog.pdfButton.getHeight());

        writePdf();

    }

    /**
     * Posts the dispute for the last tapped transaction, using the message currently in the
     * dispute dialog's input. The request runs asynchronously, and the loading dialog shown before
     * this call is closed in the callbacks.
     */
    private void sendDispute() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        ApiService apiInterface = RetrofitClientInstance.getRetrofitInstance()
                .create(ApiService.class);
        getadddispute_dto.MOBILEAPPLICATION requestData = new getadddispute_dto.MOBILEAPPLICATION(userId, transactionId, DisputeDialog.messageInput.getText().toString(), tokenNumber);
        getadddispute_dto model = new getadddispute_dto(requestData);
        Call<getadddisputeres_dto> adddispute_resCall = apiInterface.addDispute(headers, model);
        adddispute_resCall.enqueue(new Callback<getadddisputeres_dto>() {
            @Override
            public void onResponse(Call<getadddisputeres_dto> call, Response<getadddisputeres_dto> response) {
                // response.body() is null for a non-2xx response, so the loading dialog is closed
                // and nothing else is read.
                getadddisputeres_dto disputeResponse = response.body();
                if (disputeResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                // On Success the balance returned by the server is saved with commit, which writes
                // synchronously. Success and Fail both go on to close the loader and show the
                // server's message.
                if (disputeResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    prefs.edit()
                            .putString("currentBalance", disputeResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                } else if (disputeResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    // a failed dispute still shows the server's message below
                } else {
                    return;
                }
                progressDialog.cancel();
                String message = disputeResponse.getMOBILEAPPLICATION().getMessage();
                // The snackbar is anchored on the detail dialog's root because the dispute dialog
                // was dismissed before the request was sent.
                SnackbarUtil.show(RechargeHistoryAdapter2.RechargeDialog.rootLayout, message, context);


            }

            @Override
            public void onFailure(Call<getadddisputeres_dto> call, Throwable t) {
                // A network failure only closes the loader and shows no message.
                progressDialog.cancel();

            }
        });
    }

    /**
     * Writes the captured bitmap into a single PDF page sized in pixels to match it. The page is
     * filled white first so transparent pixels do not print dark.
     */
    private void writePdf() {

        PdfDocument document = new PdfDocument();

        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(screenshot.getWidth(), screenshot.getHeight(), 1).create();

        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paint);

        // Scaling to the bitmap's own width and height yields a bitmap of identical size.
        Bitmap bitmap = Bitmap.createScaledBitmap(screenshot, screenshot.getWidth(), screenshot.getHeight(), true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        document.finishPage(page);


        File filePath = new File(pdfPath);

        try {
            document.writeTo(new FileOutputStream(filePath));

        } catch (IOException e) {
            e.printStackTrace();
        }

        // The back control hidden by the print click is made visible again here, whether or not
        // the write succeeded.
        document.close();
        RechargeHistoryAdapter2.RechargeDialog.backLayout.setVisibility(View.VISIBLE);
        openPdf(pdfPath);
    }


    /**
     * Besides inflating the row, each call reloads the credentials from preferences and builds a
     * fresh pair of dialogs. Those dialog constructors reassign the static view fields, so
     * listeners attached later in onBindViewHolder go to the newest dialogs.
     */
    @Override
    public RechargeHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_history_customlist_, parent, false);

        FontUtil.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");


        progressDialog = new LoadingDialog(parent.getContext(),
                android.R.style.Theme_Translucent_NoTitleBar);
        prefs = context.getSharedPreferences(
                "Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        rechargeDialog = new RechargeDialog(parent.getContext(), R.style.ThemeDialogCustom);
        disputeDialog = new DisputeDialog(parent.getContext(), R.style.ThemeDialogCustom);


        // Only the detail dialog gets the window animation; the dispute dialog keeps its theme
        // default.
        rechargeDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        return new RechargeHistoryViewHolder(view);

    }

    /**
     * Expects a String holding seconds since the epoch, which is multiplied by 1000 to give
     * milliseconds. Any other CharSequence type throws ClassCastException, and non-numeric text
     * throws NumberFormatException. The output is a two-digit day, full month name and four-digit
     * year in the device's default time zone.
     */
    public String formatDate(CharSequence s) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(Long.parseLong((String) s) * 1000);
        String date = DateFormat.format("dd-MMMM-yyyy", calendar).toString();

        return date;
    }

    /**
     * Uses the same seconds input as formatDate and returns a 12-hour time with an AM/PM marker
     * and a trailing space.
     */
    public String formatTime(CharSequence s) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(Long.parseLong((String) s) * 1000);
        String time = DateFormat.format("hh:mm a ", calendar).toString();
        return time;
    }

    @Override
    public void onBindViewHolder(RechargeHistoryViewHolder holder, int position) {


        holder.transactionIdText.setText("Trans ID : " + records.get(position).getTransactionNumber());
        holder.dateText.setText(formatDate(records.get(position).getTransactionTime()) + " | " + formatTime(records.get(position).getTransactionTime()));
        holder.operatorText.setText(records.get(position).getOperatorName());
        holder.accountText.setText(records.get(position).getAccountNumber());
        holder.amountText.setText("₹ " + records.get(position).getTransactionAmount());
        // The status text is coloured green, yellow or red for the three status values it
        // recognises.
        if (records.get(position).getStatus().contentEquals("Success")) {
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (records.get(position).getStatus().contentEquals("Pending")) {
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (records.get(position).getStatus().contentEquals("Failed")) {
            holder.statusText.setText(records.get(position).getStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));

        }

        // fit() waits until the ImageView has been measured, then resizes the image to its bounds.
        Picasso.get().load(records.get(position).getOperatorIcon()).fit().into(holder.operatorImage, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
            }
        });

        // The listener uses the position at bind time. It fills the shared static fields first,
        // because share and dispute read them after the dialog is shown.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                operatorName = records.get(position).getOperatorName();
                transactionId = records.get(position).getTransactionId();
                status = records.get(position).getStatus();
                amount = records.get(position).getTransactionAmount();
                accountNumber = records.get(position).getAccountNumber();
                operatorIcon = records.get(position).getOperatorIcon();
                // Date and time are joined with no separator, unlike the row text, so only
                // formatTime's trailing space follows the time.
                transactionDate = formatDate(records.get(position).getTransactionTime()) + formatTime(records.get(position).getTransactionTime());

                RechargeDialog.transactionIdText.setText("Trans ID : " + records.get(position).getTransactionNumber());
                RechargeDialog.operatorText.setText(records.get(position).getOperatorName());
                RechargeDialog.amountText.setText("₹ " + records.get(position).getTransactionAmount());
                RechargeDialog.accountText.setText(records.get(position).getAccountNumber());
                RechargeDialog.liveIdText.setText(records.get(position).getLiveId());
                Picasso.get().load(operatorIcon).fit().into(RechargeDialog.operatorImage, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });

                // Only the Success branch makes the dispute entry visible.
                if (records.get(position).getStatus().contentEquals("Success")) {
                    RechargeDialog.disputeLayout.setVisibility(View.VISIBLE);
                    RechargeDialog.statusText.setText(records.get(position).getStatus());
                    RechargeDialog.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
                    RechargeDialog.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check));
                } else if (records.get(position).getStatus().contentEquals("Pending")) {
                    RechargeDialog.statusText.setText(records.get(position).getStatus());
                    RechargeDialog.statusText.setTextColor(context.getResources().getColor(R.color.yellow));
                    RechargeDialog.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_clock_));
                } else if (records.get(position).getStatus().contentEquals("Failed")) {
                    RechargeDialog.statusText.setText(records.get(position).getStatus());
                    RechargeDialog.statusText.setTextColor(context.getResources().getColor(R.color.red));
                    RechargeDialog.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cancel_));

                }

                rechargeDialog.show();
            }
        });

        // These listeners attach to the static dialog views. Each bind replaces the previous
        // listener with one that refers to this adapter's current dialogs.
        RechargeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rechargeDialog.dismiss();
            }
        });

        RechargeDialog.disputeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears any earlier text so each dispute starts empty.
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

                // An empty message is reported inside the dispute dialog. With no network the
                // message goes to the detail dialog. Otherwise the dispute dialog closes and the
                // loader is shown before the request, so the callbacks can cancel it.
                if (DisputeDialog.messageInput.getText().toString().isEmpty()) {
                    SnackbarUtil.show(RechargeHistoryAdapter2.DisputeDialog.rootLayout, "Enter a message", context);
                } else if (NetworkUtils.isNetworkAvailable(context)) {

                    disputeDialog.dismiss();
                    progressDialog.show();
                    sendDispute();

                } else {
                    SnackbarUtil.show(RechargeHistoryAdapter2.RechargeDialog.rootLayout, "No Internet Connection", context);
                }
            }
        });


        // The back control is hidden before capture, so it is not drawn into the PDF image;
        // writePdf shows it again.
        RechargeDialog.printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // hidden until the PDF has been written
                RechargeDialog.backLayout.setVisibility(View.GONE);
                captureReport();
            }
        });

        RechargeDialog.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The summary is built from the static fields of the last tapped record, with each
                // value on its own line after the app name.
                String sharebody = context.getResources().getString(R.string.app_name) + "\n" + "Operator Name - " + operatorName + "\n" + "Transaction ID - " + transactionId + "\n" + "Status - " + status + "\n" + "Recharge Amount - " + "₹ " + amount + "\n" + "Consumer ID - " + accountNumber + "\n" + "Date - " + transactionDate;

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sendIntent.putExtra(Intent.EXTRA_TEXT, sharebody);
                Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
                // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the context is not an
                // Activity.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(shareIntent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the static list, which the most recently constructed adapter set.
        return records.size();
    }

    /**
     * Inflates the detail layout and publishes its views through static fields, so the adapter
     * reaches them without holding an instance. Constructing another RechargeDialog overwrites
     * them.
     */
    public static class RechargeDialog extends Dialog {
        public static RelativeLayout backLayout;
        public static RelativeLayout disputeLayout;
        public static RelativeLayout rootLayout;
        public static LinearLayout printButton;
        public static LinearLayout pdfButton;
        public static LinearLayout shareButton;
        public static TextView transactionIdText, statusText, operatorText, amountText, accountText, liveIdText;
        public static ImageView operatorImage, statusImage;

        public RechargeDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_recharge);

            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            disputeLayout = findViewById(R.id.dispute);
            rootLayout = findViewById(R.id.rl);
            transactionIdText = findViewById(R.id.tid);
            statusText = findViewById(R.id.status);
            operatorText = findViewById(R.id.operator);
            accountText = findViewById(R.id.mob);
            liveIdText = findViewById(R.id.lid);
            amountText = findViewById(R.id.bal);
            printButton = findViewById(R.id.print);
            shareButton = findViewById(R.id.share);
            pdfButton = findViewById(R.id.llpdf);
            statusImage = findViewById(R.id.stimg);
            operatorImage = findViewById(R.id.imageView);
        }
    }

    /**
     * Inflates the dispute layout and, like RechargeDialog, exposes its views through static
     * fields that each new construction overwrites.
     */
    public static class DisputeDialog extends Dialog {
        public static RelativeLayout backLayout, rootLayout;
        public static Button sendButton;
        public static TextInputEditText messageInput;

        public DisputeDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_dispute);

            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = findViewById(R.id.back);
            rootLayout = findViewById(R.id.rl);
            sendButton = findViewById(R.id.send);
            messageInput = findViewById(R.id.msg);

        }
    }

    /**
     * Caches the row's child views once per inflated row, so binding avoids repeated lookups.
     */
    public  class RechargeHistoryViewHolder extends RecyclerView.ViewHolder {

        TextView accountText, statusText, transactionIdText, dateText, operatorText, amountText;
        ImageView operatorImage;
        LinearLayout rootLayout;

        public RechargeHistoryViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rl);
            transactionIdText = itemView.findViewById(R.id.tid);
            amountText = itemView.findViewById(R.id.bal);
            dateText = itemView.findViewById(R.id.date);
            accountText = itemView.findViewById(R.id.mob);
            operatorText = itemView.findViewById(R.id.operator);
            statusText = itemView.findViewById(R.id.status);
            operatorImage = itemView.findViewById(R.id.imageView);
        }
    }


}
