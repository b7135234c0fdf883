/*
 * Immutable request body pairing a customer number with a confirmation code. It is built only
 * through create because the constructor is private.
 */
package at.ixvalor.android.registration.domain;

import androidx.annotation.Keep;

@Keep
public final class ConfirmEmailRequest {

	public final long customerNumber;
	public final String code;

	private ConfirmEmailRequest(long customerNumber, String code) {
		this.customerNumber = customerNumber;
		this.code = code;
	}

	public static ConfirmEmailRequest create(long customerNumber, String code) {
		return new ConfirmEmailRequest(customerNumber, code);
	}
}
