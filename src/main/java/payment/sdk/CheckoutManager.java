/*
 * Launches a payment screen for one order. The public entry checks required order fields, then
 * fills a shared request-parameter object with source, stage, client package and every order
 * entry, sends it, sets up the session and starts the chosen checkout activity for a result. The
 * single instance lives in a static field of PaymentConstants, so the parameter object outlives
 * each checkout. initSession also adds network type, package name and device id to those
 * parameters.
 */
package payment.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.cashfree.pg.ui.amazonpay.AmazonPayActivity;
import com.cashfree.pg.ui.gpay.GooglePayActivity;
import com.cashfree.pg.ui.phonepe.CFPhonePayActivity;
import com.cashfree.pg.ui.simulator.CFUPITestActivity;
import com.cashfree.pg.ui.upi.CFUPIPaymentActivity;
import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

import common.OrderIdHelper;
import common.PaymentConstants;
import common.PaymentMode;
import analytics.DeviceInfo;
import analytics.EventDispatcher;
import analytics.EventTracker;
import model.AnalyticsEvent;
import signing.SignatureBuilder;
import session.SessionStore;
import request.RequestParams;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CheckoutManager {

  /**
   * Shared across every call on the singleton; nothing here clears it, so keys from an earlier
   * order remain unless overwritten.
   */
  private RequestParams params = new RequestParams();
  private String upiPackage = "";

  private CheckoutManager() {

  }

  public static CheckoutManager getInstance() {
    if (PaymentConstants.instance == null) {
      synchronized (CheckoutManager.class) {
        PaymentConstants.instance = new CheckoutManager();
      }
    }
    return PaymentConstants.instance;
  }

  private void startPayment(Activity activity, Map<String, String> orderDetails, String token,
      String stage, PaymentMode paymentMode) {
    EventTracker.getInstance().flush();
    Intent paymentIntent;
    // Upper-cased so "test" or "Test" both match the TEST checks below and reach the session store
    // in one form.
    stage = stage.toUpperCase();

    // Picks the activity by mode; in TEST stage UPI and GPay go to the simulator activity, and the
    // simulated app is written into orderDetails, which is copied into params later.
    if (paymentMode == PaymentMode.UPI) {

      if (stage.equals("TEST")) {
        orderDetails.put("testUPIPaymentMode", "upi");
        paymentIntent = new Intent(activity, CFUPITestActivity.class);
      } else {
        paymentIntent = new Intent(activity, CFUPIPaymentActivity.class);
      }
      if (!upiPackage.equals("")) {
        params.put("upiClientPackage", upiPackage);
      } else if (orderDetails.containsKey("appName")) {
        params.put("upiClientPackage", orderDetails.get("appName"));
      }
    } else if (paymentMode == PaymentMode.AMAZON_PAY) {
      paymentIntent = new Intent(activity, AmazonPayActivity.class);
      params.put("paymentCode", "amazonpay");
      params.put("testUPIPaymentMode", "amazonpay");

    } else if (paymentMode == PaymentMode.GPAY) {

      if (stage.equals("TEST")) {
        orderDetails.put("testUPIPaymentMode", "gpay");
        paymentIntent = new Intent(activity, CFUPITestActivity.class);
      } else {
        paymentIntent = new Intent(activity, GooglePayActivity.class);
      }
      params.put("paymentMode", "gpay");
    } else if(paymentMode == PaymentMode.PHONEPE){
        paymentIntent = new Intent(activity, CFPhonePayActivity.class);
    } else {
      paymentIntent = new Intent(activity, CFPaymentActivity.class);
    }

    // Only these wrapper sources pass through; any other or missing value, for example
    // "unity-android", is sent as "app-sdk".
    List<String> whitelistedSources = Arrays.asList("flutter-android", "react-native-android",
        "cordova-android", "xamarin-android");
    if (orderDetails.containsKey("source") && whitelistedSources.contains(orderDetails.get("source"))){
      params.put("source", orderDetails.get("source"));
    } else {
      params.put("source", "app-sdk");
    }
    params.put("stage", stage);
    // Runs before any order entry is copied, so a missing, null or empty field shows a message and
    // stops without sending or launching; only the first failing field is reported.
    String[] neededParams = {"appId", "orderId", "orderAmount", "customerEmail", "customerPhone"};
    for (String param : neededParams) {
      if (!orderDetails.containsKey(param) || orderDetails.get(param) == null || orderDetails.get(param).isEmpty()) {
        OrderIdHelper.showMessage(activity, param + " not provided");
        return;
      }
    }

    // Copied after the source and stage puts, so order entries with those keys overwrite them.
    for (String key : orderDetails.keySet()) {
      params.put(key, orderDetails.get(key));
    }
    params.put("tokenData", token);
    if (token.isEmpty()) {
      OrderIdHelper.showMessage(activity, "Please provide a valid token");
      return;
    }
    // Send, then session setup, then launch: the session store holds the new signature and token
    // before the payment activity starts, and the result returns under
    // PaymentConstants.requestCode.
    params.send(activity);
    initSession(activity, token, orderDetails, stage);
    activity.startActivityForResult(paymentIntent, PaymentConstants.requestCode);
  }

  public void startCheckout(Activity activity, Map<String, String> orderDetails, String token,
      String stage) {
    startPayment(activity, orderDetails, token, stage, PaymentMode.NORMAL);
    params.put("color1", "#1F074F");
    params.put("color2", "#ffffff");
  }

  public void initSession(Context context, String token, Map<String, String> orderDetails,
      String stage) {

    // Built from order id, token and upper-cased stage; the same value is stored in the session
    // and sent with the analytics event.
    String signature = SignatureBuilder.build(orderDetails.get("orderId"), token, stage);

    SessionStore sessionStore = SessionStore.getInstance();
    if (sessionStore != null) {
      sessionStore.clear();
      sessionStore.setSignature(signature);
      // An id still present after clear is kept; otherwise a random UUID becomes the session id.
      if (sessionStore.getSessionId() == null) {
        sessionStore.setSessionId(UUID.randomUUID().toString());
      }
      sessionStore.setStage(stage);
      sessionStore.setToken(token);
      sessionStore.setOrderId(orderDetails.get("orderId"));
    }

    //dispatch analytics event
    AnalyticsEvent event = new AnalyticsEvent(stage, token, orderDetails.get("appId"),
        "com.cashfree.pg@1.7.24+15",
        "15", "android", signature,
        DeviceInfo.getInstance().getDeviceId(), System.currentTimeMillis());

    EventDispatcher.dispatch(event);

    //Add Network Info Here
    if (params != null) {
      ConnectivityManager connectivityManager =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      String network_type = "NOT CONNECTED";
      // Any active network that is not mobile is labelled Wifi; no active network leaves NOT
      // CONNECTED.
      if (activeNetworkInfo != null) {
        network_type = (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
            ? "Mobile"
            : "Wifi";
      }
      params.put("network_type", network_type);

      //Add Package Name
      String PACKAGE_NAME = context.getApplicationContext().getPackageName();
      params.put("package", PACKAGE_NAME);

      //Add Device ID
      String android_id = Settings.Secure.getString(context.getContentResolver(),
          Settings.Secure.ANDROID_ID);
      params.put("android_id", android_id);
    }
  }
}
