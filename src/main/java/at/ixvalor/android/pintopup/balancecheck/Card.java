/*
 * Holds a card's remaining balance and currency code, and tells whether the card carries the
 * full-funds sentinel or has nothing left.
 */
package at.ixvalor.android.pintopup.balancecheck;

import androidx.annotation.Keep;

import java.math.BigDecimal;

@Keep
public class Card {

	public static final String FULL_BALANCE_CURRENCY_CODE = "";
	/**
	 * The sentinel is compared with compareTo, so a balance of -1.00 matches as well as -1.
	 */
	public static final BigDecimal FULL_BALANCE_AVAILABLE = new BigDecimal(-1);

	/**
	 * The value indicating how much money is left.
	 */
	public final BigDecimal availableBalance;
	public final String currencyCode;

	public Card(BigDecimal availableBalance, String currencyCode) {
		this.availableBalance = availableBalance;
		this.currencyCode = currencyCode;
	}

	/**
	 * @return whether current card has full funds available.
	 */
	public boolean isFullFundsAvailable() {
		// Both the balance and the currency code must equal their sentinels, with the currency
		// code compared ignoring case. A null balance or currency code throws
		// NullPointerException.
		return availableBalance.compareTo(FULL_BALANCE_AVAILABLE) == 0 &&
				currencyCode.equalsIgnoreCase(FULL_BALANCE_CURRENCY_CODE);
	}

	public boolean isNoFundsRemaining() {
		// compareTo ignores scale, so 0.00 counts as no funds, whereas equals would reject it.
		return availableBalance.compareTo(BigDecimal.ZERO) == 0;
	}
}
