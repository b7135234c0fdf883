package at.ixvalor.android.mastercard.paymentauthorization;

import androidx.annotation.NonNull;

import java.util.Map;

import app.priority.PriorityMatcher;

import app.intent.PushMessage;

/**
 * This filter checks if a push message has a payment authorization type which indicates a
 * payment authorization request
 */
public class PaymentAuthorizationFilter extends PriorityMatcher<PushMessage> {

    public PaymentAuthorizationFilter(int priority) {
        super(priority);
    }

    /**
     * Accepts either authorization type, ignoring case. A null data map or a missing "type" gives
     * false instead of an exception.
     */
    @Override
    public boolean matches(@NonNull final PushMessage pushMessage) {
        final Map<String, String> payload = pushMessage.payload;
        return payload != null
                && payload.containsKey("type")
                && ("FIS_PAYMENT_AUTHORIZATION".equalsIgnoreCase(payload.get("type"))
                        || "FIS_ADD_CARD_AUTHORIZATION".equalsIgnoreCase(payload.get("type")));
    }

}
