/*
 * Holds one plan record that Gson fills from JSON, mapping snake_case keys such as active_from
 * onto typed fields.
 */
package at.ixvalor.android.feature.iban.myplan

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

@Keep
data class MyPlan(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("price") val price: BigDecimal,
    @field:SerializedName("currency") val currency: String,
    @field:SerializedName("active_from") val activeFrom: Date,
    @field:SerializedName("active_to") val activeTo: Date,
    @field:SerializedName("renew_on") val renewOn: Date
)
