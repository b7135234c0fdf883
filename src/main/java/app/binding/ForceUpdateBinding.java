/*
 * View binding for the force-update screen. bind looks up eight required child views by id in a
 * fixed order and wraps them with the root, which must be a ConstraintLayout. Callers then read
 * the public view fields directly.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import app.injection.LayoutIds;

public final class ForceUpdateBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView image;

    @NonNull
    public final BlockingOverlayLoadingView loadingOverlay;

    @NonNull
    public final TextView message;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView title;

    /**
     * The parameter order differs from the field order (toolbar, title and message come before
     * loadingOverlay), so callers must match this signature rather than the field list.
     */
    private ForceUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
                               @NonNull Button secondaryButton, @NonNull MaterialCardView card,
                               @NonNull ImageView image, @NonNull MaterialToolbar toolbar,
                               @NonNull TextView title, @NonNull TextView message, @NonNull BlockingOverlayLoadingView loadingOverlay) {
        this.root = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.card = card;
        this.image = image;
        this.toolbar = toolbar;
        this.title = title;
        this.message = message;
        this.loadingOverlay = loadingOverlay;
    }

    @NonNull
    public static ForceUpdateBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup, so after a failed lookup it names the
        // first missing view for the error message.
        int id;
        id = LayoutIds.primaryButton;
        Button primaryButton = ViewBindings.findChildViewById(rootView, id);
        // Each lookup runs only if all earlier ones succeeded, so the search stops at the first
        // null view.
        if (primaryButton != null) {
            id = LayoutIds.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton != null) {
                id = LayoutIds.card;
                MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
                if (card != null) {
                    id = LayoutIds.image;
                    ImageView image = ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = LayoutIds.toolbar;
                        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            id = LayoutIds.title;
                            TextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                id = LayoutIds.message;
                                TextView message = ViewBindings.findChildViewById(rootView, id);
                                if (message != null) {
                                    id = LayoutIds.loadingOverlay;
                                    BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
                                    if (loadingOverlay != null) {
                                        // If the root is not a ConstraintLayout, this cast throws
                                        // ClassCastException instead of the missing-view error.
                                        return new ForceUpdateBinding((ConstraintLayout) rootView,
                                                primaryButton, secondaryButton, card, image, toolbar, title, message, loadingOverlay);

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The view ids are resolved to a resource name such as "package:id/name" so the failure
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException is how bind reports a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
