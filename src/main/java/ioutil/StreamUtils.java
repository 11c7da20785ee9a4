package ioutil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a whole stream as text (app.transaction.ErrorLogger reads the gzip answers with it). */
public final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * Reads to the end of IN but never closes it. The whole content is held in memory.
     */
    public static String readString(InputStream in, String charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        // Decoding happens once at the end, so a multi-byte character split across two 4096-byte
        // reads stays whole.
        return out.toString(charset);
    }
}
