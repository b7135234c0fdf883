package at.ixvalor.android.common.internal.di.modules

import at.ixvalor.android.core.common.SessionInfo
import country.CountryProvider

/**
 * The customer's data as the app reads it.
 */
interface CustomerModule {

    companion object providers {
        /** The customer's country: the session's, else the one [customerStore] saved. */
        fun provideCustomerStoreDecorator(sessionInfo: SessionInfo, customerStore: CountryProvider): CountryProvider =
            object : CountryProvider {
                override val countryCode: String?
                    get() = sessionInfo.countryCode.value ?: customerStore.countryCode
            }
    }
}
