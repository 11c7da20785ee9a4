/*
 * Exposes one view id from the app's R class as a constant.
 */
package payment.sdk;

import com.app.mobipaisa.R;

public final class ViewIds {

  public static final int viewId = R.id.parentView;

  private ViewIds(){

  }
}
