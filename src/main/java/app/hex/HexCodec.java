/*
 * Converts between byte arrays and hex text: toHex writes two upper-case digits per byte, and
 * fromHex reads digit pairs back through hexDigitValue.
 */
package app.hex;

public class HexCodec {
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02x prints a Byte as unsigned, so -1 becomes "ff" and then "FF".
            sb.append(String.format("%02x", Byte.valueOf(b)).toUpperCase());
        }
        return sb.toString();
    }

    public static byte[] fromHex(String str) {
        // The length is computed before padding: "ABC" gives 2 bytes, read as AB and C0.
        byte[] bytes = new byte[(str.length() + 1) / 2];
        if ((str.length() & 1) == 1) {
            str = str + "0";
        }
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((hexDigitValue(str.charAt(i * 2)) << 4) | hexDigitValue(str.charAt(i * 2 + 1)));
        }
        return bytes;
    }

    public static byte hexDigitValue(char c) {
        if (c <= 'f' && c >= 'a') {
            return (byte) ((c - 'a') + 10);
        }
        if (c <= 'F' && c >= 'A') {
            return (byte) ((c - 'A') + 10);
        }
        // Any character that is not a hex digit decodes as 0, so "zz" yields byte 0 without an
        // error.
        if (c > '9' || c < '0') {
            return (byte) 0;
        }
        return (byte) (c - '0');
    }

}
