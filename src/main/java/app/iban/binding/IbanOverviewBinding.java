/*
 * Resolves and holds the views of one inflated layout, among them a paging bar, a toolbar, two
 * cards, a logo image, many text views and a blocking loading overlay. bind looks up every
 * required child of the given root in a fixed order and throws through missingId at the first ID
 * it cannot find. Only when all views are present does it pass them to the private constructor,
 * which stores them in public final fields, while getRoot returns the root passed to bind. The
 * class keeps no other state and runs no UI logic.
 */
package app.iban.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.feature.iban.IbanIds;
import at.ixvalor.android.feature.iban.components.PagingBottomBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class IbanOverviewBinding implements ViewBinding {
    /**
     * Private, so callers reach it only through getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Looked up under IbanIds.overviewPagingBar, an ID separate from the amountPagingBar constant
     * that IbanAmountBinding uses for its paging bar.
     */
    @NonNull
    public final PagingBottomBar pagingBar;
    /**
     * A ConstraintLayout found below the root. It is distinct from rootLayout because
     * findChildViewById does not match the root view itself.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MaterialCardView cardPrimary;
    @NonNull
    public final MaterialCardView cardSecondary;
    /**
     * Typed as plain View, so a view of any class under IbanIds.dividerView satisfies the lookup.
     * Every other field needs its declared class or a subclass.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView logoImage;
    /**
     * Filled from the shared IbanIds.toolbar constant, which the other bindings in this package
     * also look up for their toolbars.
     */
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView tvDebitCardType;
    @NonNull
    public final TextView tvSubscriptionFee;
    @NonNull
    public final TextView tvDeliveryOptionLabel;
    @NonNull
    public final TextView tvDeliveryOption;
    @NonNull
    public final TextView tvDeliveryFeeLabel;
    @NonNull
    public final TextView tvDeliveryFee;
    @NonNull
    public final TextView tvDeliveryAddressLabel;
    @NonNull
    public final TextView tvDeliveryAddress;
    @NonNull
    public final TextView tvTotalAmount;
    @NonNull
    public final TextView textRow10;
    @NonNull
    public final TextView tvTermsAndConditionsTitle;
    @NonNull
    public final TextView textRow12;
    @NonNull
    public final TextView textRow13;
    @NonNull
    public final TextView textRow14;
    /**
     * Found under IbanIds.textRow15, the same constant IbanAmountBinding uses for its textFour
     * field.
     */
    @NonNull
    public final TextView textRow15;
    @NonNull
    public final TextView textRow16;
    @NonNull
    public final TextView textRow17;
    /**
     * The last view bind looks up, so a layout lacking only this view fails after every other
     * lookup has already succeeded.
     */
    @NonNull
    public final BlockingOverlayLoadingView viewLoadingBlocking;

    /**
     * Reachable only from bind, after every view has been checked for null. Most parameters are
     * TextViews in a long run, so the argument order in bind must match this list exactly; a swap
     * would compile and would put a view in the wrong field.
     */
    private IbanOverviewBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull PagingBottomBar pagingBar,
            @NonNull ConstraintLayout contentLayout,
            @NonNull MaterialCardView cardPrimary,
            @NonNull MaterialCardView cardSecondary,
            @NonNull View dividerView,
            @NonNull ImageView logoImage,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView tvDebitCardType,
            @NonNull TextView tvSubscriptionFee,
            @NonNull TextView tvDeliveryOptionLabel,
            @NonNull TextView tvDeliveryOption,
            @NonNull TextView tvDeliveryFeeLabel,
            @NonNull TextView tvDeliveryFee,
            @NonNull TextView tvDeliveryAddressLabel,
            @NonNull TextView tvDeliveryAddress,
            @NonNull TextView tvTotalAmount,
            @NonNull TextView textRow10,
            @NonNull TextView tvTermsAndConditionsTitle,
            @NonNull TextView textRow12,
            @NonNull TextView textRow13,
            @NonNull TextView textRow14,
            @NonNull TextView textRow15,
            @NonNull TextView textRow16,
            @NonNull TextView textRow17,
            @NonNull BlockingOverlayLoadingView viewLoadingBlocking) {
        this.rootLayout = rootLayout;
        this.pagingBar = pagingBar;
        this.contentLayout = contentLayout;
        this.cardPrimary = cardPrimary;
        this.cardSecondary = cardSecondary;
        this.dividerView = dividerView;
        this.logoImage = logoImage;
        this.toolbar = toolbar;
        this.tvDebitCardType = tvDebitCardType;
        this.tvSubscriptionFee = tvSubscriptionFee;
        this.tvDeliveryOptionLabel = tvDeliveryOptionLabel;
        this.tvDeliveryOption = tvDeliveryOption;
        this.tvDeliveryFeeLabel = tvDeliveryFeeLabel;
        this.tvDeliveryFee = tvDeliveryFee;
        this.tvDeliveryAddressLabel = tvDeliveryAddressLabel;
        this.tvDeliveryAddress = tvDeliveryAddress;
        this.tvTotalAmount = tvTotalAmount;
        this.textRow10 = textRow10;
        this.tvTermsAndConditionsTitle = tvTermsAndConditionsTitle;
        this.textRow12 = textRow12;
        this.textRow13 = textRow13;
        this.textRow14 = textRow14;
        this.textRow15 = textRow15;
        this.textRow16 = textRow16;
        this.textRow17 = textRow17;
        this.viewLoadingBlocking = viewLoadingBlocking;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IbanOverviewBinding bind(@NonNull View view) {
        // Each lookup is followed by its own null check, and missingId throws, so bind stops at
        // the first absent ID. When several views are missing, the message names only the earliest
        // one in this order, starting with the paging bar.
        PagingBottomBar pagingBar = ViewBindings.findChildViewById(view, IbanIds.overviewPagingBar);
        if (pagingBar == null) {
            return missingId(view, IbanIds.overviewPagingBar);
        }
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, IbanIds.contentLayout);
        if (contentLayout == null) {
            return missingId(view, IbanIds.contentLayout);
        }
        MaterialCardView cardPrimary = ViewBindings.findChildViewById(view, IbanIds.cardPrimary);
        if (cardPrimary == null) {
            return missingId(view, IbanIds.cardPrimary);
        }
        MaterialCardView cardSecondary = ViewBindings.findChildViewById(view, IbanIds.cardSecondary);
        if (cardSecondary == null) {
            return missingId(view, IbanIds.cardSecondary);
        }
        // The lookup declares a View, so unlike the typed lookups around it, this one cannot throw
        // ClassCastException for the view it finds.
        View dividerView = ViewBindings.findChildViewById(view, IbanIds.dividerView);
        if (dividerView == null) {
            return missingId(view, IbanIds.dividerView);
        }
        ImageView logoImage = ViewBindings.findChildViewById(view, IbanIds.logoImage);
        if (logoImage == null) {
            return missingId(view, IbanIds.logoImage);
        }
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, IbanIds.toolbar);
        if (toolbar == null) {
            return missingId(view, IbanIds.toolbar);
        }
        // The text views from here on have typed TextView locals, and each must be a TextView or a
        // subclass under its ID, or the assignment throws ClassCastException.
        TextView tvDebitCardType = ViewBindings.findChildViewById(view, IbanIds.tvDebitCardType);
        if (tvDebitCardType == null) {
            return missingId(view, IbanIds.tvDebitCardType);
        }
        TextView tvSubscriptionFee = ViewBindings.findChildViewById(view, IbanIds.tvSubscriptionFee);
        if (tvSubscriptionFee == null) {
            return missingId(view, IbanIds.tvSubscriptionFee);
        }
        TextView tvDeliveryOptionLabel = ViewBindings.findChildViewById(view, IbanIds.tvDeliveryOptionLabel);
        if (tvDeliveryOptionLabel == null) {
            return missingId(view, IbanIds.tvDeliveryOptionLabel);
        }
        TextView tvDeliveryOption = ViewBindings.findChildViewById(view, IbanIds.tvDeliveryOption);
        if (tvDeliveryOption == null) {
            return missingId(view, IbanIds.tvDeliveryOption);
        }
        TextView tvDeliveryFeeLabel = ViewBindings.findChildViewById(view, IbanIds.tvDeliveryFeeLabel);
        if (tvDeliveryFeeLabel == null) {
            return missingId(view, IbanIds.tvDeliveryFeeLabel);
        }
        TextView tvDeliveryFee = ViewBindings.findChildViewById(view, IbanIds.tvDeliveryFee);
        if (tvDeliveryFee == null) {
            return missingId(view, IbanIds.tvDeliveryFee);
        }
        TextView tvDeliveryAddressLabel = ViewBindings.findChildViewById(view, IbanIds.tvDeliveryAddressLabel);
        if (tvDeliveryAddressLabel == null) {
            return missingId(view, IbanIds.tvDeliveryAddressLabel);
        }
        TextView tvDeliveryAddress = ViewBindings.findChildViewById(view, IbanIds.tvDeliveryAddress);
        if (tvDeliveryAddress == null) {
            return missingId(view, IbanIds.tvDeliveryAddress);
        }
        TextView tvTotalAmount = ViewBindings.findChildViewById(view, IbanIds.tvTotalAmount);
        if (tvTotalAmount == null) {
            return missingId(view, IbanIds.tvTotalAmount);
        }
        TextView textRow10 = ViewBindings.findChildViewById(view, IbanIds.textRow10);
        if (textRow10 == null) {
            return missingId(view, IbanIds.textRow10);
        }
        TextView tvTermsAndConditionsTitle = ViewBindings.findChildViewById(view, IbanIds.tvTermsAndConditionsTitle);
        if (tvTermsAndConditionsTitle == null) {
            return missingId(view, IbanIds.tvTermsAndConditionsTitle);
        }
        TextView textRow12 = ViewBindings.findChildViewById(view, IbanIds.textRow12);
        if (textRow12 == null) {
            return missingId(view, IbanIds.textRow12);
        }
        TextView textRow13 = ViewBindings.findChildViewById(view, IbanIds.textRow13);
        if (textRow13 == null) {
            return missingId(view, IbanIds.textRow13);
        }
        TextView textRow14 = ViewBindings.findChildViewById(view, IbanIds.textRow14);
        if (textRow14 == null) {
            return missingId(view, IbanIds.textRow14);
        }
        TextView textRow15 = ViewBindings.findChildViewById(view, IbanIds.textRow15);
        if (textRow15 == null) {
            return missingId(view, IbanIds.textRow15);
        }
        TextView textRow16 = ViewBindings.findChildViewById(view, IbanIds.textRow16);
        if (textRow16 == null) {
            return missingId(view, IbanIds.textRow16);
        }
        TextView textRow17 = ViewBindings.findChildViewById(view, IbanIds.textRow17);
        if (textRow17 == null) {
            return missingId(view, IbanIds.textRow17);
        }
        BlockingOverlayLoadingView viewLoadingBlocking = ViewBindings.findChildViewById(view, IbanIds.viewLoadingBlocking);
        if (viewLoadingBlocking == null) {
            return missingId(view, IbanIds.viewLoadingBlocking);
        }
        // The cast makes bind throw ClassCastException when the root is not a ConstraintLayout,
        // even after all child views were found.
        return new IbanOverviewBinding(
                (ConstraintLayout) view,
                pagingBar,
                contentLayout,
                cardPrimary,
                cardSecondary,
                dividerView,
                logoImage,
                toolbar,
                tvDebitCardType,
                tvSubscriptionFee,
                tvDeliveryOptionLabel,
                tvDeliveryOption,
                tvDeliveryFeeLabel,
                tvDeliveryFee,
                tvDeliveryAddressLabel,
                tvDeliveryAddress,
                tvTotalAmount,
                textRow10,
                tvTermsAndConditionsTitle,
                textRow12,
                textRow13,
                textRow14,
                textRow15,
                textRow16,
                textRow17,
                viewLoadingBlocking);
    }

    /**
     * Always throws; the return type lets callers write {@code return missingId(...)}.
     */
    @NonNull
    private static IbanOverviewBinding missingId(@NonNull View root, int missingId) {
        // Reports the resource name in the package:type/entry form instead of the raw integer.
        // getResourceName throws Resources.NotFoundException if the ID does not belong to these
        // resources.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
