/*
 * Binds a ScrollView root that holds a tinted progress bar and a status view. bind finds the
 * progress bar by progress_bar and the status view by progress_status, and throws with the missing
 * id's resource name if either is absent. It then casts the root and stores all three.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.TintedProgressBar;
import at.ixvalor.android.core.ui.status.StatusView;

public final class ProgressStatusBinding2 implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final TintedProgressBar progressBar;
    @NonNull
    public final StatusView statusView;

    private ProgressStatusBinding2(@NonNull ScrollView rootView,
            @NonNull TintedProgressBar progressBar,
            @NonNull StatusView statusView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressStatusBinding2 bind(@NonNull View rootView) {
        // The progress bar is checked first, so when both views are missing the message names
        // progress_bar.
        int id = ViewIds.progress_bar;
        TintedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = ViewIds.progress_status;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView != null) {
                // The ScrollView cast follows both lookups; a root of another type throws
                // ClassCastException.
                return new ProgressStatusBinding2((ScrollView) rootView, progressBar, statusView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
