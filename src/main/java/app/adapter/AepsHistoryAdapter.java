/*
 * Shows a list of AePS transaction records and opens two dialogs from each row: a detail dialog
 * and a dispute dialog. Tapping a row copies that record into the adapter's public static fields
 * and into the detail dialog's static views, then shows the dialog. The detail dialog's buttons
 * can share the record as text, draw the dialog's content to a PDF in external storage and open
 * it, or open the dispute form. The dialogs, loading indicator and stored credentials are built in
 * onCreateViewHolder, and the button listeners are attached in onBindViewHolder, so both must have
 * run before any dialog button responds.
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
import android.os.Environment;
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

import com.app.mobipaisa.Dto.Response.aeps_transaction_res;
import com.app.mobipaisa.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;

/**
 * Every created view holder replaces detailDialog and disputeDialog with new instances. The
 * dialogs' static view fields are overwritten each time, so the listeners attached in the latest
 * bind always act on the latest dialog pair.
 */
public class AepsHistoryAdapter extends RecyclerView.Adapter<AepsHistoryAdapter.HistoryViewHolder> {
    /**
     * Static, so each new adapter replaces the list seen by all instances. Binding, showDetails
     * and getItemCount all index into it.
     */
    public static List<aeps_transaction_res.Record> transactions;
    /**
     * showDetails sets these five fields from the tapped record, and shareDetails reads them.
     * Until a row is tapped they are null.
     */
    public static String operatorName;
    public static String transactionNumber;
    public static String transactionStatus;
    public static String transactionDate;
    public static String transactionAmount;
    AepsDetailDialog detailDialog;
    DisputeDialog disputeDialog;
    SharedPreferences prefs;
    LoadingDialog loadingDialog;
    /**
     * Read from the "Mypreference" store in onCreateViewHolder under the keys authoKey, userId and
     * tokenNumber; each is null if its key is absent.
     */
    String userId, authKey, tokenNumber;
    Context context;
    /**
     * saveReport sets these two fields and writePdf then reads them, so writePdf depends on
     * saveReport running first.
     */
    private String pdfPath;
    private Bitmap pdfBitmap;
    /**
     * Also set by showDetails. aadhaarNumber appears in the shared text.
     */
    public static String endCustMobile;
    public static String aadhaarNumber;

