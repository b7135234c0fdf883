/*
 * Describes the transaction alert screen as immutable states that write their values into
 * TransactionAlertFragment's binding when render is called. FxState fills the shared fields plus
 * the card-currency amount and the markup disclaimer, and shows those views. BasicState fills the
 * same shared fields and hides those views. Each render sets the visibility of the currency views,
 * so the last state rendered decides whether they appear.
 */
package at.ixvalor.android.mastercard.transactionalert

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import at.ixvalor.android.common.state.UiState
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.show
import app.resources2.ResourceIds

open class TransactionAlertState : UiState<TransactionAlertFragment, UiState.Config>(UiState.Config()) {

    /**
     * Used when the transaction has an amount in the card currency, and fxRateMarkup is shown only
     * as the argument of the disclaimer text.
     */
    class FxState(
        private val merchant: String,
        private val amount: String,
        private val dateTime: String,
        private val cardAmount: String,
        private val fxRateMarkup: String,
        @DrawableRes private val typeDrawable: Int,
        @StringRes private val type: Int,
        @StringRes private val result: Int,
        private val helpVisibility: Int,
    ) : TransactionAlertState() {

        override fun render(fragment: TransactionAlertFragment) {
            super.render(fragment)
            fragment.binding.cvMerchant.binding.firstText.text = merchant
            fragment.binding.cvAmount.binding.firstText.text = amount
            fragment.binding.cvDateTime.binding.firstText.text = dateTime
            fragment.binding.cvType.binding.secondIcon.setImageResource(typeDrawable)
            fragment.binding.cvType.binding.firstText.setText(type)
            fragment.binding.tvResult.setText(result)
            // helpVisibility is a View visibility constant, for example View.GONE or View.VISIBLE,
            // and is assigned as is.
            fragment.binding.tvHelp.visibility = helpVisibility
            fragment.binding.cvAmountInCardCurrency.binding.firstText.text = cardAmount
            // The disclaimer string resource is formatted with fxRateMarkup as its argument before
            // it is handed to setTextViewHTML.
            fragment.binding.tvFxRateMarkup.setTextViewHTML(
                fragment.getString(
                    ResourceIds.fxRateMarkupDisclaimer,
                    fxRateMarkup
                )
            )
            fragment.binding.cvAmountInCardCurrency.show()
            fragment.binding.viewDividerAmountInCardCurrency.show()
            fragment.binding.tvFxRateMarkup.show()
        }
    }

    class BasicState(
        private val merchant: String,
        private val amount: String,
        private val dateTime: String,
        @DrawableRes private val typeDrawable: Int,
        @StringRes private val type: Int,
        @StringRes private val result: Int,
        private val helpVisibility: Int,
    ) : TransactionAlertState() {

        override fun render(fragment: TransactionAlertFragment) {
            super.render(fragment)
            fragment.binding.cvMerchant.binding.firstText.text = merchant
            fragment.binding.cvAmount.binding.firstText.text = amount
            fragment.binding.cvDateTime.binding.firstText.text = dateTime
            fragment.binding.cvType.binding.secondIcon.setImageResource(typeDrawable)
            fragment.binding.cvType.binding.firstText.setText(type)
            fragment.binding.tvResult.setText(result)
            fragment.binding.tvHelp.visibility = helpVisibility
            // Hiding these three views matters because a BasicState rendered after an FxState
            // would otherwise leave the old card amount and disclaimer on screen.
            fragment.binding.cvAmountInCardCurrency.hide()
            fragment.binding.viewDividerAmountInCardCurrency.hide()
            fragment.binding.tvFxRateMarkup.hide()
        }
    }

    companion object {
        /**
         * Builds only a BasicState, while FxState is constructed directly by its caller.
         */
        fun create(
            merchantName: String,
            amount: String,
            dateTime: String,
            @DrawableRes typeDrawable: Int,
            @StringRes type: Int,
            @StringRes result: Int,
            helpVisibility: Int
        ) = BasicState(merchantName, amount, dateTime, typeDrawable, type, result, helpVisibility)
    }
}
