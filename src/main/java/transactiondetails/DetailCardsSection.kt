package transactiondetails

interface DetailCardsSection {
    /**
     * Entries may be null. An empty list, or one holding only nulls, counts as empty.
     */
    val items: List<TransactionDetailsItem?>

    fun hasItems(): Boolean = !isEmpty

    /** A section counts as empty when it holds no non-null item. */
    val isEmpty: Boolean
        get() = items.all { it == null }
}
