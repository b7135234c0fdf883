/*
 * Unchecked exception for a failed access token refresh, carrying either a cause under a fixed
 * message or a message alone.
 */
package at.ixvalor.android.authentication.shared;

import androidx.annotation.NonNull;

public class RefreshTokenError extends RuntimeException {
    private static final long serialVersionUID = 9169456991499580323L;

    public RefreshTokenError(@NonNull Throwable cause) {
        super("Failed to refresh access token.", cause);
    }

    public RefreshTokenError(@NonNull String message) {
        super(message);
    }
}
