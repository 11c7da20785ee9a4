package util;

import android.content.Context;

/** The cart's progress dialog: the app's one loading dialog, under the name CartAdapter gives it. */
public class ProgressDialog2 extends utils.LoadingDialog {

    public ProgressDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