    public AepsHistoryAdapter(Context context, List<aeps_transaction_res.Record> transactions) {
        this.context = context;
        AepsHistoryAdapter.transactions = transactions;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.aepstransaction_historycustom, viewGroup, false);
        FontUtil.setDefaultFont(viewGroup.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Built per holder with a translucent, title-less theme. sendDispute shows the instance
        // created most recently.
        loadingDialog = new LoadingDialog(viewGroup.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        prefs = context.getSharedPreferences(
                "Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        // The dialogs are built here instead of in the adapter constructor, so they use the
        // RecyclerView's context and theme. Each call creates a new pair.
        detailDialog = new AepsDetailDialog(viewGroup.getContext(), R.style.ThemeDialogCustom);
        disputeDialog = new DisputeDialog(viewGroup.getContext(), R.style.ThemeDialogCustom);
        // The custom window animation is set only on the detail dialog, not on the dispute dialog.
        detailDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;


        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, final int position) {
        // The row shows the date and time from the same epoch-seconds value, joined by " | ".
        holder.tidText.setText("Trans ID : " + transactions.get(position).getTransactionNumber());
        holder.dateText.setText(formatDate(transactions.get(position).getAddDate()) + " | " + formatTime(transactions.get(position).getAddDate()));
        holder.operatorText.setText(transactions.get(position).getOperatorName());
        holder.mobText.setText(transactions.get(position).getAccountNumber());
        holder.balText.setText("₹ " + transactions.get(position).getTransactionAmount());
        // Only the exact strings Success, Pending and Failed set the text and colour. Any other
        // status leaves a recycled row with its previous text and colour, and a null status
        // throws.
        if (transactions.get(position).getTransactionStatus().contentEquals("Success")) {
            holder.statusText.setText(transactions.get(position).getTransactionStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (transactions.get(position).getTransactionStatus().contentEquals("Pending")) {
            holder.statusText.setText(transactions.get(position).getTransactionStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (transactions.get(position).getTransactionStatus().contentEquals("Failed")) {
            holder.statusText.setText(transactions.get(position).getTransactionStatus());
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        }
        // The lambda captures the position passed to this bind. It stays valid until the holder is
        // bound again.
        holder.row.setOnClickListener(view -> showDetails(position, view));
        // The dialog buttons are static, so these listeners are reattached on every bind. The last
        // assignment wins, and every one routes back to this adapter's handlers.
        AepsDetailDialog.backButton.setOnClickListener(this::onDetailClose);
        AepsDetailDialog.disputeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears any earlier text so the dispute form always opens empty.
                DisputeDialog.messageInput.setText("");
                disputeDialog.show();
            }
        });
        DisputeDialog.backButton.setOnClickListener(this::onDisputeClose);
        DisputeDialog.sendButton.setOnClickListener(this::sendDispute);
        AepsDetailDialog.printButton.setOnClickListener(this::onPdfSaveClick);
        AepsDetailDialog.shareButton.setOnClickListener(this::shareDetails);
    }

    private void onReset() {

    }

    /**
     * Builds plain text from the static fields that showDetails filled. If no row was tapped
     * first, string concatenation inserts "null" for each unset field.
     */
    private void shareDetails(View view) {
        String shareBody = context.getResources().getString(R.string.app_name) + "\nOperator Name - " + operatorName + "\nTransaction ID - " + transactionNumber + "\nAadhaar Number - " + aadhaarNumber + "\nStatus - " + transactionStatus + "\nRecharge Amount - ₹ " + transactionAmount + "\nDate - " + transactionDate;
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        Intent chooser = Intent.createChooser(sharingIntent, "Share via");
        // An activity must be started with FLAG_ACTIVITY_NEW_TASK when the context is not an
        // Activity. The adapter's context may be any Context.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    private void onPdfSaveClick(View v) {
        // Hides the back button while the view is captured. writePdf sets it visible again after
        // the file is written.
        AepsDetailDialog.backButton.setVisibility(View.GONE);
        saveReport();
    }

    /**
     * Produces a one-page PDF whose page size equals the bitmap's pixel size. For example, a
     * 720×1280 capture gives a 720×1280 page, which is then opened through openPdf.
     */
    private void writePdf() {
        PdfDocument pdfDocument = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pdfBitmap.getWidth(), pdfBitmap.getHeight(), 1).create();
        PdfDocument.Page myPage = pdfDocument.startPage(pageInfo);
        Canvas canvas = myPage.getCanvas();
        Paint paint = new Paint();
        int color = Color.parseColor("#ffffff"); //The COLOR hex code
        paint.setColor(color);
        // Fills the page with white before drawing, so transparent pixels in the capture show as
        // white rather than empty.
        canvas.drawPaint(paint);
        // The target size equals the source size, so this produces a same-size copy of the
        // capture.
        Bitmap bitmap = Bitmap.createScaledBitmap(pdfBitmap, pdfBitmap.getWidth(), pdfBitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        pdfDocument.finishPage(myPage);
        File file = new File(pdfPath);
        try {
            // If writing fails, the stack trace is printed and the method carries on. openPdf then
            // opens the file only if it exists.
            pdfDocument.writeTo(new FileOutputStream(file));
        } catch (IOException e) {
            e.printStackTrace();
        }
        pdfDocument.close();
        AepsDetailDialog.backButton.setVisibility(View.VISIBLE);
        openPdf(pdfPath);
    }

    /**
     * Draws the view onto a new ARGB_8888 bitmap of the given size. A width or height of 0, as
     * with a view not yet laid out, makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    public static Bitmap captureView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    private void onDisputeClose(View v) {
        disputeDialog.dismiss();
    }

    /**
     * Builds the output path as <external storage>/<app name>/AePSReport/<app name><current
     * milliseconds>.pdf. The millisecond count makes each save's name different, so earlier
     * reports are kept. It then captures the detail layout and calls writePdf.
     */
    private void saveReport() {
        java.io.File dir = new java.io.File(
                Environment.getExternalStorageDirectory()
                        + "/" + context.getResources()
                        .getString(R.string.app_name) + "/AePSReport/");
        if (!dir.exists()) {
            // The return value of mkdirs is not checked. If the directory cannot be created, the
            // failure shows up later as an IOException in writePdf.
            dir.mkdirs();
        }
        pdfPath = dir.getAbsolutePath();
        pdfPath = pdfPath + "/" + context.getResources()
                .getString(R.string.app_name) +
                String.valueOf(System.currentTimeMillis()) + ".pdf";
        // Captures the detail dialog's pdfButton layout at its current on-screen size, so the
        // dialog must be shown and laid out.
        pdfBitmap = captureView(AepsDetailDialog.pdfButton, AepsDetailDialog.pdfButton.getWidth(), AepsDetailDialog.pdfButton.getHeight());
        writePdf();
    }

    /**
     * Opens the PDF in an external viewer through a content URI. The authority
     * "<package>.provider" must match a FileProvider declared in the manifest, or getUriForFile
     * throws.
     */
    private void openPdf(String pdfPath) {
        File file = new File(pdfPath);
        if (file.exists()) {
            Intent openfile = new Intent(Intent.ACTION_VIEW);
            openfile.setDataAndType(FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".provider", file), "application/pdf");
            // Lets the receiving viewer read the content URI without holding storage permission
            // itself.
            openfile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            openfile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(openfile);
            } catch (ActivityNotFoundException e) {
                // Shown when the device has no activity that handles application/pdf.
                Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void onDetailClose(View v) {
        detailDialog.dismiss();
    }

    /**
     * Expects a String of epoch seconds. Passing any other CharSequence fails the cast, and
     * non-digits throw NumberFormatException. For example, "86400" becomes 86,400,000 ms. The
     * output uses the default time zone and has the form day-full English month name-four-digit
     * year.
     */
    public String formatDate(CharSequence str) {
        java.util.Calendar cal = java.util.Calendar.getInstance(java.util.Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) str) * 1000);
        String date1 = android.text.format.DateFormat
                .format("dd-MMMM-yyyy", cal).toString();
        return date1;
    }

    /**
     * Uses the same epoch-seconds parsing as formatDate. The result is 12-hour time with an AM/PM
     * marker and a trailing space.
     */
    public String formatTime(CharSequence str) {
        java.util.Calendar cal = java.util.Calendar.getInstance(java.util.Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) str) * 1000);
        String date1 = android.text.format.DateFormat
                .format("hh:mm a ", cal).toString();
        return date1;
    }

