/*
 * Represents a polynomial over a GaloisField as coefficients stored highest degree first, with the
 * addition, multiplication, long division and evaluation the encoder relies on. The constructor
 * drops leading zeros, so the zero polynomial is exactly {0} and the degree is the array length
 * minus one. Operations build new arrays or return an operand or the field's shared zero instead
 * of writing into existing ones. add, divide and multiply reject operands from different fields.
 */
package app.reedsolomon;

final class Polynomial {
    private final GaloisField field;
    private final int[] coefficients;

    /**
     * An array without a leading zero is kept as given, not copied, so later writes to it change
     * this polynomial, and getCoefficients hands out that same array. Example: {0, 0, 5, 1}
     * becomes {5, 1} and {0, 0} becomes {0}.
     */
    Polynomial(final GaloisField field, final int[] coefficients) {
        if (coefficients.length == 0) throw new IllegalArgumentException();
        this.field = field;
        final int coeffLength = coefficients.length;
        if (coeffLength > 1 && coefficients[0] == 0) {
            // Scans for the first nonzero entry; if every entry is zero the result is the zero
            // polynomial.
            int firstNonZero = 1;
            while (firstNonZero < coeffLength && coefficients[firstNonZero] == 0) firstNonZero++;
            if (firstNonZero == coeffLength) this.coefficients = new int[]{0};
            else {
                this.coefficients = new int[coeffLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else this.coefficients = coefficients;
    }

    Polynomial add(final Polynomial other) {
        if (!field.equals(other.field)) throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        // A zero summand returns the other operand itself, so the result may share that operand's
        // array.
        if (isZero()) return other;
        if (other.isZero()) return this;
        int[] smaller = other.coefficients;
        int[] larger = coefficients;
        // Makes larger the longer array so lengthDiff is never negative; equal lengths simply
        // swap.
        if (larger.length <= smaller.length) {
            final int[] temp = larger;
            larger = smaller;
            smaller = temp;
        }
        final int[] sumDiff = new int[larger.length];
        // Arrays line up at their constant terms, so the top lengthDiff terms of the longer one
        // copy over unchanged. Example: {1, 2, 3} + {5, 6} gives {1, 2 ^ 5, 3 ^ 6} = {1, 7, 5}.
        final int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) sumDiff[i] = GaloisField.addOrSubtract(smaller[i - lengthDiff], larger[i]);
        // If equal-length leading terms cancel, the constructor strips the resulting leading
        // zeros.
        return new Polynomial(field, sumDiff);
    }

    /**
     * Long division returning {quotient, remainder}. Each pass scales the divisor so its leading
     * term matches the remainder's and adds it, which cancels that term because addition equals
     * subtraction here. The loop ends once the remainder is zero or has a lower degree than the
     * divisor.
     */
    Polynomial[] divide(final Polynomial other) {
        if (!field.equals(other.field)) throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        if (other.isZero()) throw new IllegalArgumentException("Divide by 0");
        Polynomial quotient = field.getZero();
        Polynomial remainder = this;
        final int denominatorLeadingTerm = other.getCoefficient(other.getDegree());
        // The divisor is normalized and nonzero, so its leading coefficient is nonzero and
        // inverting it cannot throw.
        final int inverse_denominatorLeadingTerm = field.inverse(denominatorLeadingTerm);
        // The isZero test is needed for degree-0 divisors: {0} also reports degree 0, and without
        // the test a zero remainder would loop forever.
        while (remainder.getDegree() >= other.getDegree() && !(remainder.isZero())) {
            final int degreeDifference = remainder.getDegree() - other.getDegree();
            final int scale = field.multiply(remainder.getCoefficient(remainder.getDegree()), inverse_denominatorLeadingTerm);
            final Polynomial term = other.multiplyByMonomial(degreeDifference, scale);
            final Polynomial iterationQuotient = field.monomial(degreeDifference, scale);
            quotient = quotient.add(iterationQuotient);
            remainder = remainder.add(term);
        }
        return new Polynomial[]{quotient, remainder};
    }

    /**
     * Uses Horner's rule over the highest-first coefficients, result = result * val + next.
     * Evaluating {1, 0, 1} at 2 in FIELD_16 gives 1, then 2, then 4 ^ 1 = 5.
     */
    int evaluateAt(final int val) {
        // At 0 only the constant term survives.
        if (val == 0) return getCoefficient(0);
        // At 1 every power equals 1, so the value is the XOR of all coefficients.
        if (val == 1) {
            int sum = 0;
            for (final int coeff : coefficients) sum = GaloisField.addOrSubtract(sum, coeff);
            return sum;
        }
        int result = coefficients[0];
        final int size = coefficients.length;
        for (int i = 1; i < size; i++) result = GaloisField.addOrSubtract(field.multiply(val, result), coefficients[i]);
        return result;
    }

    /**
     * Degree counts from the constant term, which is the last array element.
     */
    int getCoefficient(final int degree) { return coefficients[coefficients.length - 1 - degree]; }
    int[] getCoefficients() { return coefficients; }
    int getDegree() { return coefficients.length - 1; }
    /**
     * This test is valid only because the constructor strips leading zeros, so a nonzero
     * polynomial never has 0 at index 0.
     */
    boolean isZero() { return coefficients[0] == 0; }

    /**
     * Multiplies every coefficient by scalar; 0 yields the shared zero and 1 returns this
     * unchanged.
     */
    Polynomial scale(final int scalar) {
        if (scalar == 0) return field.getZero();
        if (scalar == 1) return this;
        final int size = coefficients.length;
        final int[] product = new int[size];
        for (int i = 0; i < size; i++) product[i] = field.multiply(coefficients[i], scalar);
        return new Polynomial(field, product);
    }

    /**
     * Schoolbook convolution: degrees m and n give m + n + 1 coefficients, and each pair product
     * is XORed into product[i + j]. Example: {1, a} times {1, b} gives {1, a ^ b, a*b}.
     */
    Polynomial multiply(final Polynomial other) {
        if (!field.equals(other.field)) throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        if (isZero() || other.isZero()) return field.getZero();
        final int[] aCoeff = coefficients;
        final int aLength = aCoeff.length;
        final int[] bCoeff = other.coefficients;
        final int bLength = bCoeff.length;
        final int[] product = new int[aLength + bLength - 1];
        for (int i = 0; i < aLength; i++) {
            final int aCoeffi = aCoeff[i];
            for (int j = 0; j < bLength; j++) product[i + j] = GaloisField.addOrSubtract(product[i + j], field.multiply(aCoeffi, bCoeff[j]));
        }
        return new Polynomial(field, product);
    }

    /**
     * Scales the coefficients and places them at the front of a longer array, so the degree
     * trailing zeros become the new low-order terms. {3, 1} with degree 2 and coefficient 1
     * becomes {3, 1, 0, 0}.
     */
    Polynomial multiplyByMonomial(final int degree, final int coefficient) {
        if (degree < 0) throw new IllegalArgumentException();
        if (coefficient == 0) return field.getZero();
        final int size = coefficients.length;
        final int[] product = new int[degree + size];
        for (int i = 0; i < size; i++) product[i] = field.multiply(coefficients[i], coefficient);
        return new Polynomial(field, product);
    }

    /**
     * Writes terms from the highest degree down and shows each nonzero coefficient as a power of a
     * through the field's log. A coefficient of 1 is left off on non-constant terms, so x^2 + a^3x
     * + 1 prints that way.
     */
    @Override public String toString() {
        if (isZero()) return "0";
        // The capacity is only a sizing hint for the builder.
        final StringBuilder result = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(degree == getDegree() ? "-" : " - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) result.append(" + ");
                if (degree == 0 || coefficient != 1) {
                    final int alphaPower = field.log(coefficient);
                    if (alphaPower == 0) result.append('1');
                    else if (alphaPower == 1) result.append('a');
                    else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) result.append('x');
                    else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
