/*
 * Describes which data a search screen shows, as a sealed hierarchy that is both
 * kotlinx-serializable and Parcelable, so a value can travel as a navigation argument or in a
 * Bundle. Each subtype gives the screen a hint text and a result key. Bank and BankWelcome carry
 * the payment context (key, amount, currency), and BankWelcome adds a country.
 */
package at.ixvalor.android.feature.pinshop.search

import android.os.Parcelable
import androidx.annotation.Keep
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.navigation.BigDecimalSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.resources2.ResourceIds
import java.math.BigDecimal

/**
 * Search type, that determines which data will the search screen will show to the user.
 */
@Serializable
sealed class SearchType : Parcelable {

    /**
     * Hint text for the search field, given as a resource id rather than a resolved string.
     */
    abstract val hint: TextResource

    /**
     * Key under which the screen's selection is returned to the caller.
     */
    abstract val resultKey: String

    /**
     * Search type for banks
     */
    @Keep
    @Serializable
    @Parcelize
    data class Bank(
        val paymentMethodKey: String,
        @Serializable(with = BigDecimalSerializer::class)
        val amount: BigDecimal,
        val currency: String
    ) : SearchType() {
        override val hint: TextResource
            get() = TextResource.IdTextResource(ResourceIds.bankSearchHint)

        override val resultKey: String
            get() = RESULT_KEY

        companion object {
            /**
             * Same value as BankWelcome.RESULT_KEY, so one listener on "RESULT_BANK" receives bank
             * results from either variant.
             */
            const val RESULT_KEY = "RESULT_BANK"
        }
    }

    /**
     * Search type for banks from the welcome screen
     */
    @Keep
    @Serializable
    @Parcelize
    data class BankWelcome(
        val paymentMethodKey: String,
        @Serializable(with = BigDecimalSerializer::class)
        val amount: BigDecimal,
        val currency: String,
        val country: String
    ) : SearchType() {
        override val hint: TextResource
            get() = TextResource.IdTextResource(ResourceIds.bankSearchHint)

        override val resultKey: String
            get() = RESULT_KEY

        companion object {
            const val RESULT_KEY = "RESULT_BANK"
        }
    }

    /**
     * Search type for countries
     */
    @Keep
    @Serializable
    @Parcelize
    data object Country : SearchType() {
        override val hint: TextResource
            get() = TextResource.IdTextResource(ResourceIds.countrySearchHint)

        override val resultKey: String
            get() = "RESULT_COUNTRY"
    }
}