    /**
     * Copies the chosen record into the static fields that shareDetails reads, fills the detail
     * dialog's static views, then shows the dialog. The dispute, print and share buttons act on
     * whatever these fields last received.
     */
    private void showDetails(int position, View v) {
        operatorName = transactions.get(position).getOperatorName().toString();
        transactionNumber = transactions.get(position).getTransactionNumber();
        transactionStatus = transactions.get(position).getTransactionStatus();
        transactionAmount = transactions.get(position).getTransactionAmount();
        endCustMobile = transactions.get(position).getEndCustMobile();
        aadhaarNumber = transactions.get(position).getAadhaarNumber();
        // Date and time are joined with no separator here, unlike the " | " used in the list row.
        transactionDate = formatDate(transactions.get(position).getAddDate()) + formatTime(transactions.get(position).getAddDate());
        AepsDetailDialog.tidText.setText("Trans ID : " + transactions.get(position).getTransactionNumber());
        AepsDetailDialog.dateText.setText(transactionDate);
        AepsDetailDialog.balText.setText("₹ " + transactions.get(position).getTransactionAmount());
        AepsDetailDialog.mobText.setText(transactions.get(position).getAccountNumber());
        // The view called addressText receives the Aadhaar number.
        AepsDetailDialog.addressText.setText(transactions.get(position).getAadhaarNumber());
        AepsDetailDialog.rrnText.setText(transactions.get(position).getRrn());
        AepsDetailDialog.operatorText.setText(transactions.get(position).getOperatorName());
        if (transactions.get(position).getTransactionStatus().contentEquals("Success")) {
            // Only the Success branch makes the dispute button visible. The Pending and Failed
            // branches leave its visibility as the last shown record set it.
            AepsDetailDialog.disputeButton.setVisibility(View.VISIBLE);
            AepsDetailDialog.statusText.setText(transactions.get(position).getTransactionStatus());
            AepsDetailDialog.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));

