/*
 * Gson-mapped response body holding the balance read from the JSON key account_balance.
 */
package at.ixvalor.android.feature.dashboard.iban

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IbanAccountBalanceResponse(@SerializedName("account_balance") val accountBalance: MonetaryAmount)
