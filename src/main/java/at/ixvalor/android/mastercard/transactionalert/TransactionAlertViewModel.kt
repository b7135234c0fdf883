/*
 * Turns the alert's navigation arguments into one UI state for TransactionAlertFragment. It
 * formats the date and amounts, joins merchant name and country, and looks up labels, icon and
 * help visibility through TransactionMappings. It chooses FxState when a card-currency amount is
 * present and BasicState otherwise. uiStates emits that state to each subscriber.
 */
package at.ixvalor.android.mastercard.transactionalert

import android.os.Bundle
import androidx.lifecycle.ViewModel
import at.ixvalor.android.common.state.UiState
import resources.DateTimeFormatter
import format.AmountFormatter
import rx.Observable

class TransactionAlertViewModel(
    arguments: Bundle,
    private val dateTimeFormatter: DateTimeFormatter,
    private val amountFormatter: AmountFormatter
) : ViewModel() {

    private fun map(args: TransactionAlertFragmentArgs): UiState<TransactionAlertFragment, UiState.Config> {
        val dateTime = dateTimeFormatter.formatDateTime(args.transactionTimestamp)
        val merchantLocation = "${args.merchantName}, ${args.merchantCountry}"
        val amount = amountFormatter.formatParsedAmount(
            args.transactionAmount,
            args.transactionCurrency
        )
        // formatDateTime returns a pair, and its two parts are joined with a single space.
        val dateTimeString = "${dateTime.first} ${dateTime.second}"

        val ui = TransactionAlertState
        val transactionType = TransactionMappings.getTypeLabel(args.transactionType)
        val transactionResult = TransactionMappings.getResultLabel(args.transactionResult)
        val drawableResId = TransactionMappings.getTypeDrawable(args.transactionType)
        val visibility = TransactionMappings.getResultVisibility(args.transactionResult)
        // A non-null transactionCardAmount selects FxState. In that branch,
        // transactionCardCurrency, transactionFxMarkup and both formatted amounts must be
        // non-null, otherwise !! throws a NullPointerException while mapping.
        return args.transactionCardAmount?.let { cardAmount ->
            val fxRate = args.transactionFxMarkup
            val formattedCardAmount = amountFormatter.formatParsedAmount(
                cardAmount,
                args.transactionCardCurrency!!
            )
            TransactionAlertState.FxState(
                merchantLocation,
                amount!!,
                dateTimeString,
                formattedCardAmount!!,
                fxRate!!,
                drawableResId,
                transactionType,
                transactionResult,
                visibility
            )
        } ?: ui.create(
            merchantLocation,
            amount!!,
            dateTimeString,
            drawableResId,
            transactionType,
            transactionResult,
            visibility
        )
    }

    /**
     * The bundle is parsed once when the view model is constructed, and map runs again for each
     * subscription, which means on every resume of the fragment.
     */
    val uiStates: Observable<UiState<TransactionAlertFragment, UiState.Config>> =
        Observable.just(TransactionAlertFragmentArgs.fromBundle(arguments)).map(::map)
}
