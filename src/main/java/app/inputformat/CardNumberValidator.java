/*
 * Accepts only a non-null string of at least 16 characters, all digits.
 */
package app.inputformat;

import android.text.TextUtils;

public class CardNumberValidator {

    public static boolean isValid(String cardNumber) {
        return !TextUtils.isEmpty(cardNumber) && cardNumber.length() >= 16 && TextUtils.isDigitsOnly(cardNumber);
    }
}
