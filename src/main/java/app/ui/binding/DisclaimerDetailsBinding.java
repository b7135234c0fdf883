/*
 * Holds typed references to every view of a disclaimer details screen and builds them from a root
 * that has already been inflated. The static bind walks a fixed list of child ids and stops at the
 * first one it cannot find. It then turns that id into its resource name for the exception
 * message. The root must be a ConstraintLayout. The header child is wrapped in its own
 * ImageToolbarBinding, so that nested binding's lookups run as part of this one. Instances cannot
 * change once built, and bind is the only way to create them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.PscCardContentView;
import at.ixvalor.android.core.ui.components.PscDisclaimerView;

import app.binding2.ImageToolbarBinding;

/**
 * All view fields are public final and set once by the private constructor, so callers read them
 * directly; the root stays private and is reached through getRoot.
 */
public final class DisclaimerDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final PscCardContentView cardOne;
    @NonNull
    public final PscCardContentView cardTwo;
    @NonNull
    public final PscCardContentView cardThree;
    @NonNull
    public final PscCardContentView cardFour;
    @NonNull
    public final PscCardContentView cardFive;
    /**
     * Holds the nested binding for the header child rather than a view, and gives access to the
     * views inside that included layout.
     */
    @NonNull
    public final ImageToolbarBinding headerContent;
    @NonNull
    public final PscDisclaimerView disclaimerOne;
    @NonNull
    public final PscDisclaimerView disclaimerTwo;
    /**
     * Filled from the detail_text id, not from an id named after the field; ImageTextPairBinding
     * reads the same id for its subtitle.
     */
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final View dividerFour;

    /**
     * Only stores the arguments; all lookups and null checks happen in bind before this runs.
     */
    private DisclaimerDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton,
            @NonNull PscCardContentView cardOne,
            @NonNull PscCardContentView cardTwo,
            @NonNull PscCardContentView cardThree,
            @NonNull PscCardContentView cardFour,
            @NonNull PscCardContentView cardFive,
            @NonNull ImageToolbarBinding headerContent,
            @NonNull PscDisclaimerView disclaimerOne,
            @NonNull PscDisclaimerView disclaimerTwo,
            @NonNull TextView noticeText,
            @NonNull View dividerOne,
            @NonNull View dividerTwo,
            @NonNull View dividerThree,
            @NonNull View dividerFour) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.headerContent = headerContent;
        this.disclaimerOne = disclaimerOne;
        this.disclaimerTwo = disclaimerTwo;
        this.noticeText = noticeText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, matching the cast made in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Takes the root of a layout that is already inflated; this method inflates nothing. Each
     * found view is checked before the next lookup, so the nesting depth equals the number of
     * required views and the first missing one ends the search.
     */
    @NonNull
    public static DisclaimerDetailsBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so the shared failure path names exactly the view
        // that was missing; for example, if card_three is absent, id is card_three when control
        // falls out of the nested ifs.
        int id = ViewIds.action_button;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ViewIds.card_one;
            PscCardContentView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne != null) {
                id = ViewIds.card_two;
                PscCardContentView cardTwo = ViewBindings.findChildViewById(rootView, id);
                if (cardTwo != null) {
                    id = ViewIds.card_three;
                    PscCardContentView cardThree = ViewBindings.findChildViewById(rootView, id);
                    if (cardThree != null) {
                        id = ViewIds.card_four;
                        PscCardContentView cardFour = ViewBindings.findChildViewById(rootView, id);
                        if (cardFour != null) {
                            id = ViewIds.card_five;
                            PscCardContentView cardFive = ViewBindings.findChildViewById(rootView, id);
                            if (cardFive != null) {
                                id = ViewIds.header;
                                // The header is looked up as a plain View because it is only
                                // needed as the root for the nested binding below.
                                View header = ViewBindings.findChildViewById(rootView, id);
                                if (header != null) {
                                    // Runs the nested binding's own lookups at once; any exception
                                    // it throws passes out of this method unchanged, before
                                    // disclaimer_one is even tried.
                                    ImageToolbarBinding headerBinding = ImageToolbarBinding.bind(header);
                                    id = ViewIds.disclaimer_one;
                                    PscDisclaimerView disclaimerOne = ViewBindings.findChildViewById(rootView, id);
                                    if (disclaimerOne != null) {
                                        id = ViewIds.disclaimer_two;
                                        PscDisclaimerView disclaimerTwo = ViewBindings.findChildViewById(rootView, id);
                                        if (disclaimerTwo != null) {
                                            id = ViewIds.detail_text;
                                            TextView noticeText = ViewBindings.findChildViewById(rootView, id);
                                            if (noticeText != null) {
                                                id = ViewIds.divider_one;
                                                View dividerOne = ViewBindings.findChildViewById(rootView, id);
                                                if (dividerOne != null) {
                                                    id = ViewIds.divider_two;
                                                    View dividerTwo = ViewBindings.findChildViewById(rootView, id);
                                                    if (dividerTwo != null) {
                                                        id = ViewIds.divider_three;
                                                        View dividerThree = ViewBindings.findChildViewById(rootView, id);
                                                        if (dividerThree != null) {
                                                            id = ViewIds.divider_four;
                                                            View dividerFour = ViewBindings.findChildViewById(rootView, id);
                                                            if (dividerFour != null) {
                                                                // The cast runs only after every lookup has
                                                                // succeeded, so a root of another type fails with
                                                                // ClassCastException rather than with a missing-view
                                                                // message.
                                                                return new DisclaimerDetailsBinding((ConstraintLayout) rootView,
                                                                        actionButton,
                                                                        cardOne,
                                                                        cardTwo,
                                                                        cardThree,
                                                                        cardFour,
                                                                        cardFive,
                                                                        headerBinding,
                                                                        disclaimerOne,
                                                                        disclaimerTwo,
                                                                        noticeText,
                                                                        dividerOne,
                                                                        dividerTwo,
                                                                        dividerThree,
                                                                        dividerFour);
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
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full package:type/entry name, and throws Resources.NotFoundException if the
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name, for example one ending in
        // id/divider_four when only the last divider is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
