/*
 * Exposes one layout resource id from the app's R class as a constant.
 */
package payment.sdk;

import com.app.mobipaisa.R;

public final class LayoutIds {

  public static final int layoutId = R.layout.web_view_checkout;

  private LayoutIds() {

  }
}
