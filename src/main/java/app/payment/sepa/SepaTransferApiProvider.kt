/*
 * Builds the SepaTransferApi implementation from a Retrofit 2 instance, whose base URL the
 * interface's relative paths resolve against.
 */
package app.payment.sepa

import retrofit2.Retrofit

public interface SepaTransferApiProvider {
    public companion object {

        public fun provideService(retrofit: Retrofit): SepaTransferApi {
            return retrofit.create(SepaTransferApi::class.java)
        }
    }
}
