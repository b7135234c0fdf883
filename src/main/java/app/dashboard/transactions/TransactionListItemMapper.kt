/*
 * Maps each account transaction kind to a TransactionListItem for the dashboard list, with one
 * TransactionVisitor callback per kind. Every callback formats the timestamp into a date and a
 * time with the shared formatter and picks an amount colour and a price. It then builds the
 * description and the inactive text from fixed string resources, raw fields, or resource names
 * assembled from type and subtype. Shop orders also take their inactive text from their order
 * details through toTextResource.
 */
package app.dashboard.transactions

import at.ixvalor.android.core.common.extensions.toNegative
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.dashboard.common.TransactionListItem
import at.ixvalor.android.feature.dashboard.common.model.AccountCashout
import at.ixvalor.android.feature.dashboard.common.model.AccountCountryCurrencySwap
import at.ixvalor.android.feature.dashboard.common.model.AccountLoad
import at.ixvalor.android.feature.dashboard.common.model.AccountPayment
import at.ixvalor.android.feature.dashboard.common.model.AccountPayout
import at.ixvalor.android.feature.dashboard.common.model.AccountRefund
import at.ixvalor.android.feature.dashboard.common.model.Default
import at.ixvalor.android.feature.dashboard.common.model.Iban
import at.ixvalor.android.feature.dashboard.common.model.MasterCard
import at.ixvalor.android.feature.dashboard.common.model.ShopOrder
import app.res.ids.DrawableIds
import app.resources2.ResourceIds
import app.transaction.TransactionVisitor
import resources.DateTimeFormatter

/**
 * Holds no state besides the injected formatter, so a single instance can map any number of
 * transactions in any order.
 */
