package at.ixvalor.android.feature.dashboard.common.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Holds a page of transactions and whether more are available.
 */
@Keep
public class TransactionsContainer {

    private final boolean has_more;
    @Nullable
    private final List<Transaction> transactions;
    /**
     * 90 days × 86,400,000 ms per day = 7,776,000,000, which is beyond int range, so the literal
     * needs the L suffix.
     */
    public static final long TIME_SPAN_90_DAYS_IN_MILLISECONDS = 7776000000L;

    /**
     * Constructs a new transactions container.
     *
     * @param transactions the transactions.
     * @param hasMore      true if more transactions are available.
     */
    public TransactionsContainer(@NonNull List<Transaction> transactions, boolean hasMore) {
        this.transactions = transactions;
        this.has_more = hasMore;
    }

    @Nullable
    public List<Transaction> getTransactions() {
        return transactions;
    }

    public boolean hasMore() {
        return has_more;
    }

    public boolean hasTransactions() {
        // False for both a null and an empty list. The two getTransactions() calls read the same
        // final field, so they cannot disagree.
        return (getTransactions() != null) && (!getTransactions().isEmpty());
    }
}
