/*
 * Builds a BonusItemsApi implementation from a supplied Retrofit instance through a companion
 * factory.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails

import retrofit2.Retrofit

internal interface BonusItemsModule {

    companion object BonusItemsApiFactory {

        fun provideBonusItemsApi(retrofit: Retrofit): BonusItemsApi {
            return retrofit.create(BonusItemsApi::class.java)
        }
    }
}
