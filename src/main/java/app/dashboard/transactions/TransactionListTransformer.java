package app.dashboard.transactions;

import at.ixvalor.android.feature.dashboard.common.TransactionListItem;
import at.ixvalor.android.feature.dashboard.common.model.Transaction;
import at.ixvalor.android.feature.dashboard.common.model.TransactionsContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to transform a {@link TransactionsContainer} object into an {@link Iterable}{@link TransactionListItem}
 * object.
 */

public class TransactionListTransformer {
	/**
	 * Passed to each transaction's accept, which returns the list item for it.
	 */
	private final TransactionListItemMapper visitor;

	public TransactionListTransformer(final TransactionListItemMapper visitor) {
		this.visitor = visitor;
	}

	/**
	 * Maps a {@link TransactionsContainer} into an {@link Iterable} of the adapter specific {@link TransactionListItem} sub-types.
	 * The sequence of elements is not affected by this mapping.
	 *
	 * @param transactionContainer the source domain object that will be mapped.
	 * @return an {@link Iterable} that contains adapter specific objects.
	 */
	public List<TransactionListItem> transform(final TransactionsContainer transactionContainer) {
		// A null container is rejected; a container with no transactions yields an empty list.
		if (transactionContainer == null) {
			throw new IllegalArgumentException("Cannot transform a null value");
		}
		// One item per transaction, in the same order as the source.
		final List<TransactionListItem> listItems = new ArrayList<>();
		for (final Transaction transaction : transactionContainer.getTransactions()) {
			listItems.add(transaction.accept(visitor));
		}
		return listItems;
	}
}
