/*
 * An empty activity that adds nothing to the platform Activity base class.
 */
package com.app.mobipaisa;

import android.app.Activity;

public class PrintActivity extends Activity {

}
