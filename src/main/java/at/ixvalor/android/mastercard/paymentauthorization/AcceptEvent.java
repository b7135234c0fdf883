/*
 * Holds the payment reference from an authorization push intent and turns it into an accepted
 * PaymentAuthorization for the view model's accept path.
 */
package at.ixvalor.android.mastercard.paymentauthorization;

import android.content.Intent;
import android.os.Bundle;

import java.util.Objects;

final class AcceptEvent {

    private final String reference;

    private AcceptEvent(String reference) {
        this.reference = reference;
    }

    static AcceptEvent fromIntent(final Intent intent) {
        return new AcceptEvent(readReference(intent));
    }

    /**
     * A null intent throws IllegalArgumentException, and a missing push bundle throws
     * NullPointerException; a bundle without a reference key gives a null reference.
     */
    private static String readReference(final Intent intent) {
        if (intent == null) {
            throw new IllegalArgumentException("Cant't create event from null value");
        }
        final Bundle pushBundle = intent.getBundleExtra(
                "at.ixvalor.android.key_extra_push_notification_mastercard_payment_authorization");
        return Objects.requireNonNull(pushBundle).getString("reference");
    }

    PaymentAuthorization toAuthorization() {
        return new PaymentAuthorization(reference, true);
    }

}
