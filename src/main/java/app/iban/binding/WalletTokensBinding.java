/*
 * Resolves the views of one inflated layout that combines an included sub-layout with buttons,
 * cards, a token list view, progress bars, a switch, a status view and a ViewPager2. bind first
 * finds the included subtree and wraps it in a nested RelativeLayoutBinding. It then looks up each
 * remaining child in a fixed order and throws through missingId at the first absent ID. Only after
 * every lookup succeeds are the views handed to the private constructor and kept in public final
 * fields, with the root returned by getRoot.
 */
package app.iban.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import at.ixvalor.android.core.ui.components.ListenerAwareSwitch;
import at.ixvalor.android.core.ui.status.StatusView;
import at.ixvalor.android.feature.iban.IbanIds;
import at.ixvalor.android.feature.iban.debitcardsdetails.cards.WalletTokenListView;

import app.binding.RelativeLayoutBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class WalletTokensBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it, and it is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Holds a nested binding rather than a view. The included layout's views are reached through
     * this object, which is built from the subtree found under IbanIds.includedLayout.
     */
    @NonNull
    public final RelativeLayoutBinding includedBinding;
    @NonNull
    public final Button buttonFirst;
    @NonNull
    public final Button buttonSecond;
    /**
     * Both layoutTop and layoutBottom are ConstraintLayouts found below the root, so neither can
     * be the root itself.
     */
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final ConstraintLayout layoutBottom;
    @NonNull
    public final MaterialCardView cardOne;
    @NonNull
    public final MaterialCardView cardTwo;
    @NonNull
    public final MaterialCardView cardThree;
    @NonNull
    public final MaterialCardView cardFour;
    @NonNull
    public final MaterialCardView cardFive;
    @NonNull
    public final MaterialCardView cardSix;
    @NonNull
    public final WalletTokenListView tokenList;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ProgressBar progressPrimary;
    @NonNull
    public final ProgressBar progressSecondary;
    @NonNull
    public final Space spacerStart;
    @NonNull
    public final Space spacerEnd;
    /**
     * Found under IbanIds.scrollContent, the same constant IbanAmountBinding uses for its scroll
     * view.
     */
    @NonNull
    public final ScrollView scrollContent;
    @NonNull
    public final ListenerAwareSwitch switchToggle;
    /**
     * Filled from the shared IbanIds.toolbar constant, as in the other bindings in this package.
     */
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * textOne to textFour come from IbanIds.walletTextOne to walletTextFour, not from the
     * amountText constants that IbanAmountBinding uses.
     */
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final StatusView statusView;
    /**
     * The last view bind looks up, so a layout missing only the pager fails after all other
     * lookups have succeeded.
     */
    @NonNull
    public final ViewPager2 pager;

    /**
     * Reachable only from bind, after each view has been checked for null. Several parameters
     * share a type, such as the six cards and the four text views, so the argument order in bind
     * must follow this list; a swap would compile and put views in the wrong fields.
     */
    private WalletTokensBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RelativeLayoutBinding includedBinding,
            @NonNull Button buttonFirst,
            @NonNull Button buttonSecond,
            @NonNull ConstraintLayout layoutTop,
            @NonNull ConstraintLayout layoutBottom,
            @NonNull MaterialCardView cardOne,
            @NonNull MaterialCardView cardTwo,
            @NonNull MaterialCardView cardThree,
            @NonNull MaterialCardView cardFour,
            @NonNull MaterialCardView cardFive,
            @NonNull MaterialCardView cardSix,
            @NonNull WalletTokenListView tokenList,
            @NonNull LinearLayout container,
            @NonNull ProgressBar progressPrimary,
            @NonNull ProgressBar progressSecondary,
            @NonNull Space spacerStart,
            @NonNull Space spacerEnd,
            @NonNull ScrollView scrollContent,
            @NonNull ListenerAwareSwitch switchToggle,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView textOne,
            @NonNull TextView textTwo,
            @NonNull TextView textThree,
            @NonNull TextView textFour,
            @NonNull StatusView statusView,
            @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.includedBinding = includedBinding;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.cardSix = cardSix;
        this.tokenList = tokenList;
        this.container = container;
        this.progressPrimary = progressPrimary;
        this.progressSecondary = progressSecondary;
        this.spacerStart = spacerStart;
        this.spacerEnd = spacerEnd;
        this.scrollContent = scrollContent;
        this.switchToggle = switchToggle;
        this.toolbar = toolbar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.statusView = statusView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WalletTokensBinding bind(@NonNull View view) {
        // The included layout's root is fetched as a plain View because only its presence is
        // checked here. Its children are resolved by RelativeLayoutBinding.bind on the next line.
        View includedRoot = ViewBindings.findChildViewById(view, IbanIds.includedLayout);
        if (includedRoot == null) {
            return missingId(view, IbanIds.includedLayout);
        }
        // No null check follows this call. What happens when a view inside the included layout is
        // absent is decided by RelativeLayoutBinding.bind, not by missingId here. Because this
        // runs first, a failure inside the included layout is raised before any of the lookups
        // below.
        RelativeLayoutBinding includedBinding = RelativeLayoutBinding.bind(includedRoot);
        Button buttonFirst = ViewBindings.findChildViewById(view, IbanIds.buttonFirst);
        if (buttonFirst == null) {
            return missingId(view, IbanIds.buttonFirst);
        }
        Button buttonSecond = ViewBindings.findChildViewById(view, IbanIds.buttonSecond);
        if (buttonSecond == null) {
            return missingId(view, IbanIds.buttonSecond);
        }
        ConstraintLayout layoutTop = ViewBindings.findChildViewById(view, IbanIds.layoutTop);
        if (layoutTop == null) {
            return missingId(view, IbanIds.layoutTop);
        }
        ConstraintLayout layoutBottom = ViewBindings.findChildViewById(view, IbanIds.layoutBottom);
        if (layoutBottom == null) {
            return missingId(view, IbanIds.layoutBottom);
        }
        // The six cards are checked one after another, so if several are missing, only the
        // earliest in this order, cardOne to cardSix, is named in the exception.
        MaterialCardView cardOne = ViewBindings.findChildViewById(view, IbanIds.cardOne);
        if (cardOne == null) {
            return missingId(view, IbanIds.cardOne);
        }
        MaterialCardView cardTwo = ViewBindings.findChildViewById(view, IbanIds.cardTwo);
        if (cardTwo == null) {
            return missingId(view, IbanIds.cardTwo);
        }
        MaterialCardView cardThree = ViewBindings.findChildViewById(view, IbanIds.cardThree);
        if (cardThree == null) {
            return missingId(view, IbanIds.cardThree);
        }
        MaterialCardView cardFour = ViewBindings.findChildViewById(view, IbanIds.cardFour);
        if (cardFour == null) {
            return missingId(view, IbanIds.cardFour);
        }
        MaterialCardView cardFive = ViewBindings.findChildViewById(view, IbanIds.cardFive);
        if (cardFive == null) {
            return missingId(view, IbanIds.cardFive);
        }
        MaterialCardView cardSix = ViewBindings.findChildViewById(view, IbanIds.cardSix);
        if (cardSix == null) {
            return missingId(view, IbanIds.cardSix);
        }
        WalletTokenListView tokenList = ViewBindings.findChildViewById(view, IbanIds.tokenList);
        if (tokenList == null) {
            return missingId(view, IbanIds.tokenList);
        }
        LinearLayout container = ViewBindings.findChildViewById(view, IbanIds.container);
        if (container == null) {
            return missingId(view, IbanIds.container);
        }
        ProgressBar progressPrimary = ViewBindings.findChildViewById(view, IbanIds.progressPrimary);
        if (progressPrimary == null) {
            return missingId(view, IbanIds.progressPrimary);
        }
        ProgressBar progressSecondary = ViewBindings.findChildViewById(view, IbanIds.progressSecondary);
        if (progressSecondary == null) {
            return missingId(view, IbanIds.progressSecondary);
        }
        Space spacerStart = ViewBindings.findChildViewById(view, IbanIds.spacerStart);
        if (spacerStart == null) {
            return missingId(view, IbanIds.spacerStart);
        }
        Space spacerEnd = ViewBindings.findChildViewById(view, IbanIds.spacerEnd);
        if (spacerEnd == null) {
            return missingId(view, IbanIds.spacerEnd);
        }
        ScrollView scrollContent = ViewBindings.findChildViewById(view, IbanIds.scrollContent);
        if (scrollContent == null) {
            return missingId(view, IbanIds.scrollContent);
        }
        // The view under this ID must be a ListenerAwareSwitch or a subclass; any other class
        // makes the assignment throw ClassCastException instead of the missingId message.
        ListenerAwareSwitch switchToggle = ViewBindings.findChildViewById(view, IbanIds.switchToggle);
        if (switchToggle == null) {
            return missingId(view, IbanIds.switchToggle);
        }
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, IbanIds.toolbar);
        if (toolbar == null) {
            return missingId(view, IbanIds.toolbar);
        }
        TextView textOne = ViewBindings.findChildViewById(view, IbanIds.walletTextOne);
        if (textOne == null) {
            return missingId(view, IbanIds.walletTextOne);
        }
        TextView textTwo = ViewBindings.findChildViewById(view, IbanIds.walletTextTwo);
        if (textTwo == null) {
            return missingId(view, IbanIds.walletTextTwo);
        }
        TextView textThree = ViewBindings.findChildViewById(view, IbanIds.walletTextThree);
        if (textThree == null) {
            return missingId(view, IbanIds.walletTextThree);
        }
        TextView textFour = ViewBindings.findChildViewById(view, IbanIds.walletTextFour);
        if (textFour == null) {
            return missingId(view, IbanIds.walletTextFour);
        }
        StatusView statusView = ViewBindings.findChildViewById(view, IbanIds.statusView);
        if (statusView == null) {
            return missingId(view, IbanIds.statusView);
        }
        ViewPager2 pager = ViewBindings.findChildViewById(view, IbanIds.pager);
        if (pager == null) {
            return missingId(view, IbanIds.pager);
        }
        // The cast makes bind throw ClassCastException when the root is not a ConstraintLayout,
        // even though every child lookup, including the included binding, has already succeeded.
        return new WalletTokensBinding(
                (ConstraintLayout) view,
                includedBinding,
                buttonFirst,
                buttonSecond,
                layoutTop,
                layoutBottom,
                cardOne,
                cardTwo,
                cardThree,
                cardFour,
                cardFive,
                cardSix,
                tokenList,
                container,
                progressPrimary,
                progressSecondary,
                spacerStart,
                spacerEnd,
                scrollContent,
                switchToggle,
                toolbar,
                textOne,
                textTwo,
                textThree,
                textFour,
                statusView,
                pager);
    }

    /**
     * Always throws; the return type lets callers write {@code return missingId(...)}.
     */
    @NonNull
    private static WalletTokensBinding missingId(@NonNull View root, int missingId) {
        // Reports the ID in the package:type/entry form instead of as an integer. getResourceName
        // throws Resources.NotFoundException if the ID is not part of these resources.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
