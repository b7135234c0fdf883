package app.iban.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.core.ui.components.PscDisclaimerView;
import at.ixvalor.android.core.ui.status.StatusView;
import at.ixvalor.android.feature.iban.IbanIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds typed references to the views of a layout whose root is a ConstraintLayout. Instances come
 * only from bind, which builds one only when every listed view was found, so each public field is
 * non-null for the life of the binding. The fields point at views owned by the inflated hierarchy,
 * and the binding neither creates nor detaches any of them.
 */
public final class IbanDetailsBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final PscDisclaimerView disclaimerView;

    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final Space topSpace;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final BlockingOverlayLoadingView loadingOverlay;

    @NonNull
    public final StatusView errorStatusView;

    /**
     * Private, so bind is the only way to build an instance. It stores its arguments as given and
     * runs no checks, relying on bind to have found every view.
     */
    private IbanDetailsBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout footerLayout,
            @NonNull MaterialCardView firstCard,
            @NonNull MaterialCardView secondCard,
            @NonNull PscDisclaimerView disclaimerView,
            @NonNull Group detailsGroup,
            @NonNull LinearLayout detailsContainer,
            @NonNull Space topSpace,
            @NonNull Space bottomSpace,
            @NonNull ScrollView scrollView,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView headerText,
            @NonNull TextView subtitleText,
            @NonNull TextView amountText,
            @NonNull TextView priceText,
            @NonNull TextView feeText,
            @NonNull TextView noteText,
            @NonNull TextView labelText,
            @NonNull TextView hintText,
            @NonNull TextView footerText,
            @NonNull StatusView statusView,
            @NonNull BlockingOverlayLoadingView loadingOverlay,
            @NonNull StatusView errorStatusView
    ) {
        this.rootLayout = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.disclaimerView = disclaimerView;
        this.detailsGroup = detailsGroup;
        this.detailsContainer = detailsContainer;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.priceText = priceText;
        this.feeText = feeText;
        this.noteText = noteText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.statusView = statusView;
        this.loadingOverlay = loadingOverlay;
        this.errorStatusView = errorStatusView;
    }

    /**
     * Returns the same view that was passed to bind, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Binds an already inflated view tree. Each required child is looked up by id in a fixed order
     * and cast to its field's type. If a view with that id exists but has another type, the cast
     * throws ClassCastException. If none exists, the chain stops at that lookup and falls through
     * to the exception at the end.
     */
    @NonNull
    public static IbanDetailsBinding2 bind(@NonNull View rootView) {
        // The id variable is reassigned before every lookup rather than inlined. After a miss it
        // still holds the id that failed, and the error message depends on that. When adding a
        // view, keep the assignment ahead of its lookup.
        int id = IbanIds.primaryButton;
        Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
        // Because of the nesting, a lookup runs only if every earlier one succeeded. This order
        // therefore decides which view is named when several are absent.
        if (primaryButton != null) {
            id = IbanIds.secondaryButton;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton != null) {
                id = IbanIds.contentLayout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = IbanIds.footerLayout;
                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (footerLayout != null) {
                        id = IbanIds.firstCard;
                        MaterialCardView firstCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                        if (firstCard != null) {
                            id = IbanIds.secondCard;
                            MaterialCardView secondCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                            if (secondCard != null) {
                                id = IbanIds.disclaimerView;
                                PscDisclaimerView disclaimerView = (PscDisclaimerView) ViewBindings.findChildViewById(rootView, id);
                                if (disclaimerView != null) {
                                    // detailsGroup is a ConstraintLayout helper, yet it is
                                    // required like any other view, so a layout without it fails
                                    // to bind.
                                    id = IbanIds.detailsGroup;
                                    Group detailsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                    if (detailsGroup != null) {
                                        id = IbanIds.detailsContainer;
                                        LinearLayout detailsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (detailsContainer != null) {
                                            id = IbanIds.topSpace;
                                            Space topSpace = (Space) ViewBindings.findChildViewById(rootView, id);
                                            if (topSpace != null) {
                                                id = IbanIds.bottomSpace;
                                                Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);
                                                if (bottomSpace != null) {
                                                    // IbanIds.scrollView and IbanIds.toolbar are also
                                                    // used by the other bindings in this package, so
                                                    // changing either id affects every layout that
                                                    // carries it.
                                                    id = IbanIds.scrollView;
                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                    if (scrollView != null) {
                                                        id = IbanIds.toolbar;
                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbar != null) {
                                                            id = IbanIds.headerText;
                                                            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (headerText != null) {
                                                                id = IbanIds.subtitleText;
                                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (subtitleText != null) {
                                                                    // The field is amountText but the id is
                                                                    // detailsAmountText, so the field name does not
                                                                    // follow the id and renaming one leaves the other
                                                                    // unchanged. The same holds for feeText, noteText
                                                                    // and labelText below.
                                                                    id = IbanIds.detailsAmountText;
                                                                    TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (amountText != null) {
                                                                        id = IbanIds.priceText;
                                                                        TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (priceText != null) {
                                                                            id = IbanIds.detailsFeeText;
                                                                            TextView feeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (feeText != null) {
                                                                                id = IbanIds.detailsNoteText;
                                                                                TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (noteText != null) {
                                                                                    id = IbanIds.detailsLabelText;
                                                                                    TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (labelText != null) {
                                                                                        id = IbanIds.hintText;
                                                                                        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (hintText != null) {
                                                                                            id = IbanIds.footerText;
                                                                                            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (footerText != null) {
                                                                                                // Two StatusView fields are bound, from the
                                                                                                // statusView and errorStatusView ids. Swapping these
                                                                                                // ids would still compile and bind, so the pairing
                                                                                                // rests only on these lines.
                                                                                                id = IbanIds.statusView;
                                                                                                StatusView statusView = (StatusView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (statusView != null) {
                                                                                                    id = IbanIds.loadingOverlay;
                                                                                                    BlockingOverlayLoadingView loadingOverlay = (BlockingOverlayLoadingView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (loadingOverlay != null) {
                                                                                                        id = IbanIds.errorStatusView;
                                                                                                        StatusView errorStatusView = (StatusView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (errorStatusView != null) {
                                                                                                            // Reached only when all twenty-five lookups returned
                                                                                                            // a view. The root is cast to ConstraintLayout here,
                                                                                                            // so a root of any other type throws
                                                                                                            // ClassCastException even though every child was
                                                                                                            // found.
                                                                                                            return new IbanDetailsBinding2(
                                                                                                                    (ConstraintLayout) rootView,
                                                                                                                    primaryButton,
                                                                                                                    secondaryButton,
                                                                                                                    contentLayout,
                                                                                                                    footerLayout,
                                                                                                                    firstCard,
                                                                                                                    secondCard,
                                                                                                                    disclaimerView,
                                                                                                                    detailsGroup,
                                                                                                                    detailsContainer,
                                                                                                                    topSpace,
                                                                                                                    bottomSpace,
                                                                                                                    scrollView,
                                                                                                                    toolbar,
                                                                                                                    headerText,
                                                                                                                    subtitleText,
                                                                                                                    amountText,
                                                                                                                    priceText,
                                                                                                                    feeText,
                                                                                                                    noteText,
                                                                                                                    labelText,
                                                                                                                    hintText,
                                                                                                                    footerText,
                                                                                                                    statusView,
                                                                                                                    loadingOverlay,
                                                                                                                    errorStatusView
                                                                                                            );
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
        // Reached after the first null lookup. id holds only that view's id, so a single failure
        // is reported even when several views are absent. getResourceName turns the number into a
        // readable name and throws Resources.NotFoundException if the id is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
