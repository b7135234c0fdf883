package auth;

/**
 * Told when the session ends (SessionListenerNotifier passes it on to every session listener). A failed token
 * refresh ends the session: RefreshTokenInterceptor tells its listeners through {@link #onRefreshFailed()}.
 */
public interface SessionEndListener extends RefreshFailureListener {

    void onSessionEnd();

    @Override
    default void onRefreshFailed() {
        onSessionEnd();
    }
}
