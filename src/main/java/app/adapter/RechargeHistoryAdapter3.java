/*
 * Lists transaction records in a RecyclerView and, when a row is tapped, fills a shared detail
 * dialog with that record. From the dialog the user can load shopping order progress, refresh a
 * recent DTH transaction, raise a dispute, save a PDF invoice or share an invoice image. State is
 * shared through static fields: the tapped record's values live in this adapter's statics, and
 * both dialog classes publish their views as statics that the network callbacks update directly.
 * onCreateViewHolder must run first, because it reads credentials from preferences and builds the
 * dialogs whose static views onBindViewHolder then wires and the later calls use. Each server call
 * is an async Retrofit enqueue whose callbacks update the dialog views.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobipaisa.Dto.Request.get_refreshdto;
import com.app.mobipaisa.Dto.Request.getadddispute_dto;
import com.app.mobipaisa.Dto.Request.order_detailreq_dto;
import com.app.mobipaisa.Dto.Response.GetOrderdetailRes;
import com.app.mobipaisa.Dto.Response.get_refresh_res;
import com.app.mobipaisa.Dto.Response.getadddisputeres_dto;
import com.app.mobipaisa.Dto.Response.transaction_historyres_dto;
import com.app.mobipaisa.Network.RetrofitClientInstance;
import com.app.mobipaisa.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import utils.FontUtil;
import utils.LoadingDialog;
import utils.NetworkUtils;
import utils.SnackbarUtil;

import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeHistoryAdapter3 extends RecyclerView.Adapter<RechargeHistoryAdapter3.HistoryViewHolder> {
    /**
     * Values of the most recently tapped record, copied in by showDetails. renderInvoiceBitmap
     * reads them to draw the invoice, and refreshStatus and sendDispute read transactionId. Being
     * static, they are shared by every adapter instance, and each tap overwrites them.
     */
    public static String operatorName,
            operatorType,
            transactionId,
            status,
            transactionAmount,
            accountNumber,
            operatorIcon,
            liveId,
            transactionTime,
            dateTime;
    /**
     * Static list backing both the rows and getItemCount. Each constructor call replaces it, so
     * the newest adapter's list is the one every instance reads.
     */
    public static List<transaction_historyres_dto.Record> records;
    Context context;
    /**
     * Both dialogs and the loading dialog are rebuilt on each onCreateViewHolder call, so these
     * fields hold the most recently created ones.
     */
    DisputeDialog disputeDialog;
    RechargeDetailDialog detailDialog;
    LoadingDialog progressDialog;
    SharedPreferences preferences;
    /**
     * Read from SharedPreferences in onCreateViewHolder and null until it first runs. Every
     * request puts authKey in its Authentication header and userId and tokenNumber in its body.
     */
    String tokenNumber, userId, authKey, outletName;
    /**
     * Set by createPdf just before writePdf reads them, so writePdf depends on createPdf having
     * run first.
     */
    private String pdfPath;
    private Bitmap invoiceBitmap;

    /**
     * Stores the list in the static field rather than a per-instance one; getItemCount reads its
     * size, so the list must not be null.
     */
    public RechargeHistoryAdapter3(Context context, List<transaction_historyres_dto.Record> records) {
        this.context = context;
        RechargeHistoryAdapter3.records = records;
    }

    /**
     * Inflates a row with attachToRoot false because RecyclerView attaches the view itself. It
     * then reloads preferences and builds fresh dialogs on every call, which is the setup that
     * onBindViewHolder and all later calls rely on.
     */
    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recharge_history_customlist_, parent, false);
        // Applies the app-wide SERIF font replacement from the font asset before the dialogs below
        // inflate their layouts.
        FontUtil.setDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        progressDialog = new LoadingDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Credentials are fetched again on every new view holder, so a change in preferences is
        // picked up the next time a row view is created.
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);
        outletName = preferences.getString("outletName", null);
        // Each dialog constructor reassigns the static view fields of its class, so after this
        // line those statics point at the views of these newest dialogs.
        detailDialog = new RechargeDetailDialog(parent.getContext(), R.style.ThemeDialogCustom);
        disputeDialog = new DisputeDialog(parent.getContext(), R.style.ThemeDialogCustom);
        detailDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        return new HistoryViewHolder(view);
    }

    /**
     * Sends a dispute for the selected record, using the static transactionId and the text typed
     * into the dispute dialog's message field. The caller has already shown progressDialog, and
     * this method's callbacks cancel it.
     */
    private void sendDispute() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        getadddispute_dto.MOBILEAPPLICATION dto = new getadddispute_dto.MOBILEAPPLICATION(userId, transactionId, DisputeDialog.messageInput.getText().toString(), tokenNumber);
        getadddispute_dto param = new getadddispute_dto(dto);
        Call<getadddisputeres_dto> call = apiService.addDispute(map, param);
        call.enqueue(new Callback<getadddisputeres_dto>() {

            @Override
            public void onResponse(Call<getadddisputeres_dto> call, Response<getadddisputeres_dto> response) {
                getadddisputeres_dto disputeResponse = response.body();
                // A missing body, for example from a non-2xx reply, only hides the progress dialog
                // and shows no message.
                if (disputeResponse == null) {
                    progressDialog.cancel();
                    return;
                }
                // On Success the returned current balance is stored with commit(), which writes
                // synchronously. On Fail control falls through to the shared message code below.
                if (disputeResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", disputeResponse.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                } else {
                    // Any response other than Success or Fail returns here, before the progress
                    // dialog is cancelled or a message is shown.
                    if (!disputeResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                        return;
                    }
                }
                progressDialog.cancel();
                String message = disputeResponse.getMOBILEAPPLICATION().getMessage();
                // The message goes to the detail dialog's root layout because the dispute dialog
                // was dismissed before the request was sent.
                SnackbarUtil.showSnackbar(RechargeDetailDialog.rootLayout, message, context);

            }


            // A network or conversion failure only closes the progress dialog, with no message to
            // the user.
            @Override
            public void onFailure(Call<getadddisputeres_dto> call, Throwable t) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * Builds a one-page PDF whose page is exactly the invoice bitmap's size, so a 720x1100 bitmap
     * gives a 720x1100 page. It saves the result to pdfPath and opens it. It needs invoiceBitmap
     * and pdfPath to have been set by createPdf.
     */
    private void writePdf() {
        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(invoiceBitmap.getWidth(), invoiceBitmap.getHeight(), 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        // The page is filled white first so that transparent pixels of the ARGB bitmap appear
        // white instead of blank.
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paint);
        Bitmap bitmap = Bitmap.createScaledBitmap(invoiceBitmap, invoiceBitmap.getWidth(), invoiceBitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        // The bitmap is drawn at the origin with no paint, so the invoice covers the whole page at
        // 1:1 scale.
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The page has to be finished before writeTo can serialise the document.
        document.finishPage(page);
        File myFile = new File(pdfPath);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(pdfPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            document.writeTo(new FileOutputStream(myFile));
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Closing releases the document's native resources; nothing can be written to it after
        // this.
        document.close();
        // Shows the back control again; the print click handler hid it before starting the PDF.
        RechargeDetailDialog.backLayout.setVisibility(View.VISIBLE);
        openPdf(pdfPath);
    }

    /**
     * Asks the server to re-check the status of transaction tid. The click handler has already
     * swapped the refresh icon for a small loader, and the null-body, Success, Fail and failure
     * paths below swap them back.
     */
    private void refreshStatus(String tid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        get_refreshdto.MOBILEAPPLICATION dto = new get_refreshdto.MOBILEAPPLICATION(userId, tid,tokenNumber);
        get_refreshdto param = new get_refreshdto(dto);
        Call<get_refresh_res> call = apiService.dthRefresh(map, param);
        call.enqueue(new Callback<get_refresh_res>() {

            @Override
            public void onResponse(Call<get_refresh_res> call, Response<get_refresh_res> response) {
                get_refresh_res refreshResponse = response.body();
                if (refreshResponse == null) {
                    RechargeDetailDialog.refreshIcon.setVisibility(View.VISIBLE);
                    RechargeDetailDialog.smallLoader.setVisibility(View.GONE);
                    return;
                }
                // Success and Fail both show the server's message and restore the icon. Any other
                // response value changes nothing, so the loader stays visible.
                if (refreshResponse.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    String message = refreshResponse.getMOBILEAPPLICATION().getMessage();
                    SnackbarUtil.showSnackbar(RechargeDetailDialog.rootLayout, message, context);
                    RechargeDetailDialog.refreshIcon.setVisibility(View.VISIBLE);
                    RechargeDetailDialog.smallLoader.setVisibility(View.GONE);

                } else if (refreshResponse.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    String message = refreshResponse.getMOBILEAPPLICATION().getMessage();
                    RechargeDetailDialog.refreshIcon.setVisibility(View.VISIBLE);
                    RechargeDetailDialog.smallLoader.setVisibility(View.GONE);
                    SnackbarUtil.showSnackbar(RechargeDetailDialog.rootLayout, message, context);
                }
            }

            // On a network failure the icon is restored with no message shown.
            @Override
            public void onFailure(Call<get_refresh_res> call, Throwable t) {
                RechargeDetailDialog.refreshIcon.setVisibility(View.VISIBLE);
                RechargeDetailDialog.smallLoader.setVisibility(View.GONE);
            }
        });
    }

    // Inflates the invoice layout off-screen and draws it into a bitmap
    private Bitmap renderInvoiceBitmap() {

        // The layout is built with the application's inflater and never attached to a window, so
        // it has to be measured and laid out by hand below.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A RelativeLayout parent lets the inflated root's layout params be resolved. attachToRoot
        // true makes the invoice views children of this layout, so findViewById on it can reach
        // them.
        RelativeLayout layout = new RelativeLayout(context);
        inflater.inflate(R.layout.dialog_invoiceshare, layout, true);
        TextView mobTv = layout.findViewById(R.id.mob);
        TextView opTv = layout.findViewById(R.id.op);
        TextView amtTv = layout.findViewById(R.id.amt);
        TextView tidTv = layout.findViewById(R.id.tid);
        TextView lidTv = layout.findViewById(R.id.lid);
        TextView dateTv = layout.findViewById(R.id.date);
        TextView statusTv = layout.findViewById(R.id.status);
        TextView name = layout.findViewById(R.id.oname);
        TextView lidtv = layout.findViewById(R.id.lidtv);
        // Every field comes from the static selected-record values set in showDetails, so the
        // invoice always shows the last tapped record.
        mobTv.setText(accountNumber);
        opTv.setText(operatorName);
        amtTv.setText("\u20b9 " + transactionAmount);
        dateTv.setText(dateTime);
        tidTv.setText(transactionId);
        lidTv.setText(liveId);
        name.setText(outletName);
        // Only Success, Pending and Failed set the text and colour; any other status leaves the
        // status view as the layout defines it.
        if (status.contentEquals("Success")) {
            statusTv.setText(status);
            statusTv.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (status.contentEquals("Pending")) {
            statusTv.setText(status);
            statusTv.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (status.contentEquals("Failed")) {
            statusTv.setText(status);
            statusTv.setTextColor(context.getResources().getColor(R.color.red));

        }
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED in both directions lets the layout take its natural content size, since
        // there is no window to impose limits.
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Bounds must be assigned with layout() before draw(), or the children would render with
        // no size.
        layout.layout(0, 0, layout.getMeasuredWidth(),
                layout.getMeasuredHeight());
        // Bitmap.createBitmap needs a positive width and height, so the inflated invoice must
        // measure to a non-empty size.
        final Bitmap bitmap = Bitmap.createBitmap(layout.getMeasuredWidth(),
                layout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Loads a shopping order by service id and turns its order status into a four-step tracker:
     * Ordered, Packed, Shipped, Delivered. A finished step gets a filled circle and a green line,
     * a later step keeps a bordered circle and a grey line, and only the current step's icon is
     * shown. For example, Packed fills the Ordered circle, turns only the first line green and
     * shows only the Packed icon.
     */
    private void loadOrderDetail(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiService.class);
        order_detailreq_dto.MOBILEAPPLICATION dto = new order_detailreq_dto.MOBILEAPPLICATION(userId, orderId,tokenNumber);
        order_detailreq_dto param = new order_detailreq_dto(dto);
        Call<GetOrderdetailRes> call = apiService.myOrderDetail(map, param);
        call.enqueue(new Callback<GetOrderdetailRes>() {

            @Override
            public void onResponse(Call<GetOrderdetailRes> call, Response<GetOrderdetailRes> response) {
                GetOrderdetailRes orderResponse = response.body();
                // A missing body only stops and hides the shimmer, leaving the order card without
                // a tracker or cart.
                if (orderResponse == null) {
                    RechargeDetailDialog.shimmerContainer.stopShimmer();
                    RechargeDetailDialog.shimmerContainer.setVisibility(View.GONE);
                    return;
                }
                if (orderResponse.getMobileApplication().getResponse().equals("Success")) {
                    // Ordered shows only the first icon with all three lines grey. This branch
                    // does not set the Ordered circle's background.
                    if (orderResponse.getMobileApplication().getOrderStatus().contentEquals("Ordered")) {
                        RechargeDetailDialog.orderedIcon.setVisibility(View.VISIBLE);
                        RechargeDetailDialog.deliveredLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        RechargeDetailDialog.packedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        RechargeDetailDialog.shippedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        RechargeDetailDialog.orderedLine.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        RechargeDetailDialog.packedLine.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        RechargeDetailDialog.shippedLine.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        RechargeDetailDialog.packedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.shippedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.deliveredIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.cancelOrderLayout.setVisibility(View.GONE);
                        RechargeDetailDialog.orderStatusLayout.setVisibility(View.VISIBLE);
                    } else if (orderResponse.getMobileApplication().getOrderStatus().contentEquals("Packed")) {
                        RechargeDetailDialog.orderedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        RechargeDetailDialog.deliveredLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        RechargeDetailDialog.shippedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        RechargeDetailDialog.packedIcon.setVisibility(View.VISIBLE);
                        RechargeDetailDialog.orderedLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.packedLine.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        RechargeDetailDialog.shippedLine.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        RechargeDetailDialog.orderedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.shippedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.deliveredIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.cancelOrderLayout.setVisibility(View.GONE);
                        RechargeDetailDialog.orderStatusLayout.setVisibility(View.VISIBLE);

                    } else if (orderResponse.getMobileApplication().getOrderStatus().contentEquals("Shipped")) {

                        RechargeDetailDialog.orderedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        RechargeDetailDialog.packedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        RechargeDetailDialog.deliveredLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        RechargeDetailDialog.shippedIcon.setVisibility(View.VISIBLE);
                        RechargeDetailDialog.orderedLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.packedLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.shippedLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.orderedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.packedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.deliveredIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.cancelOrderLayout.setVisibility(View.GONE);
                        RechargeDetailDialog.orderStatusLayout.setVisibility(View.VISIBLE);

                    } else if (orderResponse.getMobileApplication().getOrderStatus().contentEquals("Delivered") || orderResponse.getMobileApplication().getOrderStatus().contentEquals("Delivered")) {

                        RechargeDetailDialog.orderedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        RechargeDetailDialog.packedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        RechargeDetailDialog.shippedLayout.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        RechargeDetailDialog.deliveredIcon.setVisibility(View.VISIBLE);
                        RechargeDetailDialog.orderedLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.packedLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.shippedLine.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        RechargeDetailDialog.orderedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.shippedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.packedIcon.setVisibility(View.GONE);
                        RechargeDetailDialog.cancelOrderLayout.setVisibility(View.GONE);
                        RechargeDetailDialog.orderStatusLayout.setVisibility(View.VISIBLE);

                    } else if (orderResponse.getMobileApplication().getOrderStatus().contentEquals("Canceled")) {
                        RechargeDetailDialog.orderStatusLayout.setVisibility(View.GONE);
                        RechargeDetailDialog.cancelOrderLayout.setVisibility(View.VISIBLE);
                    }
                    // After any successful reply the cart list gets a new OrderAdapter over the
                    // whole response, and only then is the shimmer placeholder stopped.
                    OrderAdapter adapter = new OrderAdapter(context, orderResponse);
                    RechargeDetailDialog.cartList.setAdapter(adapter);
                    RechargeDetailDialog.shimmerContainer.stopShimmer();
                    RechargeDetailDialog.shimmerContainer.setVisibility(View.GONE);
                } else if (orderResponse.getMobileApplication().getResponse().equals("Fail")) {
                    RechargeDetailDialog.shimmerContainer.stopShimmer();
                    RechargeDetailDialog.shimmerContainer.setVisibility(View.GONE);
                    String message = orderResponse.getMobileApplication().getMessage();
                    SnackbarUtil.showSnackbar(RechargeDetailDialog.rootLayout, message, context);
                }
            }

            @Override
            public void onFailure(Call<GetOrderdetailRes> call, Throwable t) {

                RechargeDetailDialog.shimmerContainer.stopShimmer();
                RechargeDetailDialog.shimmerContainer.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Closes the detail dialog; the clicked view is not used.
     */
    private void dismissDialog(View dialogInterface) {
        detailDialog.dismiss();

    }

    /**
     * Copies the tapped record into the static fields, fills the detail dialog's views, chooses
     * which optional panels to show and then opens the dialog. The refresh panel is hidden first
     * and shown again only for a DTH record within five days, so a non-DTH record never shows it.
     */
    private void showDetails(int defaultPosition, View defaultView) {

        RechargeDetailDialog.refreshLayout.setVisibility(View.GONE);
        operatorName = records.get(defaultPosition).getOperatorName();
        operatorType = records.get(defaultPosition).getOperatorType();
        transactionId = records.get(defaultPosition).getTransactionId();
        status = records.get(defaultPosition).getStatus();
        transactionAmount = records.get(defaultPosition).getTransactionAmount();
        accountNumber = records.get(defaultPosition).getAccountNumber();
        operatorIcon = records.get(defaultPosition).getOperatorIcon();
        liveId = records.get(defaultPosition).getLiveId();
        transactionTime = records.get(defaultPosition).getTransactionTime();
        // formatDate and formatTime throw for a missing or non-numeric time. Both cases leave
        // dateTime empty, so the invoice shows no date instead of a stale one.
        try {
            dateTime = formatDate(records.get(defaultPosition).getTransactionTime()) + " | " + formatTime(records.get(defaultPosition).getTransactionTime());
        } catch (NumberFormatException e) {
            dateTime = "";
            e.printStackTrace();
        } catch (NullPointerException e) {
            dateTime = "";
            e.printStackTrace();
        }
        // Shopping records with a non-zero service id show the order card, hide both order panels
        // until the reply arrives, and start the shimmer. The service id has to parse as an int
        // here, because parseInt is not guarded.
        if (records.get(defaultPosition).getOperatorType().contentEquals("Shopping") && Integer.parseInt(records.get(defaultPosition).getServiceId()) != 0) {
            RechargeDetailDialog.detailCard.setVisibility(View.VISIBLE);
            RechargeDetailDialog.cancelOrderLayout.setVisibility(View.GONE);
            RechargeDetailDialog.orderStatusLayout.setVisibility(View.GONE);
            RechargeDetailDialog.shimmerContainer.startShimmer();
            loadOrderDetail(records.get(defaultPosition).getServiceId());
        } else {
            RechargeDetailDialog.detailCard.setVisibility(View.GONE);

        }


        // DTH transactions can only be refreshed within five days
        if (operatorType.contentEquals("DTH")) {
            // daysSince counts whole calendar days, so a record from 5 days ago can still be
            // refreshed and one from 6 days ago cannot. An unparseable time gives 0 and is treated
            // as recent.
            if (daysSince(transactionTime) > 5) {
                RechargeDetailDialog.refreshLayout.setVisibility(View.GONE);
            } else {
                RechargeDetailDialog.refreshLayout.setVisibility(View.VISIBLE);
            }

        }
        // These views are filled from the record itself. The transaction number shown here is not
        // one of the static fields used by the invoice.
        RechargeDetailDialog.transactionIdText.setText("Trans ID : " + records.get(defaultPosition).getTransactionNumber());
        RechargeDetailDialog.operatorText.setText(records.get(defaultPosition).getOperatorName());
        RechargeDetailDialog.balanceText.setText("\u20b9 " + records.get(defaultPosition).getTransactionAmount());
        RechargeDetailDialog.mobileText.setText(records.get(defaultPosition).getAccountNumber());
        RechargeDetailDialog.liveIdText.setText(records.get(defaultPosition).getLiveId());
        // fit() waits until the ImageView has been measured and then scales the image to its
        // bounds. Both callbacks are empty, so a failed load leaves the view as it was.
        Picasso.get().load(operatorIcon).fit().into(RechargeDetailDialog.operatorImage, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
        // Only this Success branch changes disputeLayout's visibility; the other statuses set
        // text, colour and icon but not the dispute option.
        if (records.get(defaultPosition).getStatus().contentEquals("Success")) {
            RechargeDetailDialog.disputeLayout.setVisibility(View.VISIBLE);
            RechargeDetailDialog.statusText.setText(records.get(defaultPosition).getStatus());
            RechargeDetailDialog.statusText.setTextColor(context.getResources().getColor(R.color.dgreen));
            RechargeDetailDialog.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check));
        } else if (records.get(defaultPosition).getStatus().contentEquals("Pending")) {
            RechargeDetailDialog.statusText.setText(records.get(defaultPosition).getStatus());
            RechargeDetailDialog.statusText.setTextColor(context.getResources().getColor(R.color.yellow));
            RechargeDetailDialog.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_clock_));

        } else if (records.get(defaultPosition).getStatus().contentEquals("Failed")) {
            RechargeDetailDialog.statusText.setText(records.get(defaultPosition).getStatus());
            RechargeDetailDialog.statusText.setTextColor(context.getResources().getColor(R.color.red));
            RechargeDetailDialog.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cancel_));

        }

        // show() comes after all the views are filled, while the order detail and the image load
        // may still be running and update the dialog later.
        detailDialog.show();


    }

    /**
     * Opens the file in an external PDF viewer through a content URI from FileProvider. The
     * authority is the package name plus ".provider", so the app manifest must declare a provider
     * with that authority. FLAG_GRANT_READ_URI_PERMISSION lets the viewer read the URI. If the
     * file does not exist, nothing happens.
     */
    private void openPdf(String pdfPath) {
        File file = new File(pdfPath);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // If the device has no app that handles application/pdf, startActivity throws
                // ActivityNotFoundException, which is turned into a toast here.
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Chooses an output file in a Payments folder under the public Documents directory, renders
     * the invoice and writes it. mkdir creates only that last folder, so the Documents directory
     * itself must already exist.
     */
    private void createPdf() {
        File filePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + File.separator + "Payments");
        if (!filePath.exists()) {
            filePath.mkdir();
        }
        pdfPath = filePath.getAbsolutePath();
        // This overwrites the directory path set on the line above with a file named by the
        // current millisecond time, such as Payments/1700000000000.pdf, so each print makes a new
        // file.
        pdfPath = filePath + File.separator + System.currentTimeMillis() + ".pdf";
        // The bitmap must be rendered before writePdf, which reads it from the field.
        invoiceBitmap = renderInvoiceBitmap();
        writePdf();
    }

    /**
     * Binds one row from records[position] and then re-registers the click listeners on the static
     * dialog views. Those listeners are replaced on every bind, but they only use adapter fields
     * and the static selected record, so whichever bind set them last behaves the same.
     */
    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.transactionIdText.setText("Trans ID : " + records.get(position).getTransactionNumber());

        // If the time cannot be formatted, the exception is logged and the date text is left
        // unchanged.
        try {
            holder.dateText.setText(formatDate(records.get(position).getTransactionTime()) + " | " + formatTime(records.get(position).getTransactionTime()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


        holder.operatorText.setText(records.get(position).getOperatorName());
        holder.mobileText.setText(records.get(position).getAccountNumber());
        holder.balanceText.setText("\u20b9 " + records.get(position).getTransactionAmount());
        // As in the dialog, only the three known statuses set the text and colour.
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


        Picasso.get().load(records.get(position).getOperatorIcon()).fit().into(holder.operatorImage, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
        // The back control simply dismisses the shared detail dialog.
        RechargeDetailDialog.backLayout.setOnClickListener(v -> dismissDialog(v));
        // The lambda captures the position this row was bound with, and showDetails reads records
        // at that index when the row is tapped.
        holder.cardLayout.setOnClickListener(v -> showDetails(position, v));
        RechargeDetailDialog.refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is swapped for the loader before the request; refreshStatus puts the
                // icon back when a reply or failure arrives. transactionId is the static value
                // from the last showDetails call.
                RechargeDetailDialog.refreshIcon.setVisibility(View.GONE);
                RechargeDetailDialog.smallLoader.setVisibility(View.VISIBLE);
                refreshStatus(transactionId);
            }
        });

        RechargeDetailDialog.disputeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message field is cleared every time, so each dispute starts empty.
                DisputeDialog.messageInput.setText("");
                disputeDialog.show();
            }
        });

        DisputeDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disputeDialog.dismiss();

            }
        });

        DisputeDialog.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty message shows a prompt and sends nothing. With no network a snackbar is
                // shown on the detail dialog. Otherwise the dispute dialog closes and the progress
                // dialog shows before sendDispute reads the still-filled message field.
                if (DisputeDialog.messageInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(DisputeDialog.rootLayout, "Enter a message", context);
                } else if (NetworkUtils.isNetworkAvailable(context)) {
                    disputeDialog.dismiss();
                    progressDialog.show();
                    sendDispute();
                } else {
                    SnackbarUtil.showSnackbar(RechargeDetailDialog.rootLayout, "No Internet Connection", context);
                }

            }
        });
        // Printing hides the back control so the detail dialog cannot be closed mid-render;
        // writePdf shows it again when it finishes.
        RechargeDetailDialog.printLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeDetailDialog.backLayout.setVisibility(View.GONE);
                createPdf();
            }
        });

        // Sharing renders the same invoice as a bitmap, saves it through NetworkUtils.saveBitmap
        // and hands it to NetworkUtils.shareImage with a fixed caption. A failed save is only
        // logged.
        RechargeDetailDialog.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Bitmap bitmap = renderInvoiceBitmap();
                try {

                    NetworkUtils.shareImage(context, NetworkUtils.saveBitmap(context, bitmap), "I have completed a transaction!");
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Returns how many whole calendar days separate a time in epoch seconds from today. Both sides
     * are cut to a date-only string and parsed back to midnight, so the time of day is ignored.
     * Math.abs makes a future time count the same as a past one. Any parse or number error is
     * logged and gives 0.
     */
    public Long daysSince(CharSequence time) {
        Long diffDays = 0L;
        try {

            Calendar cal = Calendar.getInstance(Locale.ENGLISH);

            // The time is in epoch seconds, so it is multiplied by 1000; for example 1700000000
            // becomes 1700000000000 ms. A missing or non-numeric value gives 0.
            cal.setTimeInMillis(Long.parseLong((String) time) * 1000);
            // Get date from string
            String fdate = DateFormat.format("MM/dd/yyyy", cal).toString();
            // Formatting to MM/dd/yyyy and parsing back with the same pattern drops hours, minutes
            // and seconds, so both dates become midnight in the default time zone.
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            // Get todays date
            String currentDate = DateFormat.format("MM/dd/yyyy", Calendar.getInstance(Locale.ENGLISH)).toString();
            Date convertedDate = null, newDate = null;

            convertedDate = formatter.parse(fdate);
            newDate = formatter.parse(currentDate);

            // For example, midnights 6 days apart give 518400000 ms, which TimeUnit converts to 6.
            // The conversion truncates, so part of a day is dropped.
            long diff = Math.abs(newDate.getTime() - convertedDate.getTime());
            diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);


        } catch (ParseException | NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }

        return diffDays;
    }

    /**
     * Converts a time string in epoch seconds to day, full month name and four-digit year, in the
     * device's default time zone. It throws NumberFormatException for a non-numeric or missing
     * value, and callers catch that.
     */
    public String formatDate(CharSequence time) {

        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) time) * 1000);
        String date = DateFormat.format("dd-MMMM-yyyy", cal).toString();

        return date;


    }

    /**
     * Same seconds-to-millis conversion as formatDate, giving a 12-hour time with an AM/PM marker
     * and a trailing space. Parse errors go to the caller.
     */
    public String formatTime(CharSequence time) {

        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) time) * 1000);
        String time1 = DateFormat.format("hh:mm a ", cal).toString();

        return time1;


    }
    /**
     * Row count comes from the static list, so it reflects whichever list the last constructor
     * call stored.
     */
    @Override
    public int getItemCount() {
        return records.size();
    }




    /**
     * Detail dialog that inflates its layout in the constructor and stores every view it needs in
     * static fields, so the adapter and its network callbacks can reach them without holding the
     * instance. Each construction overwrites those statics. cancelOrderLayout and
     * cancelButtonLayout both point at the same cancel view.
     */
    public static class RechargeDetailDialog extends Dialog {
        public static TextView transactionIdText, statusText, operatorText, mobileText, balanceText, liveIdText;
        public static LinearLayout orderedLayout, packedLayout, shippedLayout, deliveredLayout;
        public static RelativeLayout orderStatusLayout, cancelOrderLayout, cancelButtonLayout;
        LinearLayoutManager layoutManager;
        public static ImageView orderedIcon, packedIcon, shippedIcon, deliveredIcon, statusIcon, operatorImage, refreshIcon;
        public static View orderedLine, packedLine, shippedLine;
        public static LinearLayout printLayout, pdfLayout, shareLayout;
        public static RelativeLayout backLayout, refreshLayout, rootLayout, disputeLayout;
        public static CardView detailCard;
        public static ProgressBar smallLoader;
        public static RecyclerView cartList;
        public static ShimmerFrameLayout shimmerContainer;

        public RechargeDetailDialog(Context context, int style) {
            super(context, style);
            setContentView(R.layout.dialog_recharge);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            disputeLayout = findViewById(R.id.dispute);
            cancelOrderLayout = findViewById(R.id.cancel);
            refreshLayout = findViewById(R.id.refresh);
            rootLayout = findViewById(R.id.rl);
            smallLoader = findViewById(R.id.loaderSmall);
            transactionIdText = findViewById(R.id.tid);
            cartList = findViewById(R.id.cart_list);
            statusText = findViewById(R.id.status);
            operatorText = findViewById(R.id.operator);
            mobileText = findViewById(R.id.mob);
            liveIdText = findViewById(R.id.lid);
            balanceText = findViewById(R.id.bal);
            printLayout = findViewById(R.id.print);
            shareLayout = findViewById(R.id.share);
            pdfLayout = findViewById(R.id.llpdf);
            statusIcon = findViewById(R.id.stimg);
            operatorImage = findViewById(R.id.imageView);
            refreshIcon = findViewById(R.id.refimg);
            detailCard = findViewById(R.id.cv2);
            shimmerContainer = findViewById(R.id.shimmer_view_container);
            orderedLayout = findViewById(R.id.ord_ll);
            packedLayout = findViewById(R.id.pack_ll);
            shippedLayout = findViewById(R.id.ship_ll);
            deliveredLayout = findViewById(R.id.del_ll);
            orderStatusLayout = findViewById(R.id.rll_);
            cancelButtonLayout = findViewById(R.id.cancel);
            orderedIcon = findViewById(R.id.icon1);
            packedIcon = findViewById(R.id.icon2);
            shippedIcon = findViewById(R.id.icon3);
            deliveredIcon = findViewById(R.id.icon4);
            orderedLine = findViewById(R.id.vw1);
            packedLine = findViewById(R.id.vw2);
            shippedLine = findViewById(R.id.vw3);
            layoutManager = new LinearLayoutManager(context);
            // A RecyclerView shows no items without a layout manager, so the cart list gets a
            // vertical one here before OrderAdapter is set.
            cartList.setLayoutManager(layoutManager);
        }

    }

    /**
     * Dispute dialog that publishes its views as statics in the same way. sendDispute reads
     * messageInput, and its snackbars can use rootLayout while the dialog is open.
     */
    public static class DisputeDialog extends Dialog {
        public static RelativeLayout rootLayout, backLayout;
        public static Button sendButton;
        public static TextInputEditText messageInput;

        public DisputeDialog(Context context, int style) {
            super(context, style);
            setContentView(R.layout.dialog_dispute);
            FontUtil.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backLayout = findViewById(R.id.back);
            rootLayout = findViewById(R.id.rl);
            sendButton = findViewById(R.id.send);
            messageInput = findViewById(R.id.msg);

        }

    }

    /**
     * Caches one row's views so onBindViewHolder can fill them without looking them up again.
     * cardLayout is the row's click target for opening the detail dialog.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView transactionIdText, statusText, operatorText, mobileText, balanceText, dateText;
        LinearLayout cardLayout;
        ImageView operatorImage;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            cardLayout = (LinearLayout)itemView.findViewById(R.id.rl);
            transactionIdText = itemView.findViewById(R.id.tid);
            balanceText = itemView.findViewById(R.id.bal);
            dateText = itemView.findViewById(R.id.date);
            mobileText = itemView.findViewById(R.id.mob);
            operatorText = itemView.findViewById(R.id.operator);
            statusText = itemView.findViewById(R.id.status);
            operatorImage = itemView.findViewById(R.id.imageView);

        }

    }
}
