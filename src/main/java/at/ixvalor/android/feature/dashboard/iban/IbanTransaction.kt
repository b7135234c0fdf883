/*
 * Holds one account transaction as it arrives, with Gson field names for the two snake_case keys,
 * and can be serialized and parcelled. The raw type and status strings are turned into enums by
 * linear lookups in the nested enums. toTransaction builds the shared Iban model with a signed
 * amount and keeps this object as its rawTransaction.
 */
package at.ixvalor.android.feature.dashboard.iban

import androidx.annotation.Keep

import at.ixvalor.android.core.common.navigation.BigDecimalSerializer
import at.ixvalor.android.feature.dashboard.common.model.Iban
import at.ixvalor.android.feature.dashboard.common.model.RawTransaction
import at.ixvalor.android.feature.dashboard.common.model.Transaction

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Optional string fields default to an empty string and the two nested objects to null, so a
 * payload that omits them still builds.
 */
@Keep
@Serializable
@Parcelize
data class IbanTransaction(
    @Serializable(with = BigDecimalSerializer::class)
    val amount: BigDecimal,
    val currency: String,
    val timestamp: Long,
    val type: String,
    val title: String,
    val subtitle: String?,
    val debit: Boolean,
    val status: String? = "",
    val description: String? = "",
    val iban: String? = "",
    val bic: String? = "",
    val name: String? = "",
    val recipient: String? = "",
    val id: String? = "",
    @SerializedName("merchant_info") val merchantInfo: MerchantInfo? = null,
    @SerializedName("original_amount") val originalAmount: MonetaryAmount? = null
) : RawTransaction {

    /**
     * Possible transaction types.
     * [overrideValue] is used where the raw value differs from the constant's name.
     */
    enum class Type(private val overrideValue: String? = null) {
        CARD_PAYMENT,
        ATM_WITHDRAWAL,
        SEPA_IN,
        SEPA_OUT,
        TOP_UP_IXVALOR("TOPUP_IXVALOR"),
        TOP_UP_PAYSAFECASH("TOPUP_PAYSAFECASH"),
        FEE_ATM_WITHDRAWAL,
        FEE_CARD_FX_ATM_WITHDRAWAL,
        FEE_PAYSAFE_CASH_SURCHARGE,
        FEE_YEARLY_SUBSCRIPTION_RENEWAL,
        FEE_INSTANT_OUTGOING_SEPA,
        FEE_OUTGOING_SEPA,
        FEE_INCOMING_SEPA,
        FEE_DIRECT_DEBIT_SEPA,
        FEE_CARD_PAYMENT_EUR,
        FEE_CARD_REPLACEMENT,
        FEE_EXPRESS_CARD_DELIVERY,
        FEE_PACKAGE_UPGRADE,
        FEE_ACCOUNT_CLOSE,
        FEE_CARD_FX_PAYMENT,
        FEE_REIMBURSEMENT,
        P2P,
        REIMBURSEMENT,
        SEPA_DIRECT_DEBIT,
        ORIGINAL_CREDIT_TRANSACTION,
        PRODUCT_CANCELLATION,
        XPAY_BONUS_TRANSFER,
        FEE_CARD_REORDER,
        UNKNOWN;

        /**
         * The override wins when set, so TOP_UP_IXVALOR yields "TOPUP_IXVALOR" while SEPA_IN
         * yields its own name "SEPA_IN".
         */
        fun getEffectiveValue(): String = overrideValue ?: name

        companion object {

            /**
             * The match is exact and case-sensitive on the effective value. Null or any unlisted
             * string gives UNKNOWN, so "TOP_UP_IXVALOR" also maps to UNKNOWN.
             */
            fun findByValue(string: String?): Type {
                // Scans the constants in declaration order and returns the first whose effective
                // value equals the input.
                for (type in values()) {
                    if (string == type.getEffectiveValue()) {
                        return type
                    }
                }
                return UNKNOWN
            }
        }
    }

    /**
     * Same lookup scheme as Type: TEMPLATE_FAILED is matched by "TEMPLATEFAILED", and every other
     * constant by its name.
     */
    enum class Status(private val overrideValue: String? = null) {
        COMMIT,
        PENDING,
        PROCESSING,
        REFUSED,
        CANCELLED,
        TEMPLATE_FAILED("TEMPLATEFAILED"),
        BULK_PROCESSING,
        UNKNOWN;

        fun getEffectiveValue(): String = overrideValue ?: name

        companion object {
            /**
             * Exact, case-sensitive match, so "pending" or a null status gives UNKNOWN rather than
             * PENDING.
             */
            fun findByValue(string: String?): Status {
                for (status in values()) {
                    if (string == status.getEffectiveValue()) {
                        return status
                    }
                }
                return UNKNOWN
            }
        }
    }

    /**
     * Re-runs the lookup on each call instead of caching the result.
     */
    fun getMappedStatus(): Status = Status.findByValue(status)

    fun getMappedType(): Type = Type.findByValue(type)

    /**
     * Debit transactions get the amount negated, so 12.50 becomes -12.50. Credits take the
     * absolute value, so -3 becomes 3. A null subtitle is passed on as an empty string.
     */
    fun toTransaction(): Transaction = Iban(
        amount = if (debit) {
            amount.negate()
        } else {
            amount.abs()
        },
        currency = currency,
        timestamp = timestamp,
        type = type,
        title = title,
        subtitle = subtitle ?: "",
        rawTransaction = this
    )

    companion object {
        const val VALUE_BIC_NOT_PROVIDED = "NOTPROVIDED"
    }
}
