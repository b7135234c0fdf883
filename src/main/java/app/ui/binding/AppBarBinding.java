/*
 * Maps an app bar view tree onto typed fields. bind looks up an image, a toolbar and a progress
 * bar beneath the given root by id and keeps them together with the root. Every lookup must
 * succeed, in that order, or bind throws, so an instance always holds all three views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class AppBarBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ProgressBar progressBar;

    private AppBarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView image,
            @NonNull MaterialToolbar toolbar, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.image = image;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. id is set
        // before each lookup so that, after a break, it still holds the id that was not found.
        missingId: {
            id = ViewIds.appBarImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.appBarProgress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast requires the root itself to be an AppBarLayout. Any other root type fails
            // here with ClassCastException, even when all three children exist.
            return new AppBarBinding((AppBarLayout) rootView, image, toolbar, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
