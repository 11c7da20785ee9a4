/*
 * Exposes one color resource id from the app's R class as a constant.
 */
package payment.sdk;

import com.app.mobipaisa.R;

public final class ColorIds {

  public static final int colorId = R.color.black_transparent;

  private ColorIds(){

  }
}
