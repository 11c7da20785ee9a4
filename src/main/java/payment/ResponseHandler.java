/*
 * Builds result maps for the payment outcomes (passed-through, cancelled, failed and pending) and
 * returns them to a parent activity. When no order id is present, one is filled in from
 * RequestParams. sendResult turns each map into string extras and picks RESULT_OK or
 * RESULT_CANCELED from txStatus. It then clears the stored request parameters, finishes the parent
 * activity and resets the event tracker.
 */
package payment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import common.OrderIdHelper;
import common.PaymentConstants;

import analytics.EventTracker;

import request.RequestParams;

import java.util.HashMap;
import java.util.Map;

public class ResponseHandler {

  /**
   * A map containing txStatus is passed through, and orderId is written into the caller's own map
   * when absent, so that map must be mutable; a null map or a missing txStatus becomes a FAILED
   * result with the default message.
   */
  public void handleResponse(Activity parentActivity, Map<String, String> responseMap) {

    if (responseMap != null && responseMap.containsKey("txStatus")) {
      Log.d("CFResponseHandler", "Payment " + responseMap.get("txStatus"));
      if (!responseMap.containsKey("orderId")) {
        // Here and in handleCancelled and handleFailed, the order id comes from a new
        // RequestParams without load, whereas handlePending loads it from the activity first.
        String orderId = OrderIdHelper.getOrderId(new RequestParams());
        if (orderId != null)
          responseMap.put("orderId", orderId);
      }
      this.sendResult(parentActivity, responseMap);
    } else {
      Log.d("CFResponseHandler", "Payment failed");
      this.handleFailed(parentActivity, null);
    }
  }

  public void handleCancelled(Activity parentActivity) {
    HashMap<String, String> responseMap = new HashMap<>();
    String orderId = OrderIdHelper.getOrderId(new RequestParams());
    if (orderId != null) {
      responseMap.put("orderId", orderId);
    }

    responseMap.put("txStatus", PaymentConstants.TxStatus.CANCELLED.name());
    this.sendResult(parentActivity, responseMap);
  }

  public final void handleFailed(Activity parentActivity, String message) {
    HashMap<String, String> responseMap = new HashMap<>();
    String orderId = OrderIdHelper.getOrderId(new RequestParams());
    if (orderId != null) {
      responseMap.put("orderId", orderId);
    }

    responseMap.put("txStatus", PaymentConstants.TxStatus.FAILED.name());
    // A null or empty message falls back to the generic text, so txMsg is always set for failures.
    responseMap.put("txMsg", message == null || message.isEmpty() ? "Unable to process your request" : message);
    this.sendResult(parentActivity, responseMap);
  }

  public void handlePending(Activity parentActivity, String orderNumber) {
    HashMap<String, String> responseMap = new HashMap<>();
    RequestParams params = new RequestParams();
    params.load(parentActivity);
    String orderId = OrderIdHelper.getOrderId(params);
    if (orderId != null) {
      responseMap.put("orderId", orderId);
    }
    responseMap.put("txStatus", PaymentConstants.TxStatus.PENDING.name());
    if (orderNumber != null) {
      // The order number, when given, travels as txMsg.
      responseMap.put("txMsg", orderNumber);
    }
    this.sendResult(parentActivity, responseMap);
  }

  public final void sendResult(Activity parentActivity, Map<String, String> responseMap) {
    Intent finishIntent = new Intent();
    finishIntent.putExtra("type", "CashFreeResponse");
    for (Map.Entry<String, String> entry : responseMap.entrySet()) {
      finishIntent.putExtra(entry.getKey(), entry.getValue());
    }
    // SUCCESS, INCOMPLETE and PENDING, in any letter case, give RESULT_OK, and any other status,
    // such as FAILED or CANCELLED, gives RESULT_CANCELED; txStatus must be present, which every
    // caller in this class ensures.
    parentActivity.setResult(responseMap.get("txStatus").equalsIgnoreCase(PaymentConstants.TxStatus.SUCCESS.name()) || responseMap.get("txStatus").equalsIgnoreCase(PaymentConstants.TxStatus.INCOMPLETE.name()) || responseMap.get("txStatus").equalsIgnoreCase(PaymentConstants.TxStatus.PENDING.name()) ? Activity.RESULT_OK : Activity.RESULT_CANCELED, finishIntent);
    RequestParams requestParams = new RequestParams();
    requestParams.clear();
    requestParams.attach(parentActivity);
    parentActivity.finish();
    EventTracker.getInstance().reset();
  }
}
