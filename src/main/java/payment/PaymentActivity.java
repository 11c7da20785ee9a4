/*
 * Drives a payment screen through order creation, status verification and cancellation, and
 * reports the outcome to the calling activity as a result intent of string extras. createOrder and
 * verifyPayment show a shared progress dialog, mark the payment in progress and hand responses to
 * the listener fields. The create path passes a successful order to the subclass's
 * handleOrderResponse, and the verify path polls until it gets a final status or reaches a retry
 * limit. Outcomes funnel through finishPayment or finishAsCancelled into finishWithResult, which
 * sets the result, finishes the activity and resets the event tracker. The state field and the
 * orderParams and orderData values are shared by all these steps.
 */
package payment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import util.Logger;
import common.OrderIdHelper;
import common.PaymentConstants;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.EventTracker;

import request.RequestParams;

import network.CancelRequester;
import network.ErrorListener;
import network.OrderCreator;
import network.PaymentVerifier;
import network.SuccessListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Base class for all payment types activities.
 */
public abstract class PaymentActivity extends BasePaymentActivity {

  // retries for payment verification
  private int retryCount;

  /**
   * A delayed verification retry only proceeds while the state is VERIFY; finishPayment,
   * finishAsCancelled and both cancel callbacks set FINISHED.
   */
  public enum PaymentState {CREATE, OPEN, VERIFY, CANCEL, FINISHED}

  /**
   * Set by createOrder and verifyPayment, cleared when either gets a response or an error, and
   * saved in onSaveInstanceState.
   */
  public boolean paymentInProgress;
  public boolean loaderShowing;
  public OrderCreator.OrderParams orderParams;
  public final String logTag = this.getClass().getName();
  public ProgressDialog progressDialog;
  public PaymentState state = null;

  @Override
  public boolean isConfirmOnExit() {
    // Defaults to true when the parameter is absent; Boolean.parseBoolean yields true only for
    // "true" in any letter case, so any other stored text turns off the back-press confirmation.
    return Boolean.parseBoolean(this.params.getValue("confirmOnExit", Boolean.TRUE.toString()));
  }

  @Override
  public int getOrientation() {
    // The default "0" means portrait under applyOrientation; a non-numeric value makes parseInt
    // throw NumberFormatException.
    return Integer.parseInt(this.params.getValue("orientation", "0"));
  }

  @Override
  public String getStage() {
    return this.params.getValue("stage", "PROD").toString();
  }

  /**
   * Shared by order creation and verification: it hides the loader, clears the in-progress flag
   * and turns the error into a FAILED result through handleFailure, which ends the activity.
   */
  public ErrorListener errorListener = new ErrorListener() {

    @Override
    public void onError(String errorMessage) {
      dismissLoader();
      PaymentActivity.this.clearPaymentInProgress();
      eventTracker.trackError(PaymentConstants.EventType.VERIFY_TRANSACTION_FAILURE, toString(), Collections.singletonMap("failure_message", errorMessage));
      handleFailure("Unable to process request.", false);
    }
  };

