/*
 * Describes one card delivery choice: a window from minimum to maximum days, a type, and an exact
 * BigDecimal price in the given currency.
 */
package at.ixvalor.android.feature.iban

import androidx.annotation.Keep
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

@Keep
data class CardDeliveryOption(
    val id: String,
    @SerializedName("min_no_of_days")
    val minNoOfDays: Long,
    @SerializedName("max_no_of_days")
    val maxNoOfDays: Long,
    val type: String,
    val price: BigDecimal,
    val currency: String
)
