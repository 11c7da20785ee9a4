/*
 * Turns a Bitmap into the byte array produced by BitmapCodec.compress, as the BitmapConverter
 * implementation. A null bitmap or a null codec result throws instead of returning.
 */
package app.printer;

import android.graphics.Bitmap;

import imaging.BitmapCodec;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapByteConverter implements BitmapConverter {

    @Override
    public byte[] toBytes(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");

        byte[] bytes = BitmapCodec.INSTANCE.compress(bitmap);
        Intrinsics.checkNotNull(bytes);

        return bytes;
    }
}
