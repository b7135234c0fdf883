package at.ixvalor.android.mastercard.transactionalert;

import androidx.annotation.NonNull;

import app.intent.PushMessage;
import app.priority.PriorityMatcher;

import java.util.Map;

/**
 * Picks out transaction alert pushes, at whatever priority the caller gives it.
 */
public class FisTransactionFilter extends PriorityMatcher<PushMessage> {

    FisTransactionFilter(int priority) {
        super(priority);
    }

    /**
     * Returns if this PriorityMatcher matches the specific input.
     */
    @Override
    public boolean matches(@NonNull PushMessage input) {
        // Matches messages whose payload type is "FIS_TRANSACTION_INFORMATION"
        Map<String, String> payload = input.payload;
        // A null payload or a missing type never matches, and case is ignored, so
        // "fis_transaction_information" matches as well.
        return payload != null && "FIS_TRANSACTION_INFORMATION".equalsIgnoreCase(payload.get("type"));
    }
}
