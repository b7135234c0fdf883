/*
 * Holds the UI state of the approval form: a loading flag, an optional error and an optional SDK
 * message. Display-ready transaction details are derived from that message when the state is
 * constructed. TransactionDetails.fromMessage turns the message's signData JSON and timestamp into
 * text resources for merchant, amount and date.
 */
package at.ixvalor.android.modirum.auth

import at.ixvalor.android.core.common.format.TextResource
import com.obvinor.obvinor_sdk.message.MDMessage
import org.json.JSONObject
import java.util.Date

data class FormState(
    val loading: Boolean,
    val error: Throwable?,
    val message: MDMessage?
) {
    /**
     * Evaluated once at construction, so a state without a message always has null details.
     */
    val details = message?.let { TransactionDetails.fromMessage(it) }

    companion object {
        /**
         * Creates a loading [FormState] without error or message.
         */
        fun loading(): FormState = FormState(loading = true, error = null, message = null)
    }

    /**
     * Displayed transaction details.
     * @property amount transaction amount or null if it cannot be resolved.
     * @property merchant name of merchant.
     * @property date transaction date.
     */
    data class TransactionDetails(
        val merchant: TextResource,
        val amount: TextResource?,
        val date: TextResource
    ) {
        val hasAmount: Boolean
            get() = amount != null

        companion object {
            fun fromMessage(mdMessage: MDMessage): TransactionDetails {
                // getString throws JSONException when signData is not valid JSON or when
                // merchantName, amount or currency is missing; nothing here catches it.
                val signData = JSONObject(mdMessage.signData)
                val merchantName = signData.getString("merchantName")
                val amount = signData.getString("amount")
                val currency = signData.getString("currency")

                // timestamp is converted to Long and read by Date as milliseconds since the epoch.
                val date = Date(mdMessage.timestamp.toLong())

                val merchant = TextResource.SimpleTextResource(text = merchantName)
                // A value that is not a plain decimal yields null, so hasAmount is false: "12,50"
                // gives null, while "12.50" gives 12.50 in the given currency.
                val amountTextResource = amount.toBigDecimalOrNull()?.let {
                    TextResource.PriceTextResource(
                        amount = it,
                        currency = currency
                    )
                }

                val date1 = TextResource.DateTimeTextResource(date = date)

                return TransactionDetails(
                    merchant = merchant,
                    amount = amountTextResource,
                    date = date1
                )
            }
        }
    }
}