  public SuccessListener verifyListener = new SuccessListener() {

    @Override
    public void onSuccess(String response) {
      Logger.debug(logTag, "On Response payment verification" + response);
      clearPaymentInProgress();
      HashMap<String, String> responseMap = new HashMap<>();
      String paramKey;
      try {
        JSONObject jsonResponse = new JSONObject(response);
        // Status not final yet: check again later, up to 5 times
        if (!jsonResponse.getString("txStatus").equals(PaymentConstants.TxStatus.SUCCESS.name()) && !jsonResponse.getString("txStatus").equals(PaymentConstants.TxStatus.FAILURE.name()) && !jsonResponse.getString("txStatus").equals(PaymentConstants.TxStatus.FAILED.name()) && !jsonResponse.getString("txStatus").equals(PaymentConstants.TxStatus.CANCELLED.name()) && getRetryCount() < 5) {
          // retryCount starts at 0 and the check above needs it below 5, so rechecks are scheduled
          // at counts 0 through 4; a sixth non-final response falls through to the else branch and
          // on to finishPayment.
          incrementRetryCount();
          Logger.debug(logTag, "paymentVerification retryCount : " + getRetryCount());
          eventTracker.track(PaymentConstants.EventType.VERIFY_TRANSACTION_RETRYING, toString());
          // The no-argument Handler posts to the current thread's looper; with a 2500 ms delay,
          // five retries add at least 12.5 seconds of waiting.
          new Handler().postDelayed(() -> {
            // If a cancel or finish happened during the delay, the state is no longer VERIFY and
            // no new request is sent.
            if (state == PaymentState.VERIFY)
              verifyPayment();
          }, 2500L);
        } else {
          // Copies every top-level field into the result map as text, so finishPayment sees
          // txStatus alongside the other fields.
          Iterator<String> keys = jsonResponse.keys();
          while (keys.hasNext()) {
            paramKey = keys.next();
            if (paramKey != null) {
              jsonResponse.getString(paramKey);
              responseMap.put(paramKey, jsonResponse.getString(paramKey).toString());
            }
          }
          dismissLoader();
          eventTracker.track(PaymentConstants.EventType.VERIFY_TRANSACTION_SUCCESS, toString());
          // Here txStatus is final or the retries are spent; a CANCELLED status, or one that is
          // still not final, is not among the values finishPayment accepts, so it leads to
          // cancelTransaction.
          finishPayment(responseMap);
        }
      } catch (JSONException e1) {
        e1.printStackTrace();
        eventTracker.trackError(PaymentConstants.EventType.VERIFY_TRANSACTION_FAILURE, toString(), Collections.singletonMap("failure_message", e1.getMessage()));
        Logger.error(logTag, "onResponse(): Error in verification response JSON");
        handleFailure("Error in payment verification", false);
      }
    }
  };

  public SuccessListener createOrderListener = new SuccessListener() {
    @Override
    public void onSuccess(String response) {

      Logger.debug(logTag, "Order Create Response received");
      clearPaymentInProgress();
      dismissLoader();
      JSONObject jsonResponse;
      try {
        jsonResponse = new JSONObject(response);
        // The comparison is case-sensitive, and getString throws when "status" is missing, which
        // lands in the catch below.
        if (jsonResponse.getString("status").equals("OK")) {
          Logger.debug(logTag, "Order created successfully");
          // optString returns an empty string for an absent field, so orderData always gets both
          // keys; later requests receive orderData.
          orderData.put("transactionId", jsonResponse.optString("transactionId"));
          orderData.put("token", jsonResponse.optString("jwtToken"));
          eventTracker.track(PaymentConstants.EventType.CREATE_ORDER_SUCCESS, toString());
          // handleOrderResponse may throw JSONException; the broad catch below turns that, like
          // any parsing error, into a failure result.
          handleOrderResponse(jsonResponse);
        } else {
          Logger.debug(logTag, "Order creation failed");
          String errorMessage = jsonResponse.optString("message");
          eventTracker.trackError(PaymentConstants.EventType.CREATE_ORDER_FAILURE, toString(), Collections.singletonMap("failure_message", errorMessage));
          handleFailure(errorMessage, false);
        }
      } catch (Exception e11) {
        e11.printStackTrace();
        eventTracker.trackError(PaymentConstants.EventType.CREATE_ORDER_FAILURE, toString(), Collections.singletonMap("failure_message", "Unable to process this request"));
        handleFailure("Unable to process this request", false);
      }
    }
  };


  // Helpers
  /**
   * Call it if the payment has been completed or is not in progress
   * anymore.
   */
  public void finishPayment(Map<String, String> response) {
    // Setting FINISHED first stops any pending verification retry from sending another request.
    state = PaymentState.FINISHED;
    // The check ignores letter case. For example, {"txStatus":"failed"} finishes with that map,
    // while a missing txStatus or "PENDING" triggers a cancel request and a CANCELLED result.
    if (!response.containsKey("txStatus") || (!response.get("txStatus").equalsIgnoreCase(PaymentConstants.TxStatus.SUCCESS.name()) && !response.get("txStatus").equalsIgnoreCase(PaymentConstants.TxStatus.FAILURE.name()) && !response.get("txStatus").equalsIgnoreCase(PaymentConstants.TxStatus.FAILED.name()))) {
      cancelTransaction();
    } else {
      recordStatus(response.get("txStatus"));
      finishWithResult(this, response);
    }
  }

