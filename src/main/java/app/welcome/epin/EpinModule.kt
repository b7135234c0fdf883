/*
 * Supplies the EPIN API service by letting Retrofit implement the EpinOpenApi interface.
 */
package app.welcome.epin

import at.ixvalor.android.welcome.epin.EpinOpenApi
import retrofit2.Retrofit

interface EpinModule {
    companion object {
        fun provideEpinService(retrofit: Retrofit): EpinOpenApi {
            return retrofit.create(EpinOpenApi::class.java)
        }
    }
}
