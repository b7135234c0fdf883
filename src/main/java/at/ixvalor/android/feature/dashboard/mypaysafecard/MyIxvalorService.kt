/*
 * Declares Retrofit suspend endpoints that fetch the customer's account balance and a page of
 * transactions, each wrapped in Result; instances are built with Retrofit.create.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard

import at.ixvalor.android.core.common.mypaysafecard.MyBalance
import at.ixvalor.android.feature.dashboard.common.model.TransactionsContainer
import retrofit2.http.GET
import retrofit2.http.Header

interface MyIxvalorService {
    @GET("/v1/customer/account/balance")
    suspend fun fetchBalance(): Result<MyBalance>

    /**
     * The time window and paging values are sent as request headers, not as query parameters.
     */
    @GET("v1/customer/account/transactions")
    suspend fun fetchTransactions(
        @Header("start_transaction_timestamp") startTransactionTimestamp: Long,
        @Header("end_transaction_timestamp") endTransactionTimestamp: Long,
        @Header("limit") limit: Int,
        @Header("offset") offset: Int
    ): Result<TransactionsContainer>
}
