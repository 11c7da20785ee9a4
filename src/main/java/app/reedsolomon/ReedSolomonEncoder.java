/*
 * Computes Reed-Solomon check symbols and writes them into the tail of the caller's array.
 * Generator polynomials are built on demand and cached by degree in generators, each one the
 * previous generator times a new linear factor, so later calls reuse earlier work. encode shifts
 * the data polynomial up by the check-symbol count, divides it by the matching generator and
 * stores the remainder as the check symbols.
 */
package app.reedsolomon;

import java.util.ArrayList;
import java.util.List;

public final class ReedSolomonEncoder {
    private final GaloisField field;
    private final List<Polynomial> generators;

    public ReedSolomonEncoder(GaloisField field) {
        this.field = field;
        generators = new ArrayList<>();
        // The degree-0 generator is the constant 1, which seeds the cache so getGenerator always
        // has a last entry to extend.
        generators.add(new Polynomial(field, new int[]{1}));
    }

    private Polynomial getGenerator(int degree) {
        if (degree >= generators.size()) {
            Polynomial lastGenerator = generators.get(generators.size() - 1);
            for (int currentDegree = generators.size(); currentDegree <= degree; currentDegree++) {
                // Factor x + a^(currentDegree - 1 + base), since plus equals minus here. With base
                // 1, the degree-2 generator is (x + a)(x + a^2).
                final int[] coeffs = {1, field.exp(currentDegree - 1 + field.getGeneratorBase())};
                Polynomial nextGenerator = lastGenerator.multiply(new Polynomial(field, coeffs));
                generators.add(nextGenerator);
                lastGenerator = nextGenerator;
            }
        }
        return generators.get(degree);
    }

    /**
     * data is the whole block: its first length - totalEcBytes entries are the input and the rest
     * are overwritten in place.
     */
    public void encode(int[] data, int totalEcBytes) {
        if (totalEcBytes == 0) throw new IllegalArgumentException("No error correction bytes");
        final int dataBytes = data.length - totalEcBytes;
        if (dataBytes <= 0) throw new IllegalArgumentException("No data bytes provided");
        final Polynomial generator = getGenerator(totalEcBytes);
        final int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(data, 0, infoCoefficients, 0, dataBytes);
        Polynomial info = new Polynomial(field, infoCoefficients);
        // Multiplying by x^totalEcBytes opens totalEcBytes zero low-order slots for the check
        // symbols.
        info = info.multiplyByMonomial(totalEcBytes, 1);
        final Polynomial[] divisionResult = info.divide(generator);
        final int[] remainder = divisionResult[1].getCoefficients();
        // The remainder can be shorter than totalEcBytes when its leading terms are zero, so those
        // slots are zero-filled first. With 4 check symbols and a 3-term remainder,
        // data[dataBytes] becomes 0 and the remainder fills the next three slots.
        final int coefficientsRemoved = totalEcBytes - remainder.length;
        for (int i = 0; i < coefficientsRemoved; i++) data[dataBytes + i] = 0;
        System.arraycopy(remainder, 0, data, dataBytes + coefficientsRemoved, remainder.length);
    }
}
