package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.refresh.ViewIds;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;

import c2.a_2;
import c2.b_2;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for a ConstraintLayout-rooted list screen. Nine child views are required, five of them
 * TextViews.
 */
public final class ListBinding implements a_2 {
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
     * Private: only bind creates instances, after every lookup succeeded.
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

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        // Each lookup must succeed before the next runs. id keeps the last attempted id, so the
        // final throw names the view that was missing.
        int id = ViewIds.listActionButton;
        Button actionButton = (Button) b_2.a(rootView, id);
        if (actionButton != null) {
            id = ViewIds.iconImage;
            ImageView iconImage = (ImageView) b_2.a(rootView, id);
            if (iconImage != null) {
                id = ViewIds.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) b_2.a(rootView, id);
                if (toolbar != null) {
                    id = ViewIds.primaryText;
                    TextView primaryText = (TextView) b_2.a(rootView, id);
                    if (primaryText != null) {
                        id = ViewIds.secondaryText;
                        TextView secondaryText = (TextView) b_2.a(rootView, id);
                        if (secondaryText != null) {
                            id = ViewIds.tertiaryText;
                            TextView tertiaryText = (TextView) b_2.a(rootView, id);
                            if (tertiaryText != null) {
                                id = ViewIds.quaternaryText;
                                TextView quaternaryText = (TextView) b_2.a(rootView, id);
                                if (quaternaryText != null) {
                                    // quinaryText is found by ViewIds.bodyText, the id
                                    // DetailBinding binds as bodyText; changing that id affects
                                    // both.
                                    id = ViewIds.bodyText;
                                    TextView quinaryText = (TextView) b_2.a(rootView, id);
                                    if (quinaryText != null) {
                                        // Shared loadingOverlay id, as in FormBinding and
                                        // SettingsBinding.
                                        id = ViewIds.loadingOverlay;
                                        BlockingOverlayLoadingView loadingOverlay = (BlockingOverlayLoadingView) b_2.a(rootView, id);
                                        if (loadingOverlay != null) {
                                            // The root must be a ConstraintLayout or this cast
                                            // throws ClassCastException.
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

        // getResourceName throws Resources.NotFoundException for an unknown id instead of
        // producing this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
