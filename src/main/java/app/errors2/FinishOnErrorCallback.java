/*
 * Turns any reported error into one onFinish call on its listener; the Throwable itself is
 * ignored.
 */
package app.errors2;

import app.callbacks.OnFinishListener;

public class FinishOnErrorCallback implements ErrorCallback {

    private final OnFinishListener target;

    public FinishOnErrorCallback(OnFinishListener target) {
        this.target = target;
    }

    @Override
    public void onError(Throwable e) {
        target.onFinish();
    }
}
