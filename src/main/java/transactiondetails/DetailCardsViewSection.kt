/*
 * Plain section holding a fixed item list, nulls allowed.
 */
package transactiondetails

data class DetailCardsViewSection(
    override val items: List<TransactionDetailsItem?>
) : DetailCardsSection {

    constructor(vararg items: TransactionDetailsItem?) : this(items.toList())
}
