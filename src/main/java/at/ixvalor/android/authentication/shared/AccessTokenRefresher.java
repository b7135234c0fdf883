package at.ixvalor.android.authentication.shared;

/**
 * Refreshes the underlying access token in a dedicated refresh token request.
 */
public interface AccessTokenRefresher {
    /**
     * The implementation shown runs synchronously on the calling thread.
     */
    void refreshAccessToken();
}
