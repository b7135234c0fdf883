/*
 * Contract for turning an encoded encrypted string back into plaintext with a supplied Cipher;
 * failures come out as the nested unchecked DecryptorException.
 */
package at.ixvalor.android.core.common.authentication.biometrics.crypto;

import androidx.annotation.NonNull;

import javax.crypto.Cipher;

public interface Decryptor {

    @NonNull
    String decrypt(@NonNull final String encryptedData, @NonNull final Cipher cipher);

    class DecryptorException extends RuntimeException {

        private static final long serialVersionUID = -2254157669085841309L;

        /**
         * Package-private, so only code in this package can raise it.
         */
        DecryptorException(final Throwable throwable) {
            super(throwable);
        }
    }

}
