/*
 * Gathers the thirteen required children of a ConstraintLayout screen that combines a toolbar, a
 * card, a progress bar, a switch, five texts and a blocking loading overlay. bind is the sole
 * factory. It runs the lookups in a fixed nested order and stops at the first null, then throws a
 * single exception whose message names that view. Only when all thirteen are found does it call
 * the private constructor, so every public field of a built instance is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardView;

    /**
     * Typed as plain View because its lookup is not cast, so any view class under the divider id
     * is accepted.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialSwitch switchView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    /**
     * Looked up under ViewIds.titleText, not a progress-specific id, so it is the same id
     * SettingsFormBinding binds as its titleText.
     */
    @NonNull
    public final TextView valueText;

    /**
     * Looked up under ViewIds.subtitleText, the generic subtitle id, rather than a
     * progress-specific one.
     */
    @NonNull
    public final TextView statusText;

    @NonNull
    public final BlockingOverlayLoadingView loadingOverlay;

    private ProgressFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardView, @NonNull View dividerView,
            @NonNull ImageView imageView, @NonNull LinearLayout contentLayout,
            @NonNull ProgressBar progressBar, @NonNull MaterialSwitch switchView,
            @NonNull MaterialToolbar toolbar, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView valueText,
            @NonNull TextView statusText, @NonNull BlockingOverlayLoadingView loadingOverlay) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.switchView = switchView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.loadingOverlay = loadingOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressFormBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so on failure it names the first missing view in
        // this order: card, divider, image, content layout, progress bar, switch, toolbar, three
        // progress texts, the two generic texts, then the overlay. For example, if everything up
        // to the switch is found but the toolbar is missing, the message names ViewIds.toolbar.
        int id = ViewIds.progressCard;
        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = ViewIds.divider;
            // No cast here, so the divider can be any view type; the other lookups throw
            // ClassCastException when the view under their id has a different type.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView != null) {
                id = ViewIds.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = ViewIds.contentLayout;
                    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = ViewIds.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = ViewIds.progressSwitch;
                            MaterialSwitch switchView = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
                            if (switchView != null) {
                                id = ViewIds.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = ViewIds.progressTitle;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = ViewIds.progressSubtitle;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            id = ViewIds.progressDetail;
                                            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (detailText != null) {
                                                // The field name differs from the id: valueText is
                                                // filled from ViewIds.titleText, and statusText
                                                // below from ViewIds.subtitleText, so changing those
                                                // ids in the layout affects these fields.
                                                id = ViewIds.titleText;
                                                TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (valueText != null) {
                                                    id = ViewIds.subtitleText;
                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (statusText != null) {
                                                        id = ViewIds.loadingOverlay;
                                                        BlockingOverlayLoadingView loadingOverlay = (BlockingOverlayLoadingView) ViewBindings.findChildViewById(rootView, id);
                                                        if (loadingOverlay != null) {
                                                            // Arguments are positional, and five are TextViews,
                                                            // so swapping any two still compiles but binds the
                                                            // wrong text; keep the order in step with the
                                                            // constructor's parameters.
                                                            return new ProgressFormBinding((ConstraintLayout) rootView, cardView, dividerView, imageView, contentLayout, progressBar, switchView, toolbar, titleText, subtitleText, detailText, valueText, statusText, loadingOverlay);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the id last tried is
        // resolved for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
