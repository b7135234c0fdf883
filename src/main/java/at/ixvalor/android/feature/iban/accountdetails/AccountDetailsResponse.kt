package at.ixvalor.android.feature.iban.accountdetails

import androidx.annotation.Keep
import xe.c_2

/**
 * Response of the IBAN account details call.
 */
@Keep
data class AccountDetailsResponse(
    val iban: String,
    val bic: String,
    @c_2("account_name") val accountName: String
)
