/*
 * Builds lookup tables for a binary extension field of a given size and provides multiplication,
 * inversion, exponent and log lookups for the polynomial code. The constructor fills expTable by
 * repeated doubling reduced with the primitive value, and logTable as its inverse, so products and
 * inverses become array reads. Zero and one polynomials are created once per field, and the static
 * fields are built when the class loads.
 */
package app.reedsolomon;

public final class GaloisField {
    public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(0x0409, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(0x13, 16, 1);
    public static final GaloisField FIELD_256_BASE0 = new GaloisField(0x011D, 256, 0);
    public static final GaloisField FIELD_256_BASE1 = new GaloisField(0x012D, 256, 1);
    public static final GaloisField FIELD_256_DEFAULT = FIELD_256_BASE1;
    public static final GaloisField FIELD_64_DEFAULT = FIELD_64;
    private final int primitive;
    private final int size;
    private final int generatorBase;
    private final int[] expTable;
    private final int[] logTable;
    private final Polynomial zero;
    private final Polynomial one;

    /**
     * b is kept as generatorBase, the first exponent the encoder uses when it builds generator
     * factors.
     */
    public GaloisField(int primitive, int size, int b) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = b;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            // Doubling shifts the element left; once it reaches size, XOR with primitive clears
            // the overflow bit and the mask keeps it below size. With FIELD_16 (0x13) the values
            // run 1, 2, 4, 8, then 16 ^ 0x13 = 3, so expTable[4] is 3.
            x *= 2; 
            if (x >= size) {
                x ^= primitive;
                x &= size-1;
            }
        }
        // Only indices 0..size-2 are recorded, so every stored log lies in 0..size-2; logTable[0]
        // is left at 0, but multiply, inverse and log reject zero before reading it.
        for (int i = 0; i < size - 1; i++) logTable[expTable[i]] = i;
        zero = new Polynomial(this, new int[]{0});
        one = new Polynomial(this, new int[]{1});
    }

    /**
     * In a field of characteristic 2, addition and subtraction are the same XOR.
     */
    static int addOrSubtract(int a, int b) { return a ^ b; }
    
    /**
     * Coefficients are stored highest degree first, so coefficient goes at index 0 followed by
     * degree zeros; a zero coefficient returns the shared zero polynomial.
     */
    Polynomial monomial(int degree, int coefficient) {
        if (degree < 0) throw new IllegalArgumentException();
        if (coefficient == 0) return zero;
        final int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new Polynomial(this, coefficients);
    }

    int multiply(int a, int b) {
        if (a == 0 || b == 0) return 0;
        // Logs add modulo size - 1, the cycle length of the exponent table. In FIELD_16,
        // multiply(2, 8) adds logs 1 and 3 and returns expTable[4] = 3.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    int inverse(int a) {
        if (a == 0) throw new ArithmeticException();
        // Relies on log(a) + log(inverse) = size - 1; since logs lie in 0..size-2, the index stays
        // within 1..size-1.
        return expTable[size - logTable[a] - 1];
    }

    int exp(int a) { return expTable[a]; }

    int log(int a) {
        if (a == 0) throw new IllegalArgumentException();
        return logTable[a];
    }

    Polynomial getZero() { return zero; }
    public int getGeneratorBase() { return generatorBase; }
    @Override public String toString() { return "GF(0x" + Integer.toHexString(primitive) +',' + size + ')'; }
}
