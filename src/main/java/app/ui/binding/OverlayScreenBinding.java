/*
 * Binds an overlay screen on a ConstraintLayout root. A button, an image, a spacer, a toolbar, two
 * HTML text views, a title text and a blocking loading overlay are found by id under the root and
 * stored as final fields. bind checks them in that fixed order and gives up at the first missing
 * one, reporting its resource name. Only a complete set produces an instance, and getRoot then
 * returns the same root, typed as ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.core.ui.components.HTMLTextView;

import com.google.android.material.appbar.MaterialToolbar;

public final class OverlayScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Space space;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final HTMLTextView bodyText;

    @NonNull
    public final HTMLTextView footerText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final BlockingOverlayLoadingView loadingOverlay;

    private OverlayScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull ImageView image, @NonNull Space space, @NonNull MaterialToolbar toolbar,
            @NonNull HTMLTextView bodyText, @NonNull HTMLTextView footerText,
            @NonNull TextView titleText, @NonNull BlockingOverlayLoadingView loadingOverlay) {
        this.rootView = rootView;
        this.button = button;
        this.image = image;
        this.space = space;
        this.toolbar = toolbar;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.titleText = titleText;
        this.loadingOverlay = loadingOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverlayScreenBinding bind(@NonNull View rootView) {
        int id;
        // All eight lookups share one id variable. Each step reassigns it first, so the error path
        // after the block always sees the id of the lookup that returned null.
        missingId: {
            id = ViewIds.actionButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The image field is filled from ViewIds.icon, the same id DetailInfoBinding uses for
            // its second icon.
            id = ViewIds.icon;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Body and footer are both HTMLTextView but have separate ids. A layout that has only
            // one of them fails here or at the footer step.
            id = ViewIds.bodyText;
            HTMLTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = ViewIds.footerText;
            HTMLTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The title text is looked up with ViewIds.subtitle, so the layout must carry a view
            // with that id for binding to succeed.
            id = ViewIds.subtitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.loadingOverlay;
            BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout passes every lookup yet fails at this cast
            // with ClassCastException.
            return new OverlayScreenBinding((ConstraintLayout) rootView, button, image, space,
                    toolbar, bodyText, footerText, titleText, loadingOverlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
