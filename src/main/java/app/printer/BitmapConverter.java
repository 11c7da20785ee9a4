/*
 * Contract for converting a Bitmap into a byte array through a single method that implementers
 * supply.
 */
package app.printer;

import android.graphics.Bitmap;

public abstract interface BitmapConverter {

   public abstract byte[] toBytes(Bitmap bitmap);
}
