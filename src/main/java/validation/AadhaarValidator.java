/*
 * Folds the digits right to left through two fixed tables and accepts the number only when the
 * running value ends at zero.
 */
package validation;

/** The Aadhaar number check: 12 digits, not starting with 0 or 1, whose last digit is the Verhoeff check digit. */
public final class AadhaarValidator {
    private static final int[][] D = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 2, 3, 4, 0, 6, 7, 8, 9, 5}, {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
            {3, 4, 0, 1, 2, 8, 9, 5, 6, 7}, {4, 0, 1, 2, 3, 9, 5, 6, 7, 8}, {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
            {6, 5, 9, 8, 7, 1, 0, 4, 3, 2}, {7, 6, 5, 9, 8, 2, 1, 0, 4, 3}, {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}};
    private static final int[][] P = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 5, 7, 6, 2, 8, 3, 0, 9, 4}, {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
            {8, 9, 1, 6, 0, 4, 3, 5, 2, 7}, {9, 4, 5, 3, 1, 2, 6, 8, 7, 0}, {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
            {2, 7, 9, 3, 8, 0, 6, 4, 1, 5}, {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}};

    private AadhaarValidator() {
    }

    public static Boolean validate(String number) {
        // The pattern also fixes the length at 12 and allows only digits, which keeps the table
        // lookups below in range. A null or any other text returns false.
        if (number == null || !number.matches("[2-9][0-9]{11}")) return false;
        int c = 0;
        for (int i = 0; i < number.length(); i++) {
            // Digit i from the right is first mapped through row i % 8 of P, then combined with c
            // through D. For i = 0, row 0 of P and row 0 of D both run 0..9 in order, so c becomes
            // the last digit itself.
            c = D[c][P[i % 8][number.charAt(number.length() - 1 - i) - '0']];
        }
        return c == 0;
    }
}
