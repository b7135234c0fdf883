/*
 * The reference plus the accept or reject decision that PaymentAuthorizationSender signs and
 * sends; @Keep keeps the class and fields through shrinking.
 */
package at.ixvalor.android.mastercard.paymentauthorization;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
class PaymentAuthorization {

    public final String reference;
    public final boolean accepted;

    PaymentAuthorization(@NonNull final String reference, final boolean accepted) {
        this.reference = reference;
        this.accepted = accepted;
    }
}
