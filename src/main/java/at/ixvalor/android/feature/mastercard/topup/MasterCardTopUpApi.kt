/*
 * Declares Retrofit suspend calls that fetch the Mastercard load limits and submit a top-up; topUp
 * sends its amounts as headers and its optional session identifier as a query parameter, and both
 * return MasterCardLoadInfo in a Result.
 */
package at.ixvalor.android.feature.mastercard.topup

import androidx.annotation.Keep
import at.ixvalor.android.core.common.model.PscMonetaryAmount
import java.math.BigDecimal
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import com.google.gson.annotations.SerializedName

interface MasterCardTopUpApi {
    @GET("/api/v2/customers/{userName}/mastercard/load")
    suspend fun getLoadInfo(): Result<MasterCardLoadInfo>

    @POST("/api/v1/customers/{userName}/mastercard/load")
    suspend fun topUp(
        @Query("threatMetrixIdentifier") tmSessionId: String?,
        @Header("Currency") currency: String,
        @Header("LoadAmount") loadAmount: BigDecimal,
        @Header("FeeAmount") feeAmount: BigDecimal,
        @Header("TotalAmount") totalAmount: BigDecimal,
        @Body dummyBody: Unit = Unit,
    ): Result<MasterCardLoadInfo>

    /**
     * Gson reads amount from the balance key, and the class meets PscMonetaryAmount by overriding
     * its two properties.
     */
    @Keep
    data class MonetaryAmount(
        @SerializedName("balance")
        override val amount: BigDecimal,
        override val currency: String,
    ) : PscMonetaryAmount
}
