/*
 * Turns each successful-authentication message into an AuthenticationResult inside an Rx stream.
 * For every emitted message, call first runs process as a side effect. That step purges data if
 * the customer changed, then saves the customer number and tokens. Only then does flatMap query
 * the consent store and combine its answer with biometric support and the storage's lock and
 * refresh-token flags, so the result reflects the state just written. Companion factories adapt
 * several API responses into the one message type.
 */
package at.ixvalor.android.authentication.shared

import at.ixvalor.android.authentication.biometrics.BiometricAuthService
import at.ixvalor.android.authentication.dataconsent.ConsentStore
import at.ixvalor.android.authentication.form.AuthenticationApi
import at.ixvalor.android.authentication.otpchallenge.AuthenticationWithOtpApi
import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusApi
import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.CancelSetupStrongCustomerAuthenticationApi
import at.ixvalor.android.core.common.authentication.AuthenticationResult
import at.ixvalor.android.core.common.authentication.biometrics.crypto.Encryptor
import at.ixvalor.android.core.common.authentication.shared.AuthenticationMethod
import auth.SessionStateHolder
import auth.TokenHolder
import app.biometric.BiometricAvailability
import app.crypto.CipherKeys
import app.crypto.CipherProvider
import app.listener.StatusListener
import logging.Logger2
import rx.Observable
import storage.AuthenticationStorage

class AuthenticationSuccessMessageProcessorTransformer(
    private val accessTokenSession: SessionStateHolder,
    private val cookieStorage: StatusListener,
    private val refreshTokenSession: TokenHolder,
    private val dataConsentStorage: ConsentStore,
    private val authenticationStorage: AuthenticationStorage,
    private val customerDataPurger: CustomerDataPurger,
    private val biometricsInformationProvider: BiometricAvailability,
    private val encryptCipherProvider: CipherProvider,
    private val encryptor: Encryptor
) : Observable.Transformer<AuthenticationSuccessMessageProcessorTransformer.AuthenticationSuccessMessage, AuthenticationResult> {

    /**
     * Common shape of every successful login response; method is not used when storing and is
     * passed unchanged into the result.
     */
    data class AuthenticationSuccessMessage(
        val accessToken: String,
        val refreshToken: String,
        val customerNumber: Long,
        val method: AuthenticationMethod
    ) {
        companion object {
            /**
             * Each factory copies tokens and customer number field for field; only
             * fromBiometricResponse sets BIOMETRIC, all others set USERNAME_PASSWORD.
             */
            @JvmStatic
            fun fromAuthenticationResponse(response: AuthenticationApi.AuthenticationResponse): AuthenticationSuccessMessage = AuthenticationSuccessMessage(
                accessToken = response.accessToken,
                refreshToken = response.refreshToken,
                customerNumber = response.customerNumber,
                method = AuthenticationMethod.USERNAME_PASSWORD
            )

            @JvmStatic
            fun fromOtpResponse(response: AuthenticationWithOtpApi.Response): AuthenticationSuccessMessage = AuthenticationSuccessMessage(
                accessToken = response.accessToken,
                refreshToken = response.refreshToken,
                customerNumber = response.customerNumber,
                method = AuthenticationMethod.USERNAME_PASSWORD
            )

            @JvmStatic
            fun fromPollResponse(response: PollPushNotificationVerificationStatusApi.ApiResponse): AuthenticationSuccessMessage = AuthenticationSuccessMessage(
                accessToken = response.accessToken,
                refreshToken = response.refreshToken,
                customerNumber = response.customerNumber,
                method = AuthenticationMethod.USERNAME_PASSWORD
            )

            @JvmStatic
            fun fromCancelSetupSuccess(response: CancelSetupStrongCustomerAuthenticationApi.Success): AuthenticationSuccessMessage = AuthenticationSuccessMessage(
                accessToken = response.accessToken,
                refreshToken = response.refreshToken,
                customerNumber = response.customerNumber,
                method = AuthenticationMethod.USERNAME_PASSWORD
            )

            @JvmStatic
            fun fromBiometricResponse(response: BiometricAuthService.AuthResult) = AuthenticationSuccessMessage(
                accessToken = response.accessToken,
                refreshToken = response.refreshToken,
                customerNumber = response.customerNumber,
                method = AuthenticationMethod.BIOMETRIC
            )
        }
    }

    /**
     * Purging must run before the customer number is stored, because the purger compares the
     * incoming number with the stored one and may clear storage. Storing afterwards keeps the new
     * number from being wiped.
     */
    private fun process(message: AuthenticationSuccessMessage) {
        customerDataPurger.purge(message.customerNumber)

        authenticationStorage.storeCustomerNumber(message.customerNumber)
        storeTokens(message)
    }

    /**
     * Each consent value emitted becomes one result. The second flag is true only when storage is
     * unlocked, no refresh token is stored and biometrics are supported. For example, unlocked, no
     * token and supported gives true, while any stored token gives false.
     */
    private fun mapAuthenticationResult(message: AuthenticationSuccessMessage): Observable<AuthenticationResult> =
        dataConsentStorage
            .hasConsent()
            .map { hasConsent ->
                val isSupportingBiometrics = biometricsInformationProvider.isSupported()
                AuthenticationResult(
                    hasConsent,
                    !authenticationStorage.isLocked && !authenticationStorage.hasRefreshToken && isSupportingBiometrics,
                    message.method
                )
            }

    private fun storeTokens(message: AuthenticationSuccessMessage) {
        refreshTokenSession.token = message.refreshToken
        accessTokenSession.setSession(message.accessToken)
        cookieStorage.showMessage(message.accessToken)

        // Keep the stored encrypted refresh token up to date
        if (authenticationStorage.hasRefreshToken) {
            // Re-encrypts only when a refresh token is already stored, so this path never creates
            // one. An encryption or cipher failure is logged and leaves the old stored value in
            // place instead of failing the stream.
            runCatching { encryptor.encrypt(message.refreshToken, encryptCipherProvider.getCipher(CipherKeys.encrypt())) }
                .onSuccess { authenticationStorage.storeRefreshToken(it) }
                .onFailure { Logger2.error(it, "updating refresh token failed") }
        }
    }

    /**
     * doOnNext guarantees storage is updated before mapAuthenticationResult reads it. An exception
     * thrown in process ends the stream with an error.
     */
    override fun call(observable: Observable<AuthenticationSuccessMessage>): Observable<AuthenticationResult> =
        observable
            .doOnNext(::process)
            .flatMap(::mapAuthenticationResult)
}
