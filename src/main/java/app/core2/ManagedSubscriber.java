/*
 * An RxJava 1 Subscriber that sends each value to onValue and each error to a callback chosen by
 * key, falling back to onUnhandledError. Callbacks live in a map that is cleared when the
 * subscriber unsubscribes. Subclasses override the hook methods, while onCompleted, onError and
 * onNext are final, so the dispatch order stays fixed.
 */
package app.core2;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.MvpView;
import app.errors2.ErrorCallback;

import rx.Subscriber;

public class ManagedSubscriber<T> extends Subscriber<T> {
    private final Map<String, ErrorCallback> callbacks = new HashMap<>();

    protected ManagedSubscriber() {
        // Registers clearCallbacks as an unsubscribe action, which drops the callback references
        // once the subscription ends.
        add(rx.subscriptions.Subscriptions.create(this::clearCallbacks));
    }

    private ManagedSubscriber<T> putCallback(final String key, final ErrorCallback callback) {
        callbacks.put(key, callback);
        return this;
    }

    private void clearCallbacks() {
        callbacks.clear();
    }

    public ManagedSubscriber<T> useErrorHandler(final MvpView view) {
        // The callback keeps a reference to view until the map is cleared on unsubscribe.
        addCallback(20006, error -> view.forceUpdate());
        return this;
    }

    protected void onFinished() {}

    public void onUnhandledError(final Throwable error) {}

    public ManagedSubscriber<T> addCallback(final int codeId, final ErrorCallback callback) {
        return putCallback(String.valueOf(codeId), callback);
    }

    public void beforeNext() {}

    public void beforeError(final Throwable error) {
        // As a result, beforeNext runs ahead of errors as well as values.
        beforeNext();
    }

    @Override
    public final void onCompleted() {
        onFinished();
    }

    @Override
    public final void onError(final Throwable error) {
        beforeError(error);

        // The key is error.toString(); addCallback stores keys as decimal strings, for example
        // code 20006 under "20006", and a later call with the same code replaces the earlier
        // callback.
        var c = callbacks.get(error.toString());
        if (c != null) {
            c.onError(error);
            return;
        }

        onUnhandledError(error);
    }

    @Override
    public final void onNext(final T result) {
        beforeNext();
        onValue(result);
    }

    // Subclasses are expected to override this.
    public void onValue(final T result) {
        throw null;
    }
}
