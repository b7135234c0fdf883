/*
 * Factory methods assemble the transaction history dependencies in a chain. A Retrofit-created
 * AccountTransactionsRetrofitService is wrapped in AccountTransactionsRestApi and handed out as a
 * TransactionDataSource, and a TransactionListItemMapper is wrapped in a
 * TransactionListTransformer. The class holds no state, so each call builds a new object.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory

import at.ixvalor.android.feature.dashboard.common.TransactionDataSource
import retrofit2.Retrofit
import app.dashboard.transactions.TransactionListItemMapper
import app.dashboard.transactions.TransactionListTransformer

internal class TransactionHistoryModule {

    fun provideRetrofitService(retrofit: Retrofit): AccountTransactionsRetrofitService {
        return retrofit.create(AccountTransactionsRetrofitService::class.java)
    }

    fun provideAccountTransactionsRepository(
        accountTransactionsRetrofitService: AccountTransactionsRetrofitService
    ): TransactionDataSource {
        return AccountTransactionsRestApi(accountTransactionsRetrofitService)
    }

    fun provideTransactionMapper(
        transactionMapper: TransactionListItemMapper
    ): TransactionListTransformer {
        return TransactionListTransformer(transactionMapper)
    }
}
