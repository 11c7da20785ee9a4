package imaging;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * Turns a bitmap into the printer's raster image command (ESC/POS "GS v 0"): one bit a pixel, 8
 * pixels a byte, a row padded to whole bytes; a pixel prints (bit 1) when it is dark and not
 * transparent.
 */
public final class BitmapCodec {
    public static final BitmapCodec INSTANCE = new BitmapCodec();

    private BitmapCodec() {
    }

    public byte[] compress(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Row width is rounded up to whole bytes. 300 pixels give 38 bytes, and the last 4 bits of
        // each row stay 0.
        int rowBytes = (width + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Width in bytes, then height in dots, each low byte first. For 38 bytes and 200 rows:
        // 0x26 0x00 0xC8 0x00.
        out.write(new byte[]{0x1D, 0x76, 0x30, 0x00, (byte) (rowBytes & 0xFF), (byte) (rowBytes >> 8), (byte) (height & 0xFF), (byte) (height >> 8)}, 0, 8);
        for (int y = 0; y < height; y++) {
            for (int b = 0; b < rowBytes; b++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = b * 8 + bit;
                    if (x < width) {
                        int c = bitmap.getPixel(x, y);
                        // Weighted luminance from 0 to 255. Pure red (255, 0, 0) gives 76, so it
                        // prints.
                        int luminance = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                        // The leftmost pixel of the eight goes in the high bit.
                        if (Color.alpha(c) > 127 && luminance < 128) value |= 0x80 >> bit;
                    }
                }
                out.write(value);
            }
        }
        return out.toByteArray();
    }
}
