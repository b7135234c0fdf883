package at.ixvalor.android.feature.iban

import androidx.annotation.Keep
import java.math.BigDecimal
import xe.c_2

/**
 * BigDecimal keeps the price exact; its currency is held separately.
 */
@Keep
data class CardDeliveryOption(
    val id: String,
    @c_2("min_no_of_days")
    val minNoOfDays: Long,
    @c_2("max_no_of_days")
    val maxNoOfDays: Long,
    val type: String,
    val price: BigDecimal,
    val currency: String
)
