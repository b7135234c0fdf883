/*
 * Immutable numerator and denominator pair with shared ZERO (0/1) and ONE (1/1) constants. The
 * constructor stores both values as given without reducing them, so 2/4 keeps numerator 2 and
 * denominator 4.
 */
package app.camera.resolution;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class Rational {

    @NonNull
    public static final Rational ZERO = new Rational(0, 1);
    @NonNull
    public static final Rational ONE = new Rational(1, 1);

    private final int numerator;
    private final int denominator;

    public Rational(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public int getDenominator() {
        return denominator;
    }

    public int getNumerator() {
        return numerator;
    }
}
