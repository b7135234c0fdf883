package at.ixvalor.android.authentication.biometrics

import android.os.Build
import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.annotation.RequiresApi
import app.biometric.CipherConfig
import app.scheduling.CombinedSchedulerProvider
import app.usecase.ObservableBuilder
import at.ixvalor.android.core.common.crypto.KeyStoreProvider
import encoding.CipherEncoder
import app.crypto.CipherKeys
import app.crypto.CipherProvider
import storage.AuthenticationStorage
import javax.crypto.Cipher
import rx.Observable

/**
 * [StartBiometricAuthentication] will return a valid cipher if biometrics are already setup.
 * Which can then be used with [at.ixvalor.android.core.common.biometrics.PscBiometricPrompt]
 *
 */
class StartBiometricAuthentication(
    private val cipherProvider: CipherProvider,
    private val authenticationStorage: AuthenticationStorage,
    private val encoder: CipherEncoder,
    private val keyStoreProvider: KeyStoreProvider,
    private val schedulers: CombinedSchedulerProvider
) : ObservableBuilder<Cipher> {

    private val keyConfig = CipherConfig(keyName = "login_user_biometrics_key")

    /**
     * @return Observable<Cipher> which emits a cipher for the stored user key, or completes without one
     * when biometrics are disabled, no key is stored or the cipher cannot be created
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun build(): Observable<Cipher> {
        // Deferred so the enabled flag and stored key are read each time the stream is subscribed,
        // not once when build() is called.
        return Observable.defer { Observable.just(authenticationStorage.isBiometricEnabled()) }
            .filter { it }
            .map { authenticationStorage.getUserKey() }
            .filter { encodeKey -> encodeKey != null }
            .map { encodeKey ->
                val decodedKey = CipherKeys.decodeKey(
                    encodeKey!!,
                    encoder
                )
                // Any failure in decoding or creating the cipher turns into an empty stream below,
                // so callers see "no cipher", never an error.
                cipherProvider.getCipher(decodedKey)
            }
            .doOnError { handleKeyPermanentlyInvalidated(it) }
            .onErrorResumeNext { Observable.empty() }
            .compose(schedulers.schedulersTransformer())
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun handleKeyPermanentlyInvalidated(throwable: Throwable) {
        // Only the cause is checked, so a KeyPermanentlyInvalidatedException thrown directly is
        // ignored. Any other error leaves the keys and the biometric flag untouched.
        if (throwable.cause !is KeyPermanentlyInvalidatedException) {
            return
        }
        // Both key store entries are removed and biometrics switched off. The next build() then
        // stops at the first filter instead of failing again on the same invalid key.
        keyStoreProvider.keyStore.apply {
            deleteEntry(keyConfig.getKeyAlias())
            deleteEntry(keyConfig.getEncryptKeyName())
        }
        authenticationStorage.setBiometricEnabled(false)
    }
}
