/*
 * Contract for encrypting a string with a supplied Cipher into an encoded string; failures come
 * out as the nested unchecked EncryptorException.
 */
package at.ixvalor.android.core.common.authentication.biometrics.crypto;

import androidx.annotation.NonNull;

import javax.crypto.Cipher;

public interface Encryptor {

    @NonNull
    String encrypt(@NonNull final String data, @NonNull final Cipher cipher);

    class EncryptorException extends RuntimeException {

        private static final long serialVersionUID = 7698192756676475237L;

        /**
         * Package-private, so only code in this package can raise it.
         */
        EncryptorException(final Throwable cause) {
            super(cause);
        }
    }

}