class TransactionListItemMapper(
    private val dateTimeFormatter: DateTimeFormatter,
) : TransactionVisitor<TransactionListItem> {

    /**
     * Empty companion, so extensions can be declared on TransactionListItemMapper.Companion.
     */
    internal companion object

    /**
     * Second-line text for a shop order. PIN orders defer to the status-based details mapping.
     * Gift cards show their code, or the unavailable notice when the code is null. Any other type
     * also gets the unavailable notice.
     */
    private fun ShopOrder.resolveOrderText(): TextResource {
        return when (type) {
            "PIN" -> details.toTextResource()
            "GIFT_CARD" -> {
                details.code?.let(TextResource::SimpleTextResource) ?: TextResource.IdTextResource(ResourceIds.orderDetailsUnavailable)
            }
            else -> TextResource.IdTextResource(ResourceIds.orderDetailsUnavailable)
        }
    }

    /**
     * Cashouts always read as outgoing, and the amount goes through toNegative before formatting.
     * Here and in every visit method, the formatter must yield a non-null date and time, because
     * the !! assertions throw NullPointerException otherwise.
     */
    override fun visitCashout(transaction: AccountCashout): TransactionListItem = transaction.run {
        val (date, time) = dateTimeFormatter.format(timestamp)
        TransactionListItem(
            amountColor = TransactionListItem.AmountColor.OUTGOING,
            amountFormatted = TextResource.PriceTextResource(amount.toNegative(), currency = currency, signed = true),
            date = date!!,
            time = time!!,
            description = TextResource.IdTextResource(ResourceIds.cashoutDescription),
            transaction = this,
        )
    }

    /**
     * A swap shows two amounts. The received amount is incoming, passed through abs, in the target
     * currency. amountFrom is outgoing, in the source currency. The exchange rate is passed as a
     * number argument to the rate string.
     */
    override fun visitCountryCurrencySwap(transaction: AccountCountryCurrencySwap): TransactionListItem = transaction.run {
        val (date, time) = dateTimeFormatter.format(timestamp)
        TransactionListItem(
            amountColor = TransactionListItem.AmountColor.INCOMING,
            amountFormatted = TextResource.PriceTextResource(amount.abs(), currency = currency, signed = true),
            amount2Color = TransactionListItem.AmountColor.OUTGOING,
            amount2Formatted = TextResource.PriceTextResource(amountFrom.toNegative(), currency = currencyFrom, signed = true),
            date = date!!,
            time = time!!,
            description = TextResource.IdTextResource(ResourceIds.currencySwapDescription),
            inactiveText = TextResource.IdTextResource(
                ResourceIds.currencySwapExchangeRate,
                listOf(TextResource.NumberTextResource(exchangeRate)),
            ),
            transaction = this,
        )
    }

    /**
     * Loads are incoming and shown through abs, so a stored -20 is displayed as +20. The
     * description is looked up by a key built from type and subtype: for example, type LOAD with
     * subtype CALMEFEN gives dashboard.account.transaction_description_LOAD_CALMEFEN, with
     * defaultTransactionDescription passed alongside.
     */
    override fun visitLoad(transaction: AccountLoad): TransactionListItem = transaction.run {
        val (date, time) = dateTimeFormatter.format(timestamp)
        TransactionListItem(
            amountColor = TransactionListItem.AmountColor.INCOMING,
            amountFormatted = TextResource.PriceTextResource(amount.abs(), currency = currency, signed = true),
            date = date!!,
            time = time!!,
            description = TextResource.ResourceNameTextResource(
                "dashboard.account.transaction_description_${type}_$subType",
                ResourceIds.defaultTransactionDescription,
            ),
            icon = when {
                // The promotion check runs first, so a promotional CALMEFEN load gets the
                // promotion icon, and any other load passes 0. Only the DIRECT_LOAD_TEMP_LOCK
                // locked reason yields lock text; every other reason, including none, gets the
                // DEFAULT resource.
                card.isPromotion -> DrawableIds.promotion
                "CALMEFEN" == subType -> DrawableIds.calmeFen
                else -> 0
            },
            inactiveText = when (card.lockedReason) {
                "DIRECT_LOAD_TEMP_LOCK" -> TextResource.IdTextResource(ResourceIds.calmeFenTempLock)
                else -> TextResource.IdTextResource.DEFAULT
            },
            transaction = this,
        )
    }

    /**
     * Payments are outgoing, with the amount passed through toNegative.
     */
    override fun visitPayment(transaction: AccountPayment): TransactionListItem = transaction.run {
        val (date, time) = dateTimeFormatter.format(timestamp)
        TransactionListItem(
            amountColor = TransactionListItem.AmountColor.OUTGOING,
            amountFormatted = TextResource.PriceTextResource(amount.toNegative(), currency = currency, signed = true),
            date = date!!,
            time = time!!,
            description = if ("PAYMENT" == subType) {
                // Only the PAYMENT subtype shows the shop name verbatim; other subtypes use the
                // same type and subtype key scheme as loads.
                TextResource.SimpleTextResource(shopName)
            } else {
                TextResource.ResourceNameTextResource(
                    "dashboard.account.transaction_description_${type}_$subType",
                    ResourceIds.defaultTransactionDescription,
                )
            },
            transaction = this,
        )
    }

    /**
     * Payouts are incoming and have a fixed description.
     */
    override fun visitPayout(transaction: AccountPayout): TransactionListItem = transaction.run {
        val (date, time) = dateTimeFormatter.format(timestamp)
        TransactionListItem(
            amountColor = TransactionListItem.AmountColor.INCOMING,
            amountFormatted = TextResource.PriceTextResource(amount.abs(), currency = currency, signed = true),
            date = date!!,
            time = time!!,
            description = TextResource.IdTextResource(ResourceIds.payoutDescription),
            transaction = this,
        )
    }

    /**
     * Refunds are incoming and use the type and subtype key scheme for their text.
     */
    override fun visitRefund(transaction: AccountRefund): TransactionListItem = transaction.run {
        val (date, time) = dateTimeFormatter.format(timestamp)
        TransactionListItem(
            amountColor = TransactionListItem.AmountColor.INCOMING,
            amountFormatted = TextResource.PriceTextResource(amount.abs(), currency = currency, signed = true),
            date = date!!,
            time = time!!,
            description = TextResource.ResourceNameTextResource(
                "dashboard.account.transaction_description_${type}_$subType",
                ResourceIds.defaultTransactionDescription,
            ),
            transaction = this,
        )
    }

    /**
     * Catch-all kind, treated as incoming with the generic description.
     */
    override fun visitDefault(transaction: Default): TransactionListItem = transaction.run {
        val (date, time) = dateTimeFormatter.format(timestamp)
        TransactionListItem(
            amountColor = TransactionListItem.AmountColor.INCOMING,
            amountFormatted = TextResource.PriceTextResource(amount.abs(), currency = currency, signed = true),
            date = date!!,
            time = time!!,
            description = TextResource.IdTextResource(ResourceIds.defaultTransactionDescription),
            transaction = this,
        )
    }

    /**
     * IBAN entries keep the stored sign instead of forcing one, and show title and subtitle as raw
     * text.
     */
    override fun visitIban(transaction: Iban): TransactionListItem = transaction.run {
        val (date, time) = dateTimeFormatter.format(timestamp)
        TransactionListItem(
            amountColor = when {
                // Only a negative amount is outgoing: -12.50 gives OUTGOING, while 0 and 12.50
                // both give INCOMING.
                amount.signum() == -1 -> TransactionListItem.AmountColor.OUTGOING
                else -> TransactionListItem.AmountColor.INCOMING
            },
            amountFormatted = TextResource.PriceTextResource(amount, currency = currency, signed = true),
            date = date!!,
            time = time!!,
            description = TextResource.SimpleTextResource(title),
            inactiveText = TextResource.SimpleTextResource(subtitle),
            transaction = this,
        )
    }

    /**
     * Card entries use the same sign-driven colour as IBAN entries and show the amount with its
     * stored sign.
     */
    override fun visitMasterCard(transaction: MasterCard): TransactionListItem = transaction.run {
        val (date, time) = dateTimeFormatter.format(timestamp)
        TransactionListItem(
            amountColor = when {
                amount.signum() == -1 -> TransactionListItem.AmountColor.OUTGOING
                else -> TransactionListItem.AmountColor.INCOMING
            },
            amountFormatted = TextResource.PriceTextResource(amount, currency = currency, signed = true),
            date = date!!,
            time = time!!,
            description = when {
                // LOAD is checked first, so a card load shows the load description even when a
                // description is present. Otherwise a null description falls back to the default
                // resource, and any other value is shown verbatim.
                type == "LOAD" -> TextResource.IdTextResource(ResourceIds.masterCardLoadDescription)
                description == null -> TextResource.IdTextResource(ResourceIds.masterCardDefaultDescription)
                else -> TextResource.SimpleTextResource(description)
            },
            inactiveText = if (status == MasterCard.Status.PENDING) {
                // Only PENDING cards get a status note; every other status gets the DEFAULT
                // resource.
                TextResource.IdTextResource(ResourceIds.masterCardPending)
            } else {
                TextResource.IdTextResource.DEFAULT
            },
            transaction = this,
        )
    }

    /**
     * Shop orders are neither incoming nor outgoing, so they use the NEUTRAL colour and an
     * unsigned price.
     */
    override fun visitShopOrder(transaction: ShopOrder): TransactionListItem = transaction.run {
        val (date, time) = dateTimeFormatter.format(timestamp)
        // Copying the inactive text is enabled whenever the details carry a pin or a code,
        // whatever the type and status. The inactive text itself comes from resolveOrderText.
        TransactionListItem(
            amountColor = TransactionListItem.AmountColor.NEUTRAL,
            amountFormatted = TextResource.PriceTextResource(amount, currency = currency, signed = false),
            date = date!!,
            time = time!!,
            description = when (type) {
                "PIN" -> {
                    TextResource.IdTextResource(ResourceIds.pinOrderDescription)
                }
                "GIFT_CARD" -> {
                    // A null or empty transaction name falls back to the gift card resource. A
                    // name made only of spaces is not empty, so it is shown as it is.
                    details.transactionName
                        ?.takeIf(String::isNotEmpty)
                        ?.let(TextResource::SimpleTextResource)
                        ?: TextResource.IdTextResource(ResourceIds.giftCardOrderDescription)
                }
                else -> {
                    // Types other than PIN and GIFT_CARD get the generic description.
                    TextResource.IdTextResource(ResourceIds.defaultTransactionDescription)
                }
            },
            inactiveText = resolveOrderText(),
            enableInactiveTextCopy = (details.pin != null) || (details.code != null),
            transaction = this,
        )
    }
}
