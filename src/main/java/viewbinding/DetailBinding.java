/*
 * Binds a detail screen laid out under a ConstraintLayout root by looking up seven required child
 * views by id and keeping them as public fields. Callers pass an inflated root view to bind, then
 * reach the children through the fields and the root through getRoot. The lookup stops at the
 * first missing child and throws an exception that names that child's resource, so a partly built
 * binding never exists.
 */
package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.refresh.ViewIds;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

public final class DetailBinding implements ViewBinding {
    /**
     * The root is private and is exposed only through getRoot, which returns it typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final BlockingOverlayLoadingView loadingOverlay;

    /**
     * Private, so the only way to build an instance is bind, which passes only views it has found.
     */
    private DetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull MaterialToolbar toolbar, @NonNull TextView subtitleText, @NonNull TextView bodyText, @NonNull BlockingOverlayLoadingView loadingOverlay) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.loadingOverlay = loadingOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each lookup first stores its id in id, so when a lookup returns null the variable still
     * holds the id that failed; for example, a missing title leaves id equal to
     * ViewIds.detailTitleText, and the message names that resource.
     */
    @NonNull
    public static DetailBinding bind(@NonNull View rootView) {
        int id = ViewIds.detailActionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ViewIds.detailTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ViewIds.iconImage;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = ViewIds.toolbar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = ViewIds.detailSubtitleText;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = ViewIds.bodyText;
                            TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (bodyText != null) {
                                id = ViewIds.detailLoadingOverlay;
                                BlockingOverlayLoadingView loadingOverlay = (BlockingOverlayLoadingView) ViewBindings.findChildViewById(rootView, id);
                                if (loadingOverlay != null) {
                                    // The root is cast rather than checked, so a root that is not
                                    // a ConstraintLayout throws ClassCastException instead of the
                                    // missing-view error.
                                    return new DetailBinding((ConstraintLayout) rootView, actionButton, titleText, iconImage, toolbar, subtitleText, bodyText, loadingOverlay);
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName throws Resources.NotFoundException if the id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
