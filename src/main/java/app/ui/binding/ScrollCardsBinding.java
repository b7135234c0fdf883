/*
 * Binds a ConstraintLayout-rooted screen with two buttons, three card content views, two groups,
 * an included toolbar layout, a progress bar, a scroll view, a text view and two dividers. bind is
 * the only factory. It looks up each view by id in the same order as the fields are declared, and
 * binds the included layout through ImageToolbarBinding on the way. It either builds the binding
 * from all of them or throws, naming the first id found missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.PscCardContentView;

import app.binding2.ImageToolbarBinding;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollCardsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final PscCardContentView firstCardContent;

    @NonNull
    public final PscCardContentView secondCardContent;

    @NonNull
    public final PscCardContentView thirdCardContent;

    /**
     * A ConstraintLayout Group changes the visibility of the views it references as one unit.
     * Which views it references is set in the layout, not here.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    /**
     * This is a nested binding over the included layout's root, not a view, so the included
     * children are reached through this object.
     */
    @NonNull
    public final ImageToolbarBinding includedBinding;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView textView;

    /**
     * Typed as a plain View because its lookup has no cast, so any view type under this id is
     * accepted. The same holds for secondDivider.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    private ScrollCardsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
            @NonNull PscCardContentView firstCardContent,
            @NonNull PscCardContentView secondCardContent,
            @NonNull PscCardContentView thirdCardContent, @NonNull Group firstGroup,
            @NonNull Group secondGroup, @NonNull ImageToolbarBinding includedBinding,
            @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
            @NonNull TextView textView, @NonNull View firstDivider, @NonNull View secondDivider) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstCardContent = firstCardContent;
        this.secondCardContent = secondCardContent;
        this.thirdCardContent = thirdCardContent;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.includedBinding = includedBinding;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.textView = textView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollCardsBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first required view that is missing.
        missingId: {
            // Each cast after a lookup throws ClassCastException if the view under that id has
            // another type. That failure skips the missing-id message below.
            id = ViewIds.scrollPrimaryButton;
            MaterialButton primaryButton =
                    (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ViewIds.scrollSecondaryButton;
            MaterialButton secondaryButton =
                    (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ViewIds.firstCardContent;
            PscCardContentView firstCardContent =
                    (PscCardContentView) ViewBindings.findChildViewById(rootView, id);
            if (firstCardContent == null) {
                break missingId;
            }

            id = ViewIds.secondCardContent;
            PscCardContentView secondCardContent =
                    (PscCardContentView) ViewBindings.findChildViewById(rootView, id);
            if (secondCardContent == null) {
                break missingId;
            }

            id = ViewIds.thirdCardContent;
            PscCardContentView thirdCardContent =
                    (PscCardContentView) ViewBindings.findChildViewById(rootView, id);
            if (thirdCardContent == null) {
                break missingId;
            }

            id = ViewIds.scrollFirstGroup;
            Group firstGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (firstGroup == null) {
                break missingId;
            }

            id = ViewIds.scrollSecondGroup;
            Group secondGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (secondGroup == null) {
                break missingId;
            }

            id = ViewIds.imageToolbarInclude;
            // The include's root is found and null-checked like any other view before its own
            // binding is made from it.
            View includedRoot = ViewBindings.findChildViewById(rootView, id);
            if (includedRoot == null) {
                break missingId;
            }

            // Runs before progressBar is looked up, so anything ImageToolbarBinding.bind throws
            // leaves this method and the later views are never checked. The call does not change
            // id, which is set again on the next line.
            ImageToolbarBinding includedBinding = ImageToolbarBinding.bind(includedRoot);
            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.scrollText;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = ViewIds.firstDivider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = ViewIds.secondDivider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeeded. rootView is cast to
            // ConstraintLayout only here, so a root of another type fails after every lookup has
            // run.
            return new ScrollCardsBinding((ConstraintLayout) rootView, primaryButton,
                    secondaryButton, firstCardContent, secondCardContent, thirdCardContent,
                    firstGroup, secondGroup, includedBinding, progressBar, scrollView, textView,
                    firstDivider, secondDivider);
        }
        // Example: every view up to scrollView is found but textView is missing, so id holds
        // ViewIds.scrollText and that resource name is reported. Neither divider is looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
