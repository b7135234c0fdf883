/*
 * Declares the shop orders endpoint: a paged GET within a transaction timestamp window, using
 * limit and offset, whose hasMore flag tells callers whether another page follows.
 */
package at.ixvalor.android.feature.dashboard.shop

import androidx.annotation.Keep
import at.ixvalor.android.feature.dashboard.common.model.ShopOrder
import retrofit2.http.GET
import retrofit2.http.Query

interface ShopTransactionsRetrofitService {

    @GET("v1/customer/shop/orders")
    suspend fun fetchOrders(
        @Query("start_transaction_timestamp") startTransactionTimestamp: Long,
        @Query("end_transaction_timestamp") endTransactionTimestamp: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Result<ShopOrdersContainer>

    @Keep
    data class ShopOrdersContainer(
        val orders: List<ShopOrder>,
        val hasMore: Boolean
    )
}
