/*
 * Adapts a Callback to ErrorCallback, so any reported error runs the wrapped callback.
 */
package app.callback;

import app.errors2.ErrorCallback;

public class CallbackAdapter implements ErrorCallback {
    private final Callback callback;

    public CallbackAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is dropped, so the callback learns nothing about the error.
        callback.execute();
    }
}
