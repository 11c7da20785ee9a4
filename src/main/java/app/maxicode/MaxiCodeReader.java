/*
 * Decodes a MaxiCode symbol from a ZXing BinaryBitmap. decode takes the black matrix, samples it
 * onto a fixed grid spanning the bounding box of its set pixels, and hands that grid to ZXing's
 * MaxiCode Decoder. The decoded text and raw bytes become a Result with no result points and
 * format MAXICODE, and an error-correction level is added as metadata when the decoder reports
 * one. reset does nothing.
 */
package app.maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import java.util.Map;

import com.google.zxing.maxicode.decoder.Decoder;

public final class MaxiCodeReader implements Reader {
    /**
     * The result reports no points, because sampling uses only the enclosing rectangle; one shared
     * empty array serves every result.
     */
    private static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    private final Decoder decoder = new Decoder();

    // Samples the 30x33 hexagonal module grid; odd rows are shifted by half a module.
    private static BitMatrix sampleGrid(BitMatrix bitMatrix) throws NotFoundException {
        // getEnclosingRectangle gives {left, top, width, height} of the set pixels, or null when
        // none are set, and a null result becomes NotFoundException.
        int[] rectangle = bitMatrix.getEnclosingRectangle();
        if (rectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        BitMatrix result = new BitMatrix(30, 33);
        for (int y = 0; y < 33; y++) {
            for (int x = 0; x < 30; x++) {
                // Each module is read at its center. With width 300, column x maps to left +
                // (x*300 + 150)/30, which is 5 for x=0 and 10 on odd rows. For x=29 on an odd row
                // it is (8700 + 150 + 150)/30 = 300, which min clamps to 299. Rows need no clamp,
                // because (32h + h/2)/33 stays below h.
                if (bitMatrix.get(rectangle[0] + Math.min((((x * rectangle[2]) + (rectangle[2] / 2)) + (((y & 1) * rectangle[2]) / 2)) / 30, rectangle[2] - 1), (((y * rectangle[3]) + (rectangle[3] / 2)) / 33) + rectangle[1])) {
                    result.set(x, y);
                }
            }
        }
        return result;
    }

    @Override
    public Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws ChecksumException, FormatException, NotFoundException {
        DecoderResult decoderResult;
        BitMatrix sampleGrid = sampleGrid(image.getBlackMatrix());
        // The decoder's ChecksumException and FormatException pass through to the caller; hints is
        // null when the one-argument overload is used.
        decoderResult = this.decoder.decode(sampleGrid, hints);
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), NO_POINTS, BarcodeFormat.MAXICODE);
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public void reset() {
    }
}
