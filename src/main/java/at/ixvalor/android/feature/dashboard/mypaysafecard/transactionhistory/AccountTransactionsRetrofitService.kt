/*
 * Declares the GET endpoint for account transactions. The time window and paging values travel as
 * HTTP request headers rather than query parameters, and the suspend call returns a Result.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory

import at.ixvalor.android.feature.dashboard.common.model.TransactionsContainer
import retrofit2.http.GET
import retrofit2.http.Header

internal interface AccountTransactionsRetrofitService {

    @GET("/v1/customer/account/transactions")
    suspend fun fetchTransactions(
        @Header("start_transaction_timestamp") startTransactionTimestamp: Long,
        @Header("end_transaction_timestamp") endTransactionTimestamp: Long,
        @Header("limit") limit: Int,
        @Header("offset") offset: Int
    ): Result<TransactionsContainer>
}
