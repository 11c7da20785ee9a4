package app.printer;

import android.graphics.Bitmap;

import imaging.BitmapCodec;

import runtime.Checks;

public final class BitmapByteConverter implements BitmapConverter {

    @Override
    public byte[] toBytes(Bitmap bitmap) {
        // Fails fast on a null bitmap before it reaches the codec.
        Checks.checkNotNullParameter(bitmap, "bitmap");

        // The codec's result is checked non-null, so callers never receive a null array.
        byte[] bytes = BitmapCodec.INSTANCE.compress(bitmap);
        Checks.checkNotNull(bytes);

        return bytes;
    }
}
