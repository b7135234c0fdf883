package at.ixvalor.android.feature.dashboard.mypaysafecard

import at.ixvalor.android.core.common.mypaysafecard.MyBalance
import at.ixvalor.android.feature.dashboard.common.model.TransactionsContainer
import http.GET2
import http.Header2

/**
 * Both calls wrap outcomes in Result rather than throwing.
 */
interface MyIxvalorService {
    @GET2("/v1/customer/account/balance")
    suspend fun fetchBalance(): Result<MyBalance>

    /**
     * The time range and paging values travel as request headers, not query parameters.
     */
    @GET2("v1/customer/account/transactions")
    suspend fun fetchTransactions(
        @Header2("start_transaction_timestamp") startTransactionTimestamp: Long,
        @Header2("end_transaction_timestamp") endTransactionTimestamp: Long,
        @Header2("limit") limit: Int,
        @Header2("offset") offset: Int
    ): Result<TransactionsContainer>
}
