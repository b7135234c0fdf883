/*
 * Declares signing of a message with the key named by subject, plus an unchecked error for signing
 * failures.
 */
package at.ixvalor.android.core.common.crypto;

import androidx.annotation.NonNull;

public interface Signer {

    @NonNull
    byte[] sign(@NonNull byte[] message, @NonNull String subject);

    class SignerError extends RuntimeException {
        public SignerError(String message, Throwable t) {
            super(message, t);
        }
    }
}
