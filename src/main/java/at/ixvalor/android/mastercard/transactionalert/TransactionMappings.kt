package at.ixvalor.android.mastercard.transactionalert

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import at.ixvalor.android.DrawableResources
import app.resources2.ResourceIds

/**
 * Keys must match exactly and are case-sensitive. Unknown keys fall back to the ATM icon, the
 * fallback text and a hidden help text.
 */
object TransactionMappings {

    // Maps the transaction type to its label string resource
    private val typeLabelRes = mapOf(
        "PAYMENT" to ResourceIds.transactionTypePayment,
        "ATM" to ResourceIds.transactionTypeAtm
    )

    // Maps the transaction type to its icon drawable resource
    private val typeDrawableRes = mapOf(
        "PAYMENT" to DrawableResources.paymentIcon,
        "ATM" to DrawableResources.atmIcon
    )

    // Maps the transaction result to its label string resource
    private val resultLabelRes = mapOf(
        "SUCCESS" to ResourceIds.transactionResultSuccess,
        "CANCELLED" to ResourceIds.transactionResultCancelled
    )

    // Maps the transaction result to the visibility of the help text
    private val resultVisibility = mapOf(
        "SUCCESS" to View.GONE,
        "CANCELLED" to View.VISIBLE
    )

    /**
     * Any type other than PAYMENT, including unknown ones, gets the ATM icon.
     */
    @DrawableRes
    fun getTypeDrawable(key: String) = typeDrawableRes[key] ?: DrawableResources.atmIcon

    /**
     * The help text is visible only for CANCELLED results.
     */
    fun getResultVisibility(key: String) = resultVisibility[key] ?: View.GONE

    @StringRes
    fun getResultLabel(key: String) = resultLabelRes[key] ?: ResourceIds.fallbackText

    @StringRes
    fun getTypeLabel(key: String) = typeLabelRes[key] ?: ResourceIds.fallbackText
}
