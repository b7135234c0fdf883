/*
 * Holds a balance in one currency as two amounts and derives the promotional part from the
 * difference between them.
 */
package at.ixvalor.android.core.common.mypaysafecard;

import androidx.annotation.Keep;

import java.math.BigDecimal;

/**
 * Kept from code shrinking, so the snake_case field names survive exactly as written.
 */
@Keep
public class MyBalance {

    private final String currency;
    private final BigDecimal balance_for_payment;
    private final BigDecimal balance_for_cashout;

    public MyBalance(final String currency, final BigDecimal balance_for_payment, final BigDecimal balance_for_cashout) {
        this.currency = currency;
        this.balance_for_payment = balance_for_payment;
        this.balance_for_cashout = balance_for_cashout;
    }

    public String currency() {
        return currency;
    }

    public BigDecimal noPromoBalance() {
        return balance_for_cashout;
    }

    public BigDecimal promoBalance() {
        // The promotional part is the payment balance minus the cashout balance, so 25.00 and
        // 20.00 give 5.00. A null payment balance, or a null cashout balance, throws
        // NullPointerException.
        return balance_for_payment.subtract(balance_for_cashout);
    }

    public BigDecimal remainingBalance() {
        return balance_for_payment;
    }
}
