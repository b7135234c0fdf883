/*
 * Declares the Retrofit GET endpoint for card transactions. It sends the time window and the
 * limit/offset paging window as query parameters, and returns the response container wrapped in a
 * Result for the rest API to map.
 */
package at.ixvalor.android.feature.dashboard.mastercard.transactionhistory

import at.ixvalor.android.feature.dashboard.mastercard.MasterCardDashboardApi
import retrofit2.http.GET
import retrofit2.http.Query

interface MastercardTransactionsService {
    @GET("/v1/customer/mastercard/transactions")
    suspend fun loadTransactions(
        @Query("start_transaction_timestamp") startTransactionTimestamp: Long,
        @Query("end_transaction_timestamp") endTransactionTimestamp: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Result<MasterCardDashboardApi.Container>
}
