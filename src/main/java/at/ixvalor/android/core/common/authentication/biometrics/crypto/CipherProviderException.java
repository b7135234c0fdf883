/*
 * Unchecked exception built from either a message or a wrapped cause, so callers need not declare
 * it.
 */
package at.ixvalor.android.core.common.authentication.biometrics.crypto;

import androidx.annotation.NonNull;

public class CipherProviderException extends RuntimeException {

    private static final long serialVersionUID = -4556412934397934536L;

    public CipherProviderException(@NonNull final String message) {
        super(message);
    }

    public CipherProviderException(@NonNull final Throwable cause) {
        super(cause);
    }

}
