package at.ixvalor.android.feature.mastercard.order

import androidx.annotation.Keep
import at.ixvalor.android.feature.mastercard.topup.MasterCardLoadInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface OrderCardApi {

    /**
     * Get mastercard information
     *
     * @type Response of type [MasterCardLoadInfo]
     */
    @GET("/api/v2/customers/{userName}/mastercard/load")
    suspend fun loadCardInfo(): Result<MasterCardLoadInfo>

    /**
     * Keep stops shrinking from removing or renaming this class; with the defaults, OrderRequest()
     * sends both acceptances as true.
     */
    @Keep
    data class OrderRequest(
        val acceptedTermsAndConditions: Boolean = true,
        val acceptedFee: Boolean = true
    )

    /**
     * Perform the order card API request
     *
     * @type Response of type [OrderRequest]
     */
    @POST("/api/v1/customers/{userName}/mastercard/order")
    suspend fun orderCard(@Body orderRequest: OrderRequest): Result<OrderRequest>
}
