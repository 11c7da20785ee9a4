/*
 * Builds in code, with no layout file, a dialog in the given theme. Its content is a FrameLayout
 * holding one indeterminate ProgressBar, centred at its natural size.
 */
package utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A dialog showing a centred indeterminate ProgressBar while work is in progress. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        FrameLayout root = new FrameLayout(context);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        // Only outside touches are blocked; setCancelable is left unchanged, so the back key can
        // still close the dialog.
        setCanceledOnTouchOutside(false);
    }
}
