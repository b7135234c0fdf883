/*
 * Builds the IBAN Retrofit services: a transactions service, which IbanTransactionsApi then wraps,
 * and a balance API. The transactions service must exist before the API is built.
 */
package at.ixvalor.android.feature.dashboard.iban

import retrofit2.Retrofit
import retrofit2.create

interface IbanServiceModule {

    companion object IbanServiceProvider {
        fun createTransactionsRetrofitService(retrofit: Retrofit): IbanTransactionsApi.IbanTransactionsRetrofitService {
            // The generic create() takes the interface type from the declared return type.
            return retrofit.create()
        }

        fun createTransactionsApi(retrofitService: IbanTransactionsApi.IbanTransactionsRetrofitService): IbanTransactionsApi {
            return IbanTransactionsApi(retrofitService)
        }

        fun createBalanceService(retrofit: Retrofit): IbanBalanceApi {
            return retrofit.create()
        }
    }
}
