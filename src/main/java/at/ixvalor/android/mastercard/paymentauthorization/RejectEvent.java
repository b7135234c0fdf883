/*
 * Holds the payment reference from an authorization push intent and turns it into a declined
 * PaymentAuthorization for the view model's reject path.
 */
package at.ixvalor.android.mastercard.paymentauthorization;

import android.content.Intent;
import android.os.Bundle;

import java.util.Objects;

final class RejectEvent {

    private final String reference;

    private RejectEvent(String reference) {
        this.reference = reference;
    }

    /**
     * A null intent throws IllegalArgumentException and a missing push bundle throws
     * NullPointerException; a missing reference key gives a null reference.
     */
    static RejectEvent fromIntent(final Intent intent) {
        if (intent == null) {
            throw new IllegalArgumentException("Cant't create event from null value");
        }
        final Bundle pushBundle = intent.getBundleExtra(
                "at.ixvalor.android.key_extra_push_notification_mastercard_payment_authorization");
        final String reference = Objects.requireNonNull(pushBundle).getString("reference");
        return new RejectEvent(reference);
    }

    PaymentAuthorization toRejection() {
        return new PaymentAuthorization(reference, false);
    }

}