  public void markPaymentInProgress() {
    this.paymentInProgress = true;
  }

  /**
   * Requests cancellation of the transaction and then finishes as cancelled.
   */
  public void cancelTransaction() {
    // The call is guarded so a dialog error is tracked and the cancel request still goes out.
    try {
      showLoader("", "Please wait...");
    } catch (Exception e) {
      eventTracker.track(PaymentConstants.EventType.DLG_EXP_CANCEL, this.toString());
    }
    eventTracker.track(PaymentConstants.EventType.CANCEL_TRANSACTION_REQUEST, toString());
    // Both callbacks end in finishAsCancelled, so the activity finishes as cancelled whether or
    // not the cancel request succeeds.
    new CancelRequester().request(this, getStage(), orderParams, orderData, new SuccessListener() {

      @Override
      public void onSuccess(String response) {
        Logger.debug(logTag, response);
        state = PaymentState.FINISHED;
        eventTracker.track(PaymentConstants.EventType.CANCEL_TRANSACTION_SUCCESS, toString());
        dismissLoader();
        finishAsCancelled();
      }
    }, new ErrorListener() {

      @Override
      public void onError(String errorMessage) {
        state = PaymentState.FINISHED;
        eventTracker.trackError(PaymentConstants.EventType.CANCEL_TRANSACTION_FAILURE, toString(), Collections.singletonMap("failure_message", errorMessage));
        dismissLoader();
        finishAsCancelled();
      }
    });
  }

  /**
   * Mark as cancelled and finish.
   */
  public void finishAsCancelled() {
    state = PaymentState.FINISHED;
    String msg = "Unable to process payment.";
    recordStatus(PaymentConstants.TxStatus.CANCELLED.name());
    Logger.debug(logTag, "message = " + msg);
    // A fresh map is built, so fields from a verification response are not passed back; only
    // orderId, when known, and txStatus CANCELLED are returned.
    HashMap<String, String> responseMap = new HashMap<>();
    String orderId = OrderIdHelper.getOrderId(this.params);
    if (orderId != null) {
      responseMap.put("orderId", orderId);
    }
    responseMap.put("txStatus", PaymentConstants.TxStatus.CANCELLED.toString());
    finishWithResult(this, responseMap);
  }

  public void createOrder(OrderCreator.OrderParams orderParams) {
    eventTracker.track(PaymentConstants.EventType.CREATE_ORDER_REQUEST, toString());
    try {
      showLoader("Initiating Payment", "Please wait...");
    } catch (Exception e) {
      eventTracker.track(PaymentConstants.EventType.DLG_EXP_CREATE_ORDER, this.toString());
    }
    markPaymentInProgress();
    new OrderCreator().create(this, getStage(), orderParams, orderData, createOrderListener, errorListener);
  }

  public void verifyPayment() {
    Logger.debug(logTag, "verifying Payment ....");
    markPaymentInProgress();
    eventTracker.track(PaymentConstants.EventType.VERIFY_TRANSACTION_REQUEST, toString());
    try {
      showLoader("Checking", "Please wait while we check the status of your payment.");
    } catch (Exception e) {
      eventTracker.track(PaymentConstants.EventType.DLG_EXP_VERIFY, this.toString());
    }
    // Uses the application context, while OrderCreator and CancelRequester receive the activity
    // itself.
    new PaymentVerifier().verify(getApplicationContext(), getStage(), orderParams, orderData, verifyListener, errorListener);
  }

  public void handleFailure(String message, boolean showToast) {
    HashMap<String, String> responseMap = new HashMap<>();
    String orderId = OrderIdHelper.getOrderId(this.params);

    if (orderId != null) {
      responseMap.put("orderId", orderId);
    }

    responseMap.put("txMsg", message);
    // The literal "FAILED" is a status finishPayment accepts, so failures finish directly instead
    // of going through a cancel request; every call in this class passes showToast as false.
    responseMap.put("txStatus", "FAILED");

    Logger.debug(logTag, "failureResponse = " + message);
    if (showToast)
      showToast(this, "Payment failed.");

    finishPayment(responseMap);
  }

