/*
 * Re-exports four button view ids from the app's R class as constants; the private constructor
 * blocks instantiation.
 */
package payment.sdk;

import com.app.mobipaisa.R;

public final class ButtonIds {

    public static final int firstButtonId = R.id.continue_btn;
    public static final int secondButtonId = R.id.start_over;
    public static final int thirdButtonId = R.id.close_dialog;
    public static final int fourthButtonId = R.id.continue_payment;

    private ButtonIds(){

    }
}
