/*
 * Turns hex text into a string by parsing two digits at a time and appending each value as one
 * char, so "4142" becomes "AB". Failures are logged through Log2 under a fixed tag and skipped.
 */
package app.hex;

public class HexStringDecoder {

    private static final String TAG = "m8.b";

    public static String hexToText(String hex) {

        String result = null;

        StringBuilder temp = null;

        try {
            temp = new StringBuilder();
        } catch (Exception e) {
            Log2.log(TAG, e.getMessage());
            Log2.log(TAG, e.toString());
            e.printStackTrace();
        }

        if (temp != null) {
            // hex must be non-null, since hex.length() runs outside any try. An odd final digit
            // makes substring throw; the error is logged and dropped, so "414" yields "A".
            for (int i = 0; i < hex.length(); i += 2) {
                try {
                    String output = hex.substring(i, (i + 2));
                    int decimal = Integer.parseInt(output, 16);
                    // Each pair becomes one char from 0 to 255 and bytes are not combined, so
                    // "C3A9" gives two chars.
                    temp.append((char) decimal);
                } catch (Exception e) {
                    Log2.log(TAG, e.getMessage());
                    Log2.log(TAG, e.toString());
                    e.printStackTrace();
                }
            }

            try {
                result = temp.toString();
            } catch (Exception e) {
                Log2.log(TAG, e.getMessage());
                Log2.log(TAG, e.toString());
                e.printStackTrace();
            }
        }


        return result;
    }

}
