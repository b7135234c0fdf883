package at.ixvalor.android.mypaysafecard.pintopupnew

import retrofit2.Retrofit
import retrofit2.create

/**
 * Factory class for the PIN Top-up services.
 */
internal interface PinTopUpServices {

    companion object ServiceFactory {

        /**
         * Creates API service for fetching cards by PIN.
         * @param retrofit The retrofit instance.
         */
        fun createPinCardApi(retrofit: Retrofit): PinCardApi = retrofit.create()
        /**
         * Both factories use Retrofit's reified create, which takes the interface from the return
         * type.
         */
        fun createTopUpRestApi(retrofit: Retrofit): TopUpRestApi = retrofit.create()
    }
}
