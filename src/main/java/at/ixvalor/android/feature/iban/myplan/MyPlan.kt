package at.ixvalor.android.feature.iban.myplan

import androidx.annotation.Keep
import xe.c_2
import java.math.BigDecimal
import java.util.Date

@Keep
data class MyPlan(
    @field:c_2("id") val id: String,
    @field:c_2("title") val title: String,
    @field:c_2("price") val price: BigDecimal,
    @field:c_2("currency") val currency: String,
    @field:c_2("active_from") val activeFrom: Date,
    @field:c_2("active_to") val activeTo: Date,
    @field:c_2("renew_on") val renewOn: Date
)
