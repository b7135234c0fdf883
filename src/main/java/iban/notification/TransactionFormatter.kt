/*
 * Shared helpers for the notification detail builders. parseItems picks the builder from the
 * payload's type extra, and the other two turn the amount and timestamp extras into text
 * resources.
 */
package iban.notification

import android.os.Bundle
import at.ixvalor.android.core.common.extensions.toNegative
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.TextResource.DateTimeTextResource
import at.ixvalor.android.core.common.format.TextResource.PriceTextResource
import at.ixvalor.android.feature.iban.pushnotifications.transactionalert.IbanPushNotificationType
import transactiondetails.DetailCardsViewSection
import java.math.BigDecimal
import java.util.Date

object TransactionFormatter {
    @JvmStatic
    fun amountResource(payload: Bundle, forceDebit: Boolean = false): PriceTextResource {
        val currency = payload.getString("transactionCurrency")!!
        val amount = BigDecimal(payload.getString("transactionAmount"))
        return if (forceDebit) PriceTextResource(amount.toNegative(), currency, signed = true) else PriceTextResource(amount, currency, signed = true)
    }

    @JvmStatic
    fun timestampResource(payload: Bundle): TextResource {
        // The extra holds milliseconds since the epoch as a decimal string. A missing value throws
        // NullPointerException and a non-numeric one throws NumberFormatException.
        return DateTimeTextResource(Date(payload.getString("transactionTimestamp")!!.toLong()))
    }

    @JvmStatic
    fun parseItems(payload: Bundle?): List<DetailCardsViewSection?>? {
        return try {
            payload?.let {
                // Any type other than the two handled ones yields null, as does a null payload.
                when (IbanPushNotificationType.Companion.fromValue(it.getString("type"))) {
                    IbanPushNotificationType.CREDIT_TRANSACTION -> CreditTransactionItems.buildItems(it)
                    IbanPushNotificationType.CARD_TRANSACTION -> CardTransactionItems.buildItems(it)
                    else -> null
                }
            }
        } catch (e: NullPointerException) {
            // Missing required extras or malformed numbers in either builder end here, so callers
            // get null instead of a crash.
            null
        } catch (e: NumberFormatException) {
            null
        }
    }
}
