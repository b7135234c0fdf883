package at.ixvalor.android.feature.mastercard.topup

import androidx.annotation.Keep
import at.ixvalor.android.core.common.mypaysafecard.MyBalance
import java.math.BigDecimal
import vi.f_2
import xe.c_2

internal interface MasterCardBalanceApi {
    @f_2("/v1/customer/mastercard/balance")
    suspend fun getMasterCardBalance(): Result<MonetaryAmount>

    @f_2("/v1/customer/account/balance")
    suspend fun getAccountBalance(): Result<MyBalance>

    @Keep
    data class MonetaryAmount(
        @c_2("balance")
        val amount: BigDecimal,
        val currency: String,
    )
}
