/*
 * Creates the PinShopApi implementation from a caller-supplied Retrofit instance through a
 * companion factory function.
 */
package at.ixvalor.android.feature.pinshop

import retrofit2.Retrofit

interface PinShopApiModule {
    companion object {
        fun provider(retrofit: Retrofit): PinShopApi {
            return retrofit.create(PinShopApi::class.java)
        }
    }
}
