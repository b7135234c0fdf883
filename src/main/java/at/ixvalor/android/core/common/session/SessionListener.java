package at.ixvalor.android.core.common.session;

/**
 * NOTE: when adding new method here, take care to call it in {@link SessionListenerNotifier#notifyListeners()} as well.
 */
public interface SessionListener {

    /**
     * Also called when the session ends, through SessionListenerNotifier.
     */
    void onSessionUpdated();
}
