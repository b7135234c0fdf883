package at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory

import at.ixvalor.android.feature.dashboard.common.model.TransactionsContainer
import http.GET2
import http.Header2

internal interface AccountTransactionsRetrofitService {

    @GET2("/v1/customer/account/transactions")
    suspend fun fetchTransactions(
        @Header2("start_transaction_timestamp") startTransactionTimestamp: Long,
        @Header2("end_transaction_timestamp") endTransactionTimestamp: Long,
        @Header2("limit") limit: Int,
        @Header2("offset") offset: Int
    ): Result<TransactionsContainer>
}
