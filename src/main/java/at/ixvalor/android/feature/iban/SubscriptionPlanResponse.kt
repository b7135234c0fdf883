/*
 * Gson model of the subscription plans list, where each plan carries its price, currency, features
 * and a card type derived from virtualCardsOnly.
 */
package at.ixvalor.android.feature.iban

import androidx.annotation.Keep
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionPlanResponse(
    val plans: List<Plan>
) {

    @Keep
    data class Plan(
        val id: String,
        val title: String,
        val price: BigDecimal,
        val currency: String,
        val note: String,
        val image: String,
        val duration: String = "per year",
        @SerializedName("virtual_cards_only")
        val virtualCardsOnly: Boolean,
        val features: List<Feature>
    ) {
        /**
         * The getter has no backing field, so Gson does not read or write it. A true
         * virtualCardsOnly gives VIRTUAL, and false gives PHYSICAL.
         */
        val cardType: String
            get() {
                return if (virtualCardsOnly) "VIRTUAL"
                else "PHYSICAL"
            }
    }

    @Keep
    data class Feature(
        @SerializedName("icon_name")
        val iconName: String,
        val text: String
    ) {
        /**
         * Named values for the check and uncheck icons that iconName can hold.
         */
        companion object {
            const val ICON_NAME_CHECK = "psc-check-icon"
            const val ICON_NAME_UNCHECK = "psc-uncheck-icon"
        }
    }
}
