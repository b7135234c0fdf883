/*
 * Binds a list screen under a ConstraintLayout root to nine required children. bind searches for
 * them one after another, nesting each lookup inside the success of the previous one, so the first
 * missing view ends the search and triggers an exception that names it. When every view is found,
 * all of them are handed to the private constructor, and callers then use the public fields and
 * getRoot.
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

public final class ListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    @NonNull
    public final TextView quaternaryText;

    @NonNull
    public final TextView quinaryText;

    @NonNull
    public final BlockingOverlayLoadingView loadingOverlay;

    /**
     * Every parameter comes from a successful lookup in bind, and the fields are final, so each
     * public field is non-null for the binding's whole life.
     */
    private ListBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton, @NonNull ImageView iconImage, @NonNull MaterialToolbar toolbar, @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull TextView tertiaryText, @NonNull TextView quaternaryText, @NonNull TextView quinaryText, @NonNull BlockingOverlayLoadingView loadingOverlay) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.toolbar = toolbar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.loadingOverlay = loadingOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The lookups share ids such as ViewIds.iconImage, ViewIds.toolbar and ViewIds.loadingOverlay
     * with the other bindings, so changing one of those constants affects every screen that looks
     * it up.
     */
    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        // id always holds the id looked up most recently; if the icon is absent, the checks stop
        // at the second step and id is ViewIds.iconImage when the exception is built.
        int id = ViewIds.listActionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ViewIds.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = ViewIds.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = ViewIds.primaryText;
                    TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (primaryText != null) {
                        id = ViewIds.secondaryText;
                        TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (secondaryText != null) {
                            id = ViewIds.tertiaryText;
                            TextView tertiaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tertiaryText != null) {
                                id = ViewIds.quaternaryText;
                                TextView quaternaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (quaternaryText != null) {
                                    id = ViewIds.bodyText;
                                    TextView quinaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (quinaryText != null) {
                                        id = ViewIds.loadingOverlay;
                                        BlockingOverlayLoadingView loadingOverlay = (BlockingOverlayLoadingView) ViewBindings.findChildViewById(rootView, id);
                                        if (loadingOverlay != null) {
                                            // The unchecked cast requires the root to be a
                                            // ConstraintLayout; any other root throws
                                            // ClassCastException here.
                                            return new ListBinding((ConstraintLayout) rootView, actionButton, iconImage, toolbar, primaryText, secondaryText, tertiaryText, quaternaryText, quinaryText, loadingOverlay);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every failed null check falls through to here, with id naming the failed lookup; the
        // message is the fixed prefix followed by the resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
