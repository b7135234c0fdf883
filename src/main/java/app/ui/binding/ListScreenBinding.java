/*
 * Holds the views of a list-style screen under a ConstraintLayout root: a toolbar, a scroll view,
 * three sections, two rows, eleven labels, a card, an empty-state card, a progress bar, two
 * dividers, a footer, a button and a blocking loading overlay. There is no inflate method, so the
 * caller inflates the layout itself and passes its root to bind. bind looks up all 26 children in
 * a fixed order. It either builds a binding with every field set or throws a NullPointerException
 * naming the first view that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.core.ui.components.PscEmptyCard;
import at.ixvalor.android.core.ui.components.TintedProgressBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class ListScreenBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The view passed to bind, kept private and exposed as a ConstraintLayout through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The public fields are final and set once in the constructor, so a binding keeps pointing at
     * the views found when it was built, even if the hierarchy changes later.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final PscEmptyCard emptyCard;

    @NonNull
    public final LinearLayout sectionOne;

    @NonNull
    public final LinearLayout sectionTwo;

    @NonNull
    public final LinearLayout sectionThree;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TintedProgressBar progressBar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView textLabel1;

    @NonNull
    public final TextView textLabel2;

    @NonNull
    public final TextView textLabel3;

    @NonNull
    public final TextView textLabel4;

    @NonNull
    public final TextView textLabel5;

    @NonNull
    public final TextView textLabel6;

    @NonNull
    public final TextView textLabel7;

    @NonNull
    public final TextView textLabel8;

    @NonNull
    public final TextView textLabel9;

    @NonNull
    public final TextView textLabel10;

    @NonNull
    public final TextView textLabel11;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    /**
     * Declared as a plain View, so bind stores whatever view carries this id without a cast, and
     * any view class satisfies it.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final BlockingOverlayLoadingView loadingOverlay;

    @NonNull
    public final LinearLayout footer;

    /**
     * Reached only from bind once all 26 lookups have succeeded, so no argument is null. The
     * parameter order must match the call at the end of bind: many parameters share a type, so a
     * swap would still compile.
     */
    private ListScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button button,
            @NonNull PscEmptyCard emptyCard, @NonNull LinearLayout sectionOne,
            @NonNull LinearLayout sectionTwo, @NonNull LinearLayout sectionThree,
            @NonNull MaterialCardView cardView, @NonNull TintedProgressBar progressBar,
            @NonNull ScrollView scrollView, @NonNull MaterialToolbar toolbar,
            @NonNull TextView textLabel1, @NonNull TextView textLabel2,
            @NonNull TextView textLabel3, @NonNull TextView textLabel4,
            @NonNull TextView textLabel5, @NonNull TextView textLabel6,
            @NonNull TextView textLabel7, @NonNull TextView textLabel8,
            @NonNull TextView textLabel9, @NonNull TextView textLabel10,
            @NonNull TextView textLabel11, @NonNull LinearLayout rowOne,
            @NonNull LinearLayout rowTwo, @NonNull View dividerTop, @NonNull View dividerBottom,
            @NonNull BlockingOverlayLoadingView loadingOverlay, @NonNull LinearLayout footer) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.emptyCard = emptyCard;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.textLabel8 = textLabel8;
        this.textLabel9 = textLabel9;
        this.textLabel10 = textLabel10;
        this.textLabel11 = textLabel11;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.loadingOverlay = loadingOverlay;
        this.footer = footer;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a lookup fails and breaks out, id still holds the id
        // that was not found.
        int id;
        // Every successful path returns inside this labeled block; the lines after it can be
        // reached only through one of the breaks.
        missingId: {
            id = ViewIds.button;
            // findChildViewById searches the descendants of rootView. The cast assumes the
            // layout's type, so a view with this id but another class throws ClassCastException
            // rather than the missing-view error.
            Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.empty_card;
            // Custom component types such as PscEmptyCard are cast the same way, so the inflated
            // view must be that class or a subclass of it.
            PscEmptyCard emptyCard = (PscEmptyCard) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emptyCard == null) {
                break missingId;
            }

            id = ViewIds.section_one;
            LinearLayout sectionOne = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = ViewIds.section_two;
            LinearLayout sectionTwo = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            id = ViewIds.section_three;
            LinearLayout sectionThree = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionThree == null) {
                break missingId;
            }

            id = ViewIds.card_view;
            MaterialCardView cardView = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ViewIds.progressBar;
            TintedProgressBar progressBar = (TintedProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Like every other lookup, scroll_view must exist in the layout; this binding has no
            // optional views.
            id = ViewIds.scroll_view;
            ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // This is the same ViewIds.toolbar constant that ToolbarFormBinding looks up, so both
            // layouts use one id for their toolbar.
            id = ViewIds.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The eleven labels are checked in numeric order. If only text_label_5 is absent,
            // lookups 1 to 4 pass, id is left at ViewIds.text_label_5, and the message names that
            // label.
            id = ViewIds.text_label_1;
            TextView textLabel1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textLabel1 == null) {
                break missingId;
            }

            id = ViewIds.text_label_2;
            TextView textLabel2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textLabel2 == null) {
                break missingId;
            }

            id = ViewIds.text_label_3;
            TextView textLabel3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textLabel3 == null) {
                break missingId;
            }

            id = ViewIds.text_label_4;
            TextView textLabel4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textLabel4 == null) {
                break missingId;
            }

            id = ViewIds.text_label_5;
            TextView textLabel5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textLabel5 == null) {
                break missingId;
            }

            id = ViewIds.text_label_6;
            TextView textLabel6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textLabel6 == null) {
                break missingId;
            }

            id = ViewIds.text_label_7;
            TextView textLabel7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textLabel7 == null) {
                break missingId;
            }

            id = ViewIds.text_label_8;
            TextView textLabel8 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textLabel8 == null) {
                break missingId;
            }

            id = ViewIds.text_label_9;
            TextView textLabel9 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textLabel9 == null) {
                break missingId;
            }

            id = ViewIds.text_label_10;
            TextView textLabel10 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textLabel10 == null) {
                break missingId;
            }

            id = ViewIds.text_label_11;
            TextView textLabel11 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textLabel11 == null) {
                break missingId;
            }

            // rowOne and rowTwo come after the labels in lookup order, so a missing row is
            // reported only when all eleven labels are present.
            id = ViewIds.row_one;
            LinearLayout rowOne = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = ViewIds.row_two;
            LinearLayout rowTwo = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = ViewIds.divider_top;
            // dividerTop and dividerBottom are taken as plain View with no cast, so these lookups
            // can fail only by the view being absent.
            View dividerTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = ViewIds.divider_bottom;
            View dividerBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = ViewIds.loading_overlay;
            // The overlay is looked up late, so any view missing earlier in the order is reported
            // first, even if the overlay is missing too.
            BlockingOverlayLoadingView loadingOverlay = (BlockingOverlayLoadingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            id = ViewIds.footer;
            // footer is the last lookup, so the binding is built only after it succeeds.
            LinearLayout footer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // The root itself is cast only here, after all children are found; a root that is not
            // a ConstraintLayout throws ClassCastException instead of the NullPointerException
            // below.
            return new ListScreenBinding((ConstraintLayout) rootView, button, emptyCard, sectionOne,
                    sectionTwo, sectionThree, cardView, progressBar, scrollView, toolbar,
                    textLabel1, textLabel2, textLabel3, textLabel4, textLabel5, textLabel6,
                    textLabel7, textLabel8, textLabel9, textLabel10, textLabel11, rowOne, rowTwo,
                    dividerTop, dividerBottom, loadingOverlay, footer);
        }
        // getResourceName turns the numeric id into a package:type/entry string, so the message
        // shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view raises the same NullPointerException type, so callers can tell which
        // view failed only from the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
