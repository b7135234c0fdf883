/*
 * Binds a screen that includes an app bar and a tinted progress bar on a ConstraintLayout root.
 * bind first finds the included app bar view and delegates to AppBarBinding.bind to resolve that
 * view's own children, then finds the progress bar.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.TintedProgressBar;

public final class ToolbarProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarBinding toolbarLayout;

    @NonNull
    public final TintedProgressBar progressBar;

    private ToolbarProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarBinding toolbarLayout, @NonNull TintedProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.appBarInclude;
            // The included view is fetched as a plain View because AppBarBinding.bind does its own
            // typing and casts it to AppBarLayout.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            // A failure inside the nested bind throws straight out of this method with the nested
            // view's id, so this class's error path below never sees it.
            AppBarBinding binding_toolbarLayout = AppBarBinding.bind(toolbarLayout);

            id = ViewIds.progressBar;
            TintedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ToolbarProgressBinding((ConstraintLayout) rootView,
                    binding_toolbarLayout, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
