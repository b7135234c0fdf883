/*
 * Declares key pair generation by alias, with an unchecked error type that implementations use to
 * wrap checked security exceptions.
 */
package at.ixvalor.android.core.common.crypto;

import androidx.annotation.NonNull;

import java.security.KeyPair;

public interface AsymmetricKeyPairGenerator {

    @NonNull
    KeyPair generateKeyPair(@NonNull String alias);

    class AsymmetricKeyPairGeneratorError extends RuntimeException {
        public AsymmetricKeyPairGeneratorError(String message, Throwable t) {
            super(message, t);
        }
    }
}
