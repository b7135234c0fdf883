package app.apiclient;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The lifecycle stage a host has reached (0 none, 1 created, 2 started, 3 resumed, 4 stopped,
 * 5 destroyed) and the state it saved; LifecycleStateRunnable replays both onto a late callback.
 */
final class LifecycleManager {
    private int state;
    @Nullable private Bundle savedBundle;

    static int getState(LifecycleManager manager) {
        return manager.state;
    }

    @Nullable
    static Bundle getSavedBundle(LifecycleManager manager) {
        return manager.savedBundle;
    }
}
