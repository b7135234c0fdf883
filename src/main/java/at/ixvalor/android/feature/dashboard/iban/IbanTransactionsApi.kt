/*
 * Loads one page of account transactions over Retrofit and maps it into a TransactionsContainer
 * for the dashboard's TransactionDataSource. fetchTransactions asks the service for limit+1 items
 * in the given timestamp window and offset, converts each IbanTransaction with toTransaction, and
 * uses the extra item to decide whether another page exists. The service's has_more flag is not
 * read here. A failed request is handed back as a failure Result.
 */
package at.ixvalor.android.feature.dashboard.iban

import androidx.annotation.Keep
import at.ixvalor.android.feature.dashboard.common.FilterParams
import at.ixvalor.android.feature.dashboard.common.TransactionDataSource
import at.ixvalor.android.feature.dashboard.common.model.TransactionsContainer
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import com.google.gson.annotations.SerializedName

class IbanTransactionsApi(private val service: IbanTransactionsRetrofitService) : TransactionDataSource {

    override suspend fun fetchTransactions(params: FilterParams): Result<TransactionsContainer> {
        // We do +1 limit to the request to test whether more pages exist
        val transactionsPageResponse = service.getTransactionsPage(
            params.startTransactionTimestamp,
            params.endTransactionTimestamp,
            params.limit+1,
            params.offset
        )
        // The failure's exception is passed on unchanged, and exceptionOrNull is non-null for any
        // failed Result, so the !! holds.
        if (!transactionsPageResponse.isSuccess) {
            return Result.failure(transactionsPageResponse.exceptionOrNull()!!)
        }
        val data = transactionsPageResponse.getOrThrow()
        val transactions = data.transactions.map {
            it.toTransaction()
        }.toMutableList()
        // Example: limit 20 requests 21 items. If 21 come back, the result is the first 20 with
        // true; if 20 or fewer come back, it is all of them with false.
        return if (transactions.size > params.limit) {
            // If we got n+1 items as a response, we know for sure that a next page exists
            Result.success(
                TransactionsContainer(
                    transactions.subList(0, params.limit),
                    true
                )
            )
        } else {
            Result.success(
                TransactionsContainer(
                    transactions,
                    false
                )
            )
        }
    }
    interface IbanTransactionsRetrofitService {
        @GET("v1/account/transactions")
        suspend fun getTransactionsPage(
                @Query("start_transaction_timestamp") startTransactionTimestamp: Long,
                @Query("end_transaction_timestamp") endTransactionTimestamp: Long,
                @Query("limit") limit: Int,
                @Query("offset") offset: Int
        ): Result<Container>

        /**
         * Streams the PDF for one operation id instead of buffering it, and returns the raw
         * Response so the caller can check the HTTP status.
         */
        @GET("v1/transactions/{operationId}/pdf")
        @Streaming
        suspend fun getTransactionPdf(@Path("operationId") operationId: String): retrofit2.Response<ResponseBody>

        @Keep
        data class Container(
            val transactions: List<IbanTransaction>,
            @SerializedName("has_more") val hasMore: Boolean = false
        )
    }
}
