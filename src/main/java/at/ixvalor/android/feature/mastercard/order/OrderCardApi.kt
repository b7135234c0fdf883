package at.ixvalor.android.feature.mastercard.order

import androidx.annotation.Keep
import at.ixvalor.android.feature.mastercard.topup.MasterCardLoadInfo
import vi.a_2
import vi.f_2
import vi.o_2

internal interface OrderCardApi {

    /**
     * Get mastercard information
     *
     * @type Response of type [MasterCardLoadInfo]
     */
    @f_2("/api/v2/customers/{userName}/mastercard/load")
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
    @o_2("/api/v1/customers/{userName}/mastercard/order")
    suspend fun orderCard(@a_2 orderRequest: OrderRequest): Result<OrderRequest>
}
