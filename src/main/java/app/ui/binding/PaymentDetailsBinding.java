/*
 * Holds typed references to the views of a payment details screen, built from a ConstraintLayout
 * root that is already inflated. bind tries each required child id in a fixed order and keeps the
 * last id tried, so the first missing one can be named in the thrown message. The header child is
 * handed to ImageToolbarBinding.bind, which nests that layout's binding inside this one. Several
 * fields are filled from ids whose names differ from the field names, so layout changes must
 * follow the ids used in bind rather than the field names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.core.ui.components.PscCardContentView;

import app.binding2.ImageToolbarBinding;

/**
 * Fields are public final and set only in the private constructor; the root is private and exposed
 * through getRoot.
 */
public final class PaymentDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final PscCardContentView cardOne;
    /**
     * Comes from the card_three id in bind.
     */
    @NonNull
    public final PscCardContentView cardTwo;
    /**
     * Comes from the card_four id in bind.
     */
    @NonNull
    public final PscCardContentView cardThree;
    /**
     * The nested binding of the header child, not the header view itself; the header's views are
     * reached through it.
     */
    @NonNull
    public final ImageToolbarBinding headerContent;
    @NonNull
    public final ImageView iconStart;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Comes from divider_one; dividerBottom comes from divider_three, and divider_two is not
     * looked up.
     */
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    /**
     * Looked up last, so it is reported only when every other view is present.
     */
    @NonNull
    public final BlockingOverlayLoadingView loadingOverlay;

    private PaymentDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull PscCardContentView cardOne,
            @NonNull PscCardContentView cardTwo,
            @NonNull PscCardContentView cardThree,
            @NonNull ImageToolbarBinding headerContent,
            @NonNull ImageView iconStart,
            @NonNull ImageView iconEnd,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull View dividerTop,
            @NonNull View dividerBottom,
            @NonNull BlockingOverlayLoadingView loadingOverlay) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.headerContent = headerContent;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.loadingOverlay = loadingOverlay;
    }

    /**
     * Returns the same root that bind cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates nothing; it only reads children of rootView, so the layout must already contain
     * every id listed below or the call fails.
     */
    @NonNull
    public static PaymentDetailsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a null result it names the view that could
        // not be found.
        int id = ViewIds.first_button;
        Button firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = ViewIds.second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = ViewIds.card_one;
                PscCardContentView cardOne = ViewBindings.findChildViewById(rootView, id);
                if (cardOne != null) {
                    // cardTwo is read from card_three here; this binding never requests card_two.
                    id = ViewIds.card_three;
                    PscCardContentView cardTwo = ViewBindings.findChildViewById(rootView, id);
                    if (cardTwo != null) {
                        id = ViewIds.card_four;
                        PscCardContentView cardThree = ViewBindings.findChildViewById(rootView, id);
                        if (cardThree != null) {
                            id = ViewIds.header;
                            View header = ViewBindings.findChildViewById(rootView, id);
                            if (header != null) {
                                // The nested bind runs before icon_start is looked up, so a
                                // failure inside the header layout surfaces first, as whatever
                                // exception that bind throws.
                                ImageToolbarBinding headerBinding = ImageToolbarBinding.bind(header);
                                id = ViewIds.icon_start;
                                ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
                                if (iconStart != null) {
                                    id = ViewIds.icon_end;
                                    ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
                                    if (iconEnd != null) {
                                        id = ViewIds.title_text;
                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = ViewIds.subtitle_text;
                                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                            if (subtitleText != null) {
                                                id = ViewIds.divider_one;
                                                View dividerTop = ViewBindings.findChildViewById(rootView, id);
                                                if (dividerTop != null) {
                                                    id = ViewIds.divider_three;
                                                    View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                                                    if (dividerBottom != null) {
                                                        id = ViewIds.loading_overlay;
                                                        BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
                                                        if (loadingOverlay != null) {
                                                            // The cast waits until all views are found; a root
                                                            // of another type then fails with
                                                            // ClassCastException.
                                                            return new PaymentDetailsBinding((ConstraintLayout) rootView,
                                                                    firstButton,
                                                                    secondButton,
                                                                    cardOne,
                                                                    cardTwo,
                                                                    cardThree,
                                                                    headerBinding,
                                                                    iconStart,
                                                                    iconEnd,
                                                                    titleText,
                                                                    subtitleText,
                                                                    dividerTop,
                                                                    dividerBottom,
                                                                    loadingOverlay);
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
        // getResourceName converts the numeric id into its full resource name for the message, for
        // example one ending in id/subtitle_text when only the subtitle is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a missing view with NullPointerException and a fixed prefix, the same form the
        // other bindings here use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
