package auth;

/**
 * Told when the access token could not be refreshed (the refresh token is no longer accepted).
 */
public interface RefreshFailureListener {

    void onRefreshFailed();
}
