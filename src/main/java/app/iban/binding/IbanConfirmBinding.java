/*
 * Holds the root ConstraintLayout and 28 required child views of a confirmation screen: three
 * cards, content and loading groups, a progress bar, a scroll view, a toolbar, a paging bar,
 * seventeen text views, a disclaimer view and a footer divider. bind looks up each child under the
 * given root by an IbanIds constant in a fixed order, then passes all of them to the private
 * constructor. Some fields take different names from their lookup ids, so the id behind a field is
 * set by its argument position in that call. The first view not found ends binding with a
 * NullPointerException naming its resource.
 */
package app.iban.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.PscDisclaimerView;
import at.ixvalor.android.feature.iban.IbanIds;
import at.ixvalor.android.feature.iban.components.PagingBottomBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class IbanConfirmBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, cast to ConstraintLayout, and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Holds the view found under IbanIds.pagingBar, typed as the feature's PagingBottomBar.
     */
    @NonNull
    public final PagingBottomBar pagingBar;
    @NonNull
    public final MaterialCardView cardOne;
    @NonNull
    public final MaterialCardView cardTwo;
    @NonNull
    public final MaterialCardView cardThree;
    /**
     * Filled from the IbanIds.contentGroup lookup, which is held locally as groupFirst.
     */
    @NonNull
    public final Group groupContent;
    /**
     * Filled from the IbanIds.loadingGroup lookup, which is held locally as groupSecond.
     */
    @NonNull
    public final Group groupLoading;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final MaterialToolbar tbMain;
    /**
     * Holds the view found under IbanIds.labelText1.
     */
    @NonNull
    public final TextView tvEditRecipient;
    @NonNull
    public final TextView labelText2;
    /**
     * Holds the view found under IbanIds.labelText3.
     */
    @NonNull
    public final TextView tvEditPaymentDetails;
    /**
     * Holds the view found under IbanIds.labelText4; tvAmount, tvFee and tvTotalAmount follow from
     * labelText5, labelText6 and labelText7.
     */
    @NonNull
    public final TextView tvIban;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvFee;
    @NonNull
    public final TextView tvTotalAmount;
    @NonNull
    public final TextView labelText8;
    @NonNull
    public final TextView labelText9;
    /**
     * Holds the view found under IbanIds.headerText, not under an id named labelText10.
     */
    @NonNull
    public final TextView labelText10;
    @NonNull
    public final TextView labelText11;
    @NonNull
    public final TextView labelText12;
    @NonNull
    public final TextView labelText13;
    @NonNull
    public final TextView labelText14;
    @NonNull
    public final TextView labelText15;
    @NonNull
    public final TextView labelText16;
    @NonNull
    public final TextView labelText17;
    @NonNull
    public final PscDisclaimerView disclaimerView;
    @NonNull
    public final View footerDivider;

    /**
     * Takes 29 arguments, seventeen of them TextViews in a row, so swapping two of them in bind
     * still compiles but wires a field to the wrong view; keep the order the same as the
     * assignments below.
     */
    private IbanConfirmBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull PagingBottomBar pagingBar, @NonNull MaterialCardView cardOne,
                               @NonNull MaterialCardView cardTwo, @NonNull MaterialCardView cardThree,
                               @NonNull Group groupFirst, @NonNull Group groupSecond,
                               @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
                               @NonNull MaterialToolbar toolbar, @NonNull TextView labelText1,
                               @NonNull TextView labelText2, @NonNull TextView labelText3,
                               @NonNull TextView labelText4, @NonNull TextView labelText5,
                               @NonNull TextView labelText6, @NonNull TextView labelText7,
                               @NonNull TextView labelText8, @NonNull TextView labelText9,
                               @NonNull TextView labelText10, @NonNull TextView labelText11,
                               @NonNull TextView labelText12, @NonNull TextView labelText13,
                               @NonNull TextView labelText14, @NonNull TextView labelText15,
                               @NonNull TextView labelText16, @NonNull TextView labelText17,
                               @NonNull PscDisclaimerView disclaimerView, @NonNull View footerDivider) {
        this.rootLayout = rootLayout;
        this.pagingBar = pagingBar;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        // groupFirst and groupSecond become groupContent and groupLoading here.
        this.groupContent = groupFirst;
        this.groupLoading = groupSecond;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.tbMain = toolbar;
        // The first seven label parameters go to fields with new names, while labelText2 and
        // labelText8 through labelText17 keep their parameter names.
        this.tvEditRecipient = labelText1;
        this.labelText2 = labelText2;
        this.tvEditPaymentDetails = labelText3;
        this.tvIban = labelText4;
        this.tvAmount = labelText5;
        this.tvFee = labelText6;
        this.tvTotalAmount = labelText7;
        this.labelText8 = labelText8;
        this.labelText9 = labelText9;
        this.labelText10 = labelText10;
        this.labelText11 = labelText11;
        this.labelText12 = labelText12;
        this.labelText13 = labelText13;
        this.labelText14 = labelText14;
        this.labelText15 = labelText15;
        this.labelText16 = labelText16;
        this.labelText17 = labelText17;
        this.disclaimerView = disclaimerView;
        this.footerDivider = footerDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IbanConfirmBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Twenty-eight lookups run in this order, and only the first one that finds nothing is
        // reported, because each failure breaks out at once.
        missingId: {
            id = IbanIds.pagingBar;
            PagingBottomBar pagingBar = ViewBindings.findChildViewById(rootView, id);
            if (pagingBar == null) {
                break missingId;
            }

            id = IbanIds.cardOne;
            MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = IbanIds.cardTwo;
            MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = IbanIds.cardThree;
            MaterialCardView cardThree = ViewBindings.findChildViewById(rootView, id);
            if (cardThree == null) {
                break missingId;
            }

            id = IbanIds.contentGroup;
            Group groupFirst = ViewBindings.findChildViewById(rootView, id);
            if (groupFirst == null) {
                break missingId;
            }

            id = IbanIds.loadingGroup;
            Group groupSecond = ViewBindings.findChildViewById(rootView, id);
            if (groupSecond == null) {
                break missingId;
            }

            id = IbanIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = IbanIds.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Uses the id constant named toolbar; the result becomes the tbMain field.
            id = IbanIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = IbanIds.labelText1;
            TextView labelText1 = ViewBindings.findChildViewById(rootView, id);
            if (labelText1 == null) {
                break missingId;
            }

            id = IbanIds.labelText2;
            TextView labelText2 = ViewBindings.findChildViewById(rootView, id);
            if (labelText2 == null) {
                break missingId;
            }

            id = IbanIds.labelText3;
            TextView labelText3 = ViewBindings.findChildViewById(rootView, id);
            if (labelText3 == null) {
                break missingId;
            }

            id = IbanIds.labelText4;
            TextView labelText4 = ViewBindings.findChildViewById(rootView, id);
            if (labelText4 == null) {
                break missingId;
            }

            id = IbanIds.labelText5;
            TextView labelText5 = ViewBindings.findChildViewById(rootView, id);
            if (labelText5 == null) {
                break missingId;
            }

            id = IbanIds.labelText6;
            TextView labelText6 = ViewBindings.findChildViewById(rootView, id);
            if (labelText6 == null) {
                break missingId;
            }

            id = IbanIds.labelText7;
            TextView labelText7 = ViewBindings.findChildViewById(rootView, id);
            if (labelText7 == null) {
                break missingId;
            }

            id = IbanIds.labelText8;
            TextView labelText8 = ViewBindings.findChildViewById(rootView, id);
            if (labelText8 == null) {
                break missingId;
            }

            id = IbanIds.labelText9;
            TextView labelText9 = ViewBindings.findChildViewById(rootView, id);
            if (labelText9 == null) {
                break missingId;
            }

            // This lookup uses IbanIds.headerText, and its result becomes labelText10 by its
            // position in the constructor call.
            id = IbanIds.headerText;
            TextView labelText10 = ViewBindings.findChildViewById(rootView, id);
            if (labelText10 == null) {
                break missingId;
            }

            id = IbanIds.labelText11;
            TextView labelText11 = ViewBindings.findChildViewById(rootView, id);
            if (labelText11 == null) {
                break missingId;
            }

            id = IbanIds.labelText12;
            TextView labelText12 = ViewBindings.findChildViewById(rootView, id);
            if (labelText12 == null) {
                break missingId;
            }

            id = IbanIds.labelText13;
            TextView labelText13 = ViewBindings.findChildViewById(rootView, id);
            if (labelText13 == null) {
                break missingId;
            }

            id = IbanIds.labelText14;
            TextView labelText14 = ViewBindings.findChildViewById(rootView, id);
            if (labelText14 == null) {
                break missingId;
            }

            id = IbanIds.labelText15;
            TextView labelText15 = ViewBindings.findChildViewById(rootView, id);
            if (labelText15 == null) {
                break missingId;
            }

            id = IbanIds.labelText16;
            TextView labelText16 = ViewBindings.findChildViewById(rootView, id);
            if (labelText16 == null) {
                break missingId;
            }

            id = IbanIds.labelText17;
            TextView labelText17 = ViewBindings.findChildViewById(rootView, id);
            if (labelText17 == null) {
                break missingId;
            }

            // Typed as PscDisclaimerView, so the view under this id must be of that class or the
            // assignment fails with a ClassCastException.
            id = IbanIds.disclaimerView;
            PscDisclaimerView disclaimerView = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerView == null) {
                break missingId;
            }

            id = IbanIds.footerDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            // Runs only after every lookup succeeded; the root must be a ConstraintLayout, or the
            // cast throws a ClassCastException rather than the missing-view error below.
            return new IbanConfirmBinding((ConstraintLayout) rootView, pagingBar, cardOne, cardTwo,
                    cardThree, groupFirst, groupSecond, progressBar, scrollView, toolbar, labelText1,
                    labelText2, labelText3, labelText4, labelText5, labelText6, labelText7,
                    labelText8, labelText9, labelText10, labelText11, labelText12, labelText13,
                    labelText14, labelText15, labelText16, labelText17, disclaimerView,
                    footerDivider);
        }
        // Reached only by a break, with id holding the constant whose lookup returned null;
        // getResourceName turns it into a "package:type/entry" string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
