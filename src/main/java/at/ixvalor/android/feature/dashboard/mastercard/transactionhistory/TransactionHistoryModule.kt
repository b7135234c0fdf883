/*
 * Supplies transaction-history dependencies as factory methods. One creates the service through
 * Retrofit, one wraps that service as the TransactionDataSource, and one wraps an item mapper in a
 * TransactionListTransformer. Together with a clock, these are the inputs
 * MasterCardTransactionHistoryViewModel takes.
 */
package at.ixvalor.android.feature.dashboard.mastercard.transactionhistory

import at.ixvalor.android.feature.dashboard.common.TransactionDataSource
import retrofit2.Retrofit
import app.dashboard.transactions.TransactionListItemMapper
import app.dashboard.transactions.TransactionListTransformer

class TransactionHistoryModule {
    fun provideTransactionsRestApi(masterCardTransactionsRestApi: MastercardTransactionsService): TransactionDataSource =
        MastercardTransactionsRestApi(masterCardTransactionsRestApi)

    fun provideTransactionsService(retrofit: Retrofit): MastercardTransactionsService =
        retrofit.create(MastercardTransactionsService::class.java)

    fun provideTransactionMapper(transactionMapper: TransactionListItemMapper): TransactionListTransformer =
        TransactionListTransformer(transactionMapper)
}
