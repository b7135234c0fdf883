/*
 * Reacts to any error by passing a fixed bitrate to an OnIndexListener, ignoring the Throwable;
 * the one-argument constructor uses 64000.
 */
package app.errors2;

import app.callbacks.OnIndexListener;

public class BitrateErrorCallback implements ErrorCallback {

    private final int bitrate;

    private final OnIndexListener target;

    public BitrateErrorCallback(OnIndexListener target) {
        this(target, 64000);
    }

    public BitrateErrorCallback(OnIndexListener target, int bitrate) {
        this.target = target;
        this.bitrate = bitrate;
    }

    @Override
    public void onError(Throwable e) {
        target.onIndex(bitrate);
    }
}
