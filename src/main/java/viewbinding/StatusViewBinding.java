/*
 * Binds a layout whose root is itself a StatusView, so the root and the single statusView field
 * refer to the same object.
 */
package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.ui.status.StatusView;

import androidx.viewbinding.ViewBinding;

public final class StatusViewBinding implements ViewBinding {
    @NonNull
    private final StatusView rootView;

    @NonNull
    public final StatusView statusView;

    private StatusViewBinding(@NonNull StatusView rootView, @NonNull StatusView statusView) {
        this.rootView = rootView;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public StatusView getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusViewBinding bind(@NonNull View rootView) {
        // The explicit check is needed because @NonNull does not stop a null at run time; a root
        // that is not a StatusView throws ClassCastException on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            StatusView statusView = (StatusView) rootView;
            return new StatusViewBinding(statusView, statusView);
        }
    }
}
