/*
 * Formats numbers through one NumberFormat that is created for the default locale and shared by
 * all calls on an instance. Each call sets both the minimum and the maximum fraction digits first,
 * so the output has exactly that many; for example 1234.5 with 2 digits gives 1,234.50 in an
 * English locale.
 */
package format;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class DecimalFormatter {
    private final NumberFormat numberFormat = NumberFormat.getInstance();

    private String formatFixedDigits(double value, int digits) {
        numberFormat.setMaximumFractionDigits(digits);
        numberFormat.setMinimumFractionDigits(digits);
        return numberFormat.format(value);
    }

    @NonNull
    public String formatDecimal(@NonNull BigDecimal value, int fractionDigits) {
        numberFormat.setMaximumFractionDigits(fractionDigits);
        numberFormat.setMinimumFractionDigits(fractionDigits);
        return numberFormat.format(value);
    }

    @NonNull
    public String formatDouble(double value) { // with 2 fraction digits
        return formatFixedDigits(value, 2);
    }
}
