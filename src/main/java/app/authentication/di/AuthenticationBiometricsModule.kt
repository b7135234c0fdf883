/*
 * Provider functions that build cipher providers for the biometric login key and create Retrofit
 * service interfaces from a shared RestAdapter. Both cipher factories pass the same alias in a
 * CipherConfig, one to DecryptCipherProvider and one to EncryptCipherProvider. Each therefore
 * addresses the same key entry through the given KeyStoreProvider. The service providers depend
 * only on the adapter, not on each other.
 */
package app.authentication.di

import android.annotation.SuppressLint
import app.biometric.CipherConfig
import app.crypto.CipherProvider
import app.biometric.DecryptCipherProvider
import app.biometric.EncryptCipherProvider
import at.ixvalor.android.authentication.biometrics.RefreshTokenRetrofitService
import at.ixvalor.android.authentication.form.AuthenticationRetrofitService
import at.ixvalor.android.core.common.crypto.KeyStoreProvider
import retrofit.RestAdapter

public interface AuthenticationBiometricsModule {
    public companion object {

        /**
         * The alias here must stay identical to the one in provideBiometricKeyStoreNewApi and
         * BiometricsKeyModule, or the two providers would address different key entries.
         */
        public fun provideBiometricKeyStore(keyStoreProvider: KeyStoreProvider): CipherProvider {
            return DecryptCipherProvider(
                CipherConfig("login_user_biometrics_key"),
                keyStoreProvider
            )
        }

        /**
         * NewApi lint is suppressed, so no API-level check guards this construction; callers
         * decide when this variant is used.
         */
        @SuppressLint("NewApi")
        public fun provideBiometricKeyStoreNewApi(keyStoreProvider: KeyStoreProvider): CipherProvider {
            return EncryptCipherProvider(
                CipherConfig("login_user_biometrics_key"),
                keyStoreProvider
            )
        }

        /**
         * RestAdapter.create builds a proxy that implements the annotated interface against the
         * adapter's endpoint and converter.
         */
        public fun provideAuthenticationService(
            restAdapter: RestAdapter
        ): AuthenticationRetrofitService {
            return restAdapter.create(AuthenticationRetrofitService::class.java)
        }

        public fun provideRefreshTokenService(
            restAdapter: RestAdapter
        ): RefreshTokenRetrofitService {
            return restAdapter.create(RefreshTokenRetrofitService::class.java)
        }
    }
}
