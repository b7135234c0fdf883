/*
 * Brings a LifecycleCallback added late up to the lifecycle state its LifecycleManager has already
 * reached. The catch-up is deferred until the runnable runs. The owner's state is an int, and each
 * threshold it has passed triggers one callback, in order.
 */
package app.apiclient;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

final class LifecycleStateRunnable implements Runnable {
    final String key;
    final LifecycleCallback callback;
    final LifecycleManager owner;

    LifecycleStateRunnable(LifecycleManager lifecycleManager, LifecycleCallback callback, String key) {
        this.owner = lifecycleManager;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void run() {
        // Replays every lifecycle stage the owner has already reached onto the newly added callback.
        {
            if (LifecycleManager.getState(owner) > 0) {
                var callback = this.callback;
                // The callback's saved state is the sub-bundle stored under its own key in the
                // owner's saved bundle, or null when the owner has no saved bundle.
                Bundle bundle = LifecycleManager.getSavedBundle(owner) != null ? LifecycleManager.getSavedBundle(owner).getBundle(key) : null;
                callback.onCreate(bundle);
            }

            // The checks are cumulative. State 0 calls nothing, state 3 calls onCreate, onStart
            // and onResume, and state 5 calls those three, then onStop, then onDestroy.
            if (LifecycleManager.getState(owner) >= 2) {
                this.callback.onStart();
            }

            if (LifecycleManager.getState(owner) >= 3) {
                this.callback.onResume();
            }

            if (LifecycleManager.getState(owner) >= 4) {
                this.callback.onStop();
            }

            if (LifecycleManager.getState(owner) >= 5) {
                this.callback.onDestroy();
            }
        }
    }
}
