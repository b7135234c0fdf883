package at.ixvalor.android.feature.iban.accountdetails

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Response of the IBAN account details call.
 */
@Keep
data class AccountDetailsResponse(
    val iban: String,
    val bic: String,
    @SerializedName("account_name") val accountName: String
)
