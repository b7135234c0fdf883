/*
 * Builds the OrderCardApi client from a supplied Retrofit instance through the interface's
 * companion factory.
 */
package at.ixvalor.android.feature.mastercard.order

import retrofit2.Retrofit

interface OrderCardApiModule {

    companion object OrderCardApiFactory {

        fun createOrderCardApi(retrofit: Retrofit): OrderCardApi {
            return retrofit.create(OrderCardApi::class.java)
        }
    }
}
