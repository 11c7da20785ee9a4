/*
 * Converts between byte arrays and hex text. toHex returns "" for null. fromHex strips spaces,
 * returns a single zero byte for null or empty input, and pads an odd digit count with a trailing
 * zero.
 */
package app.hex;

public class HexUtils {

    /**
     * 字节数组转16进制字符串
     */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder("");
        // Iterating a byte[] as int sign-extends each byte, so the 0xFF mask turns -1 into 255,
        // written "ff". One-digit results such as "a" are padded to "0a".
        for (int value : bytes) {
            String hex = Integer.toHexString(value & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex);
        }
        return sb.toString().toUpperCase().trim();
    }

    /**
     * 16进制字符串转字节数组
     */
    public static byte[] fromHex(String bytes) {
        if (bytes == null || bytes.length() == 0) {
            // Null or empty input gives one zero byte, not an empty array, so the result looks the
            // same as for "00".
            return new byte[]{0};
        }
        // Only spaces are removed; other separators such as ':' decode as 0 through digitValue.
        String digest = bytes.replace(" ", "");
        int labelAddrLength = digest.length();
        byte[] buf;
        // The count is taken after removing spaces: "A B C" becomes "ABC", padded to "ABC0", which
        // gives bytes 0xAB and 0xC0.
        if (labelAddrLength % 2 == 1) {
            digest += "0";
            buf = new byte[(labelAddrLength + 1) / 2];
        } else {
            buf = new byte[labelAddrLength / 2];
        }
        for (int i = 0; i < digest.length(); i += 2) {
            char c1 = digest.charAt(i);
            char c2 = digest.charAt(i + 1);
            int b1 = digitValue(c1);
            int b2 = digitValue(c2);
            int result = b1 * 16 + b2;
            buf[i / 2] = (byte) result;
        }

        return buf;
    }

    public static int digitValue(char c) {
        // '=' takes the digit branch and yields '=' - '0', which is 13.
        if (c >= '0' && c <= '9' || c == '=') {
            return c - '0';
        } else if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        } else if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        } else {
            return 0;
        }
    }

}
