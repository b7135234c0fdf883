/*
 * Builds the shop transaction stack from a Retrofit instance: the generated HTTP service is
 * wrapped in ShopTransactionsApi and handed out as the shared TransactionDataSource type.
 */
package at.ixvalor.android.feature.dashboard.shop

import at.ixvalor.android.feature.dashboard.common.TransactionDataSource
import retrofit2.Retrofit

interface ShopTransactionsModule {

    companion object ShopTransactionsServiceProvider {
        fun createRetrofitService(retrofit: Retrofit): ShopTransactionsRetrofitService {
            return retrofit.create(ShopTransactionsRetrofitService::class.java)
        }

        fun createTransactionDataSource(shopTransactionsRetrofitService: ShopTransactionsRetrofitService): TransactionDataSource =
            ShopTransactionsApi(shopTransactionsRetrofitService)
    }
}