            AepsDetailDialog.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check));
        } else if (transactions.get(position).getTransactionStatus().contentEquals("Pending")) {
            AepsDetailDialog.statusText.setText(transactions.get(position).getTransactionStatus());
            AepsDetailDialog.statusText.setTextColor(context.getResources().getColor(R.color.yellow));

            AepsDetailDialog.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_clock_));
        } else if (transactions.get(position).getTransactionStatus().contentEquals("Failed")) {
            AepsDetailDialog.statusText.setText(transactions.get(position).getTransactionStatus());
            AepsDetailDialog.statusText.setTextColor(context.getResources().getColor(R.color.red));

            AepsDetailDialog.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cancel_));
        }

        detailDialog.show();
    }

    /**
     * An empty message shows a snackbar in the dispute dialog. With a connection, it closes the
     * dispute dialog, shows the loading dialog and calls onReset. Without a connection, the
     * snackbar appears in the detail dialog, because the dispute dialog stays open on top of it.
     */
    private void sendDispute(View v) {
        if (DisputeDialog.messageInput.getText().toString().isEmpty()) {
            Snackbar.make(DisputeDialog.container, "Enter a message", Snackbar.LENGTH_SHORT).show();
        } else {
            if (NetworkUtils.isConnected(context)) {
                disputeDialog.dismiss();
                loadingDialog.show();
                onReset();
            } else {
                Snackbar.make(AepsDetailDialog.container, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared static list, so the count follows whichever adapter was constructed
        // last.
        return transactions.size();
    }

    /**
     * Looks up the row's views once per holder, so onBindViewHolder only sets their values.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView tidText, balText, dateText, mobText, operatorText, statusText;
        ImageView iconView;
        LinearLayout row;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.rl);
            tidText = itemView.findViewById(R.id.tid);
            balText = itemView.findViewById(R.id.bal);
            dateText = itemView.findViewById(R.id.date);
            mobText = itemView.findViewById(R.id.mob);
            operatorText = itemView.findViewById(R.id.operator);
            statusText = itemView.findViewById(R.id.status);
            iconView = itemView.findViewById(R.id.imageView);
        }
    }

    /**
     * Inflates dialog_aeps and stores its views in public static fields, so the adapter can reach
     * them without a dialog reference. Each new instance overwrites those fields.
     */
    public static class AepsDetailDialog extends Dialog {
        public static RelativeLayout backButton, disputeButton, container;
        public static TextView mobText, operatorText, balText, statusText, dateText, tidText, addressText, rrnText;
        public static ImageView logoView, statusIcon;
        public static LinearLayout pdfButton, printButton, shareButton;

        public AepsDetailDialog(@NonNull Context context, int status) {
            super(context, status);
            setContentView(R.layout.dialog_aeps);
            FontUtil.setDefaultFont(this.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backButton = findViewById(R.id.back);
            disputeButton = findViewById(R.id.dispute);
            container = findViewById(R.id.rl);
            tidText = findViewById(R.id.tid);
            statusText = findViewById(R.id.status);
            operatorText = findViewById(R.id.operator);
            mobText = findViewById(R.id.mob);
            dateText = findViewById(R.id.date);
            balText = findViewById(R.id.bal);
            rrnText = (TextView) findViewById(R.id.RRNTextView);
            addressText = findViewById(R.id.adrTv);
            printButton = findViewById(R.id.print);
            shareButton = findViewById(R.id.share);
            // This layout is the area saveReport draws into the PDF.
            pdfButton = findViewById(R.id.llpdf);
            statusIcon = findViewById(R.id.stimg);
            logoView = findViewById(R.id.imageView);
        }
    }

    /**
     * Inflates dialog_dispute and stores its back button, container, send button and message field
     * in static fields. The adapter reads these fields directly, and each construction overwrites
     * them.
     */
    public static class DisputeDialog extends Dialog {
        public static RelativeLayout backButton;
        public static RelativeLayout container;
        public static Button sendButton;
        public static TextInputEditText messageInput;

        public DisputeDialog(@NonNull Context context, int style) {
            super(context, style);
            setContentView(R.layout.dialog_dispute);
            FontUtil.setDefaultFont(this.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backButton = findViewById(R.id.back);
            container = findViewById(R.id.rl);
            sendButton = findViewById(R.id.send);
            messageInput = findViewById(R.id.msg);
        }
    }


}
