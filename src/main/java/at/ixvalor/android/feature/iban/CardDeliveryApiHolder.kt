/*
 * Creates the card delivery API as a proxy from the supplied Retrofit instance.
 */
package at.ixvalor.android.feature.iban

import retrofit2.Retrofit

internal interface CardDeliveryApiHolder {

    companion object {
        fun createCardDeliveryApi(retrofit: Retrofit): CardDeliveryApi =
            retrofit.create(CardDeliveryApi::class.java)
    }
}
