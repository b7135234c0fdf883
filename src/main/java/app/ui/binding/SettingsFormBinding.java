/*
 * Collects the ten required children of a ConstraintLayout settings screen: two buttons, a card,
 * an image, a scroll view, a switch, a toolbar, two texts and a blocking loading overlay. bind is
 * the only factory. It looks each child up in a fixed nested order, returns a fully populated
 * binding when all ten are found, and otherwise throws one exception naming the first view that
 * was missing. Callers then read the public final fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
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

public final class SettingsFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as Button, so any Button subclass under this id is accepted; in the radio form the
     * same secondaryButton id is cast to MaterialButton.
     */
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialSwitch switchView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Required like every other child; a layout without it fails in bind and never yields a
     * binding.
     */
    @NonNull
    public final BlockingOverlayLoadingView loadingOverlay;

    /**
     * Private; only bind calls it, after all ten lookups have returned non-null views.
     */
    private SettingsFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
            @NonNull Button secondaryButton, @NonNull MaterialCardView cardView,
            @NonNull ImageView imageView, @NonNull ScrollView scrollView,
            @NonNull MaterialSwitch switchView, @NonNull MaterialToolbar toolbar,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull BlockingOverlayLoadingView loadingOverlay) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cardView = cardView;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.switchView = switchView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loadingOverlay = loadingOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsFormBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, on failure, it still names the view just tried.
        // For example, with both buttons and the card found but no image, the message names
        // ViewIds.image, an id ProgressFormBinding also binds.
        int id = ViewIds.primaryButton;
        Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            id = ViewIds.secondaryButton;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton != null) {
                id = ViewIds.settingsCard;
                MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                if (cardView != null) {
                    id = ViewIds.image;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = ViewIds.settingsScroll;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                        if (scrollView != null) {
                            id = ViewIds.settingsSwitch;
                            MaterialSwitch switchView = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
                            if (switchView != null) {
                                // The toolbar, titleText and subtitleText ids are the same generic
                                // ids ProgressFormBinding binds, there as toolbar, valueText and
                                // statusText.
                                id = ViewIds.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = ViewIds.titleText;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = ViewIds.subtitleText;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            id = ViewIds.loadingOverlay;
                                            BlockingOverlayLoadingView loadingOverlay = (BlockingOverlayLoadingView) ViewBindings.findChildViewById(rootView, id);
                                            if (loadingOverlay != null) {
                                                // Arguments are positional; the two Buttons and the
                                                // two TextViews share types, so swapping either pair
                                                // still compiles but binds the wrong view.
                                                return new SettingsFormBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, cardView, imageView, scrollView, switchView, toolbar, titleText, subtitleText, loadingOverlay);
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
        // Reached only when a lookup returned null; the message carries the resource name of the
        // id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
