/*
 * Reports a selected BigDecimal amount, or an error, to analytics.
 */
package app.tracking;

import java.math.BigDecimal;

public interface SelectValueTracker {

    void trackAmountSelected(BigDecimal amount);

    void trackError(Throwable throwable);
}
