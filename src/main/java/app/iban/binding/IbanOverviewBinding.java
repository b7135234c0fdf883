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

/**
 * Holds typed references to the views of one inflated layout tree. Instances come only from bind,
 * so every field is non-null once a binding is returned. Holding the binding keeps every one of
 * these views reachable.
 */
public final class IbanOverviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final PagingBottomBar pagingBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MaterialCardView cardPrimary;
    @NonNull
    public final MaterialCardView cardSecondary;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView textRow1;
    @NonNull
    public final TextView textRow2;
    @NonNull
    public final TextView textRow3;
    @NonNull
    public final TextView textRow4;
    @NonNull
    public final TextView textRow5;
    @NonNull
    public final TextView textRow6;
    @NonNull
    public final TextView textRow7;
    @NonNull
    public final TextView textRow8;
    @NonNull
    public final TextView textRow9;
    @NonNull
    public final TextView textRow10;
    @NonNull
    public final TextView textRow11;
    @NonNull
    public final TextView textRow12;
    @NonNull
    public final TextView textRow13;
    @NonNull
    public final TextView textRow14;
    @NonNull
    public final TextView textRow15;
    @NonNull
    public final TextView textRow16;
    @NonNull
    public final TextView textRow17;
    @NonNull
    public final BlockingOverlayLoadingView loadingOverlay;

    /**
     * Private so that bind is the only entry point. bind runs every lookup before any instance
     * exists, which keeps the NonNull annotations on the fields true.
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
            @NonNull TextView textRow1,
            @NonNull TextView textRow2,
            @NonNull TextView textRow3,
            @NonNull TextView textRow4,
            @NonNull TextView textRow5,
            @NonNull TextView textRow6,
            @NonNull TextView textRow7,
            @NonNull TextView textRow8,
            @NonNull TextView textRow9,
            @NonNull TextView textRow10,
            @NonNull TextView textRow11,
            @NonNull TextView textRow12,
            @NonNull TextView textRow13,
            @NonNull TextView textRow14,
            @NonNull TextView textRow15,
            @NonNull TextView textRow16,
            @NonNull TextView textRow17,
            @NonNull BlockingOverlayLoadingView loadingOverlay) {
        this.rootLayout = rootLayout;
        this.pagingBar = pagingBar;
        this.contentLayout = contentLayout;
        this.cardPrimary = cardPrimary;
        this.cardSecondary = cardSecondary;
        this.dividerView = dividerView;
        this.logoImage = logoImage;
        this.toolbar = toolbar;
        this.textRow1 = textRow1;
        this.textRow2 = textRow2;
        this.textRow3 = textRow3;
        this.textRow4 = textRow4;
        this.textRow5 = textRow5;
        this.textRow6 = textRow6;
        this.textRow7 = textRow7;
        this.textRow8 = textRow8;
        this.textRow9 = textRow9;
        this.textRow10 = textRow10;
        this.textRow11 = textRow11;
        this.textRow12 = textRow12;
        this.textRow13 = textRow13;
        this.textRow14 = textRow14;
        this.textRow15 = textRow15;
        this.textRow16 = textRow16;
        this.textRow17 = textRow17;
        this.loadingOverlay = loadingOverlay;
    }

    /**
     * Returns the same view object that was passed to bind, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Resolves every required child of view by ID and throws on the first one that is missing.
     * Later IDs are not checked, so the error names only one ID even when several are absent.
     * findChildViewById searches the descendants of view, not view itself. It returns the first
     * match in child order, so a duplicate ID in the tree binds whichever copy comes first.
     */
    @NonNull
    public static IbanOverviewBinding bind(@NonNull View view) {
        // Uses IbanIds.overviewPagingBar, not the ID that IbanAmountBinding looks up for its own
        // paging bar.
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
        View dividerView = ViewBindings.findChildViewById(view, IbanIds.dividerView);
        if (dividerView == null) {
            return missingId(view, IbanIds.dividerView);
        }
        ImageView logoImage = ViewBindings.findChildViewById(view, IbanIds.logoImage);
        if (logoImage == null) {
            return missingId(view, IbanIds.logoImage);
        }
        // IbanIds.toolbar is the same constant the other bindings in this package look up. Each of
        // those layouts must keep a toolbar under this one ID.
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, IbanIds.toolbar);
        if (toolbar == null) {
            return missingId(view, IbanIds.toolbar);
        }
        // The text rows are checked in numeric order. IbanIds.textRow15 is also looked up by
        // IbanAmountBinding, so that ID has to resolve in both layouts.
        TextView textRow1 = ViewBindings.findChildViewById(view, IbanIds.textRow1);
        if (textRow1 == null) {
            return missingId(view, IbanIds.textRow1);
        }
        TextView textRow2 = ViewBindings.findChildViewById(view, IbanIds.textRow2);
        if (textRow2 == null) {
            return missingId(view, IbanIds.textRow2);
        }
        TextView textRow3 = ViewBindings.findChildViewById(view, IbanIds.textRow3);
        if (textRow3 == null) {
            return missingId(view, IbanIds.textRow3);
        }
        TextView textRow4 = ViewBindings.findChildViewById(view, IbanIds.textRow4);
        if (textRow4 == null) {
            return missingId(view, IbanIds.textRow4);
        }
        TextView textRow5 = ViewBindings.findChildViewById(view, IbanIds.textRow5);
        if (textRow5 == null) {
            return missingId(view, IbanIds.textRow5);
        }
        TextView textRow6 = ViewBindings.findChildViewById(view, IbanIds.textRow6);
        if (textRow6 == null) {
            return missingId(view, IbanIds.textRow6);
        }
        TextView textRow7 = ViewBindings.findChildViewById(view, IbanIds.textRow7);
        if (textRow7 == null) {
            return missingId(view, IbanIds.textRow7);
        }
        TextView textRow8 = ViewBindings.findChildViewById(view, IbanIds.textRow8);
        if (textRow8 == null) {
            return missingId(view, IbanIds.textRow8);
        }
        TextView textRow9 = ViewBindings.findChildViewById(view, IbanIds.textRow9);
        if (textRow9 == null) {
            return missingId(view, IbanIds.textRow9);
        }
        TextView textRow10 = ViewBindings.findChildViewById(view, IbanIds.textRow10);
        if (textRow10 == null) {
            return missingId(view, IbanIds.textRow10);
        }
        TextView textRow11 = ViewBindings.findChildViewById(view, IbanIds.textRow11);
        if (textRow11 == null) {
            return missingId(view, IbanIds.textRow11);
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
        BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(view, IbanIds.loadingOverlay);
        if (loadingOverlay == null) {
            return missingId(view, IbanIds.loadingOverlay);
        }
        // The cast runs only after every child lookup has succeeded. A missing child is therefore
        // reported before a root that is not a ConstraintLayout, which fails here with
        // ClassCastException.
        return new IbanOverviewBinding(
                (ConstraintLayout) view,
                pagingBar,
                contentLayout,
                cardPrimary,
                cardSecondary,
                dividerView,
                logoImage,
                toolbar,
                textRow1,
                textRow2,
                textRow3,
                textRow4,
                textRow5,
                textRow6,
                textRow7,
                textRow8,
                textRow9,
                textRow10,
                textRow11,
                textRow12,
                textRow13,
                textRow14,
                textRow15,
                textRow16,
                textRow17,
                loadingOverlay);
    }

    /**
     * Always throws; the return type lets callers write {@code return missingId(...)}.
     */
    @NonNull
    private static IbanOverviewBinding missingId(@NonNull View root, int missingId) {
        // getResourceName throws Resources.NotFoundException for an ID with no resource entry. In
        // that case that exception escapes instead of the NullPointerException below.
        String resourceName = root.getResources().getResourceName(missingId);
        // The name has the form package:type/entry, so the message reads "Missing required view
        // with ID: <package>:id/<entry>".
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
