/*
 * One validation failure from the server: the field name and the condition it broke.
 */
package at.ixvalor.android.feature.iban

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ValidationError(
    @SerializedName("condition") val condition: String,
    @SerializedName("field_name") val fieldName: String
)
