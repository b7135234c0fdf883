package calmefen.codec;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.util.Date;

import at.ixvalor.android.calmefen.domain.Code;
import at.ixvalor.android.calmefen.model.AmountCodeModel;
import at.ixvalor.android.calmefen.model.BarcodeVisualizations;
import format.AmountFormatter;

/**
 * Turns a stored {@link Code} into what the code screen shows: the code to be scanned (value
 * followed by its check digit), the amount with its currency, the barcode format and the end of
 * validity as a date and a time of the default locale.
 */
public class CodeFormatter {

    private final AmountFormatter amountFormatter;

    public CodeFormatter(AmountFormatter amountFormatter) {
        this.amountFormatter = amountFormatter;
    }

    @NonNull
    public AmountCodeModel format(@NonNull Code code) {
        Date validUntil = new Date(code.getExpireTimeStamp());
        return AmountCodeModel.builder()
                .setCodeToBeScanned(code.getValue() + code.getCheckdigit())
                .setAmountFormatted(amountFormatter.formatWithUnit(code.getAmount(), code.getCurrency()))
                .setVisualization(visualizationOf(code))
                .setExpireTimeStamp(code.getExpireTimeStamp())
                .setValidUntilDate(DateFormat.getDateInstance(DateFormat.SHORT).format(validUntil))
                .setValidUntilTime(DateFormat.getTimeInstance(DateFormat.SHORT).format(validUntil))
                .build();
    }

    /**
     * The first listed format the app knows; CODE128 when none is known (as CodeConverter reads a
     * code stored without a format).
     */
    private static BarcodeVisualizations visualizationOf(Code code) {
        for (String name : code.getVisualizations()) {
            for (BarcodeVisualizations visualization : BarcodeVisualizations.values()) {
                if (visualization.name().equals(name)) {
                    return visualization;
                }
            }
        }
        return BarcodeVisualizations.CODE128;
    }
}
