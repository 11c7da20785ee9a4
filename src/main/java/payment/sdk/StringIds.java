/*
 * Exposes one string resource id from the app's R class as a constant.
 */
package payment.sdk;

import com.app.mobipaisa.R;

public final class StringIds {

  public static final int stringId = R.string.account;

  private StringIds() {

  }
}