  /**
   * Keeps one dialog: it is created on the first call, and later calls change the title and
   * message only when it is not showing, so a visible dialog keeps its earlier text. The dialog
   * cannot be cancelled, and nothing is shown once the activity is finishing.
   */
  public void showLoader(String title, String msg) {
    Logger.debug(logTag, "Loader title : " + title + ", msg : " + msg);
    if (!isFinishing()) {
      if (progressDialog == null) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        loaderShowing = true;
        progressDialog.setCancelable(false);
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
            loaderShowing = false;
          }
        });
      } else if (!progressDialog.isShowing()) {
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
      }
      progressDialog.show();
    }
  }

  private void dismissProgress() {
    if (progressDialog != null && progressDialog.isShowing())
      progressDialog.dismiss();
  }

  private void dismissLoader() {
    this.dismissProgress();
  }

  public void showToast(Context context, String mssg) {
    Toast.makeText(context, mssg, Toast.LENGTH_SHORT).show();
  }

  public void clearPaymentInProgress() {
    this.paymentInProgress = false;
  }

  /**
   * The result code is always RESULT_OK, even for FAILED or CANCELLED maps, so the caller tells
   * outcomes apart by the txStatus extra; each map entry becomes a string extra next to the fixed
   * "type" extra.
   */
  public static void finishWithResult(Activity activity, Map<String, String> result) {
    Intent finishIntent = new Intent();
    finishIntent.putExtra("type", "CashFreeResponse");
    for (Map.Entry<String, String> entry : result.entrySet()) {
      finishIntent.putExtra(entry.getKey(), entry.getValue());
    }
    activity.setResult(RESULT_OK, finishIntent);
    // A new RequestParams is cleared and attached to the activity before it finishes, and the
    // tracker is reset after finish is requested.
    RequestParams requestParams = new RequestParams();
    requestParams.clear();
    requestParams.attach(activity);
    activity.finish();
    EventTracker.getInstance().reset();
  }

  public abstract void handleOrderResponse(JSONObject response) throws JSONException;

  @Override
  public void onDestroy() {
    super.onDestroy();
    // progressDialog is set to null only when it was showing; otherwise the reference stays.
    if (this.progressDialog != null && this.progressDialog.isShowing()) {
      dismissLoader();
      this.progressDialog = null;
    }
  }

  /**
   * Saves whether a payment is in progress.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean("PAYMENT_IN_PROGRESS", paymentInProgress);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Hides the dialog whenever the screen stops, while the state and the in-progress flag stay as
    // they are; the next showLoader call shows the same dialog again.
    dismissLoader();
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is never called, so back never simply closes the screen. With
    // confirmation, only "Yes" starts the cancel flow and "No" just closes the dialog; without
    // confirmation, the cancel flow starts at once.
    if (isConfirmOnExit()) {
      Dialog alertDialog = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Exiting payment").setMessage("Are you sure you want to exit payment?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          Logger.debug(logTag, "onBackPressed");
          cancelTransaction();
        }
      }).setNegativeButton("No", null).create();
      if (!isFinishing()) {
        alertDialog.show();
      }
    } else {
      Logger.debug(logTag, "onBackPressed");
      cancelTransaction();
    }
  }

  /**
   * 0 selects portrait and any other value landscape; failures while enabling the up button or
   * setting the orientation are swallowed, so the screen still opens.
   */
  public static void applyOrientation(AppCompatActivity activity, int orientation) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      try {
        Objects.requireNonNull(activity.getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
      } catch (Exception e) {
        Logger.debug(activity.getClass().getName(), "Action bar not available");
      }
    }

    try {
      if (orientation == 0) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      } else {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      }
    } catch (Exception ignored) {
    }
  }

  private int getRetryCount() {
    return retryCount;
  }

  private int incrementRetryCount() {
    // The post-increment returns the value from before adding one; the caller ignores the return
    // value.
    return this.retryCount++;
  }
}
