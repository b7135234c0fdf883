package at.ixvalor.android.feature.dashboard.iban

import androidx.annotation.Keep
import xe.c_2

@Keep
data class IbanAccountBalanceResponse(@c_2("account_balance") val accountBalance: MonetaryAmount)
