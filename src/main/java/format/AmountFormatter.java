/*
 * Formats BigDecimal amounts with exactly two fraction digits through the injected
 * DecimalFormatter, optionally followed by a space and a unit; for example 12.5 with unit EUR
 * gives 12.50 EUR in an English locale.
 */
package format;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

@Deprecated(since = "09.12.21")
public class AmountFormatter {
    private final DecimalFormatter numberFormatter;

    public AmountFormatter(DecimalFormatter numberFormatter) {
        this.numberFormatter = numberFormatter;
    }

    public String formatAmount(@NonNull BigDecimal amount) {
        return numberFormatter.formatDecimal(amount, 2);
    }

    public String formatWithUnit(@NonNull BigDecimal amount, @NonNull String unit) {
        return formatAmount(amount) + " " + unit;
    }

    /**
     * Parses with new BigDecimal, so text that contains grouping separators throws
     * NumberFormatException.
     */
    public String formatParsedAmount(@NonNull String formattedValue, @NonNull String unit) {
        return formatWithUnit(new BigDecimal(formattedValue), unit);
    }
}
