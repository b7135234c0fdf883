package auth;

/**
 * Told when the session ends (SessionListenerNotifier passes it on to every session listener).
 */
public interface SessionEndListener {

    void onSessionEnd();
}
