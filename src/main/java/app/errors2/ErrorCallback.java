package app.errors2;

/**
 * Handles an error that a ManagedSubscriber matched to a registered error code.
 */
public interface ErrorCallback {
    void onError(Throwable e);
}
