/*
 * Holds one card design decoded by Gson, mapping snake_case JSON keys onto camelCase properties.
 */
package at.ixvalor.android.feature.iban

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CardDesign(
    val id: String,
    @SerializedName("design_id") val designId: String,
    @SerializedName("design_color") val designColor: String,
    @SerializedName("card_type") val cardType: String,
)
