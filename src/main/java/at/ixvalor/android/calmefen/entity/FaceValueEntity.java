/*
 * Immutable face value holding an amount, a currency and an error response; the private
 * constructor reads each one, in that order, from a FieldReader through its static readers.
 */
package at.ixvalor.android.calmefen.entity;

import androidx.annotation.Keep;

import at.ixvalor.android.common.net.DefaultErrorResponse;

import java.math.BigDecimal;

@Keep
public final class FaceValueEntity {

    public final BigDecimal amount;
    public final String currency;
    public final DefaultErrorResponse error;
    private FaceValueEntity(FieldReader in) {

        amount = FieldReader.readAmount(in);
        currency = FieldReader.readCurrency(in);
        error = FieldReader.readError(in);
    }

    /**
     * Nested public helper whose package-private static readers supply the three fields, so only
     * code in this package can call them.
     */
    public static class FieldReader {

        static BigDecimal readAmount(FieldReader in) {
            throw null;
        }

        static String readCurrency(FieldReader in) {
            throw null;
        }

        static DefaultErrorResponse readError(FieldReader in) {
            throw null;
        }
    }
}
