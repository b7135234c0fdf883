/*
 * Declares Retrofit suspend endpoints that read the customer's Mastercard balance and account
 * balance, each wrapped in Result; MonetaryAmount carries the Mastercard balance.
 */
package at.ixvalor.android.feature.mastercard.topup

import androidx.annotation.Keep
import at.ixvalor.android.core.common.mypaysafecard.MyBalance
import java.math.BigDecimal
import retrofit2.http.GET
import com.google.gson.annotations.SerializedName

interface MasterCardBalanceApi {
    @GET("/v1/customer/mastercard/balance")
    suspend fun getMasterCardBalance(): Result<MonetaryAmount>

    @GET("/v1/customer/account/balance")
    suspend fun getAccountBalance(): Result<MyBalance>

    @Keep
    data class MonetaryAmount(
        @SerializedName("balance")
        val amount: BigDecimal,
        val currency: String,
    )
}
