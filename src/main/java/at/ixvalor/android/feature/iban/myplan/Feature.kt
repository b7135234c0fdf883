/*
 * Gson model of one plan feature, with its icon name read from the JSON key icon_name.
 */
package at.ixvalor.android.feature.iban.myplan

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Feature(
    @SerializedName("icon_name") val iconName: String,
    val text: String
)
