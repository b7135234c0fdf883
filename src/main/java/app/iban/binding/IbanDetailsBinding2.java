/*
 * Binds an inflated screen whose root is a ConstraintLayout to typed references for twenty-five of
 * its descendant views. The static bind looks up each child by id in a fixed order, nesting one
 * null check per view. Only when every lookup succeeds does it call the private constructor, which
 * stores the views in final fields. The first child not found ends the walk with a
 * NullPointerException that names that id. After construction the binding holds no other state,
 * and getRoot returns the same root that bind received.
 */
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
 * The constructor is private, so instances come only from bind, and a caller holding one can rely
 * on every public field being non-null.
 */
public final class IbanDetailsBinding2 implements ViewBinding {
    /**
     * Private and exposed only through getRoot; typed as ConstraintLayout because bind casts the
     * root to that type before storing it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Looked up first in bind, so if this view is absent the exception names its id, whatever else
     * the layout lacks.
     */
    @NonNull
    public final Button btnPlanUpgrade;

    @NonNull
    public final Button btnContactCustomerCare;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final MaterialCardView cvMyPlan;

    @NonNull
    public final MaterialCardView cvPlanUpgrade;

    @NonNull
    public final PscDisclaimerView disclaimerView;

    @NonNull
    public final Group groupUpgradeError;

    @NonNull
    public final LinearLayout detailsContainer;

    /**
     * Spacers are required like every other view here, so a layout that drops this Space makes
     * bind throw even though the view draws nothing.
     */
    @NonNull
    public final Space topSpace;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvCurrentPlan;

    @NonNull
    public final TextView tvActivationDate;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView tvPlanPrice;

    @NonNull
    public final TextView tvPlanUpgradeFee;

    @NonNull
    public final TextView tvAutomaticRenewDate;

    @NonNull
    public final TextView tvPlanUpgradePlan;

    @NonNull
    public final TextView tvPlanUpgradeFeeInfo;

    @NonNull
    public final TextView footerText;

    /**
     * Same type as errorStatusView but bound from its own id, so the two are distinct children and
     * a layout must supply both.
     */
    @NonNull
    public final StatusView statusView;

    /**
     * Bound from IbanIds.viewLoadingIndicator and cast to BlockingOverlayLoadingView, so a plain
     * progress view at that id fails the cast in bind.
     */
    @NonNull
    public final BlockingOverlayLoadingView viewLoadingIndicator;

    @NonNull
    public final StatusView errorStatusView;

    /**
     * Takes its arguments by position and checks none of them; bind passes them in field order.
     * Many share the type TextView, so swapping two arguments would still compile and leave fields
     * pointing at the wrong views.
     */
    private IbanDetailsBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btnPlanUpgrade,
            @NonNull Button btnContactCustomerCare,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout footerLayout,
            @NonNull MaterialCardView cvMyPlan,
            @NonNull MaterialCardView cvPlanUpgrade,
            @NonNull PscDisclaimerView disclaimerView,
            @NonNull Group groupUpgradeError,
            @NonNull LinearLayout detailsContainer,
            @NonNull Space topSpace,
            @NonNull Space bottomSpace,
            @NonNull ScrollView scrollView,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView tvCurrentPlan,
            @NonNull TextView tvActivationDate,
            @NonNull TextView amountText,
            @NonNull TextView tvPlanPrice,
            @NonNull TextView tvPlanUpgradeFee,
            @NonNull TextView tvAutomaticRenewDate,
            @NonNull TextView tvPlanUpgradePlan,
            @NonNull TextView tvPlanUpgradeFeeInfo,
            @NonNull TextView footerText,
            @NonNull StatusView statusView,
            @NonNull BlockingOverlayLoadingView viewLoadingIndicator,
            @NonNull StatusView errorStatusView
    ) {
        // Stores the root exactly as bind passed it; getRoot returns this same reference.
        this.rootLayout = rootView;
        this.btnPlanUpgrade = btnPlanUpgrade;
        this.btnContactCustomerCare = btnContactCustomerCare;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.cvMyPlan = cvMyPlan;
        this.cvPlanUpgrade = cvPlanUpgrade;
        this.disclaimerView = disclaimerView;
        this.groupUpgradeError = groupUpgradeError;
        this.detailsContainer = detailsContainer;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvCurrentPlan = tvCurrentPlan;
        this.tvActivationDate = tvActivationDate;
        this.amountText = amountText;
        this.tvPlanPrice = tvPlanPrice;
        this.tvPlanUpgradeFee = tvPlanUpgradeFee;
        this.tvAutomaticRenewDate = tvAutomaticRenewDate;
        this.tvPlanUpgradePlan = tvPlanUpgradePlan;
        this.tvPlanUpgradeFeeInfo = tvPlanUpgradeFeeInfo;
        this.footerText = footerText;
        this.statusView = statusView;
        this.viewLoadingIndicator = viewLoadingIndicator;
        this.errorStatusView = errorStatusView;
    }

    /**
     * Satisfies ViewBinding with a covariant ConstraintLayout return type, so callers need no cast
     * to use constraint-specific methods.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each lookup goes through ViewBindings.findChildViewById, which searches the descendants of
     * rootView but not rootView itself. Each found view is cast to its field type, so a view of
     * another type at that id throws ClassCastException instead of the NullPointerException at the
     * end. The caller must pass the inflated root of the matching layout.
     */
    @NonNull
    public static IbanDetailsBinding2 bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that, when a lookup returns null, it still holds
        // the id being sought as control falls through to the throw.
        int id = IbanIds.btnPlanUpgrade;
        Button btnPlanUpgrade = (Button) ViewBindings.findChildViewById(rootView, id);
        // Each successful check nests the next lookup; a null at any level skips all later lookups
        // and goes straight to the throw.
        if (btnPlanUpgrade != null) {
            id = IbanIds.btnContactCustomerCare;
            Button btnContactCustomerCare = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnContactCustomerCare != null) {
                id = IbanIds.contentLayout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = IbanIds.footerLayout;
                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (footerLayout != null) {
                        id = IbanIds.cvMyPlan;
                        MaterialCardView cvMyPlan = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                        if (cvMyPlan != null) {
                            id = IbanIds.cvPlanUpgrade;
                            MaterialCardView cvPlanUpgrade = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                            // Both cards are cast to MaterialCardView, so a plain CardView at
                            // either id would fail the cast rather than bind.
                            if (cvPlanUpgrade != null) {
                                id = IbanIds.disclaimerView;
                                PscDisclaimerView disclaimerView = (PscDisclaimerView) ViewBindings.findChildViewById(rootView, id);
                                if (disclaimerView != null) {
                                    // groupUpgradeError is a ConstraintLayout helper, yet it is
                                    // required like any other view, so a layout without it fails
                                    // to bind.
                                    id = IbanIds.groupUpgradeError;
                                    Group groupUpgradeError = (Group) ViewBindings.findChildViewById(rootView, id);
                                    if (groupUpgradeError != null) {
                                        id = IbanIds.detailsContainer;
                                        LinearLayout detailsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (detailsContainer != null) {
                                            id = IbanIds.topSpace;
                                            Space topSpace = (Space) ViewBindings.findChildViewById(rootView, id);
                                            if (topSpace != null) {
                                                id = IbanIds.bottomSpace;
                                                Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);
                                                if (bottomSpace != null) {
                                                    // IbanIds.scrollView is also looked up by the form
                                                    // binding, so the same id constant serves in both
                                                    // layouts.
                                                    id = IbanIds.scrollView;
                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                    if (scrollView != null) {
                                                        // IbanIds.toolbar is shared with the form, loading
                                                        // and summary bindings; each resolves it only within
                                                        // its own root.
                                                        id = IbanIds.toolbar;
                                                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbar != null) {
                                                            id = IbanIds.tvCurrentPlan;
                                                            TextView tvCurrentPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvCurrentPlan != null) {
                                                                id = IbanIds.tvActivationDate;
                                                                TextView tvActivationDate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvActivationDate != null) {
                                                                    // The field is amountText but the id is
                                                                    // detailsAmountText, so the field name does not
                                                                    // follow the id and renaming one leaves the other
                                                                    // unchanged. The same holds for tvPlanUpgradeFee, tvAutomaticRenewDate
                                                                    // and tvPlanUpgradePlan below.
                                                                    id = IbanIds.detailsAmountText;
                                                                    TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (amountText != null) {
                                                                        // Unlike the neighbouring text fields, tvPlanPrice
                                                                        // is looked up by an id of the same name.
                                                                        id = IbanIds.tvPlanPrice;
                                                                        TextView tvPlanPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvPlanPrice != null) {
                                                                            id = IbanIds.detailsFeeText;
                                                                            TextView tvPlanUpgradeFee = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvPlanUpgradeFee != null) {
                                                                                id = IbanIds.detailsNoteText;
                                                                                TextView tvAutomaticRenewDate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvAutomaticRenewDate != null) {
                                                                                    id = IbanIds.detailsLabelText;
                                                                                    TextView tvPlanUpgradePlan = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvPlanUpgradePlan != null) {
                                                                                        // tvPlanUpgradeFeeInfo is a separate id from
                                                                                        // detailsFeeText above, so the fee text and its info
                                                                                        // line are two required views.
                                                                                        id = IbanIds.tvPlanUpgradeFeeInfo;
                                                                                        TextView tvPlanUpgradeFeeInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvPlanUpgradeFeeInfo != null) {
                                                                                            id = IbanIds.footerText;
                                                                                            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (footerText != null) {
                                                                                                // The first of two StatusView lookups; the nested
                                                                                                // order decides which id is reported when both are
                                                                                                // absent, and statusView is checked first.
                                                                                                id = IbanIds.statusView;
                                                                                                StatusView statusView = (StatusView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (statusView != null) {
                                                                                                    id = IbanIds.viewLoadingIndicator;
                                                                                                    BlockingOverlayLoadingView viewLoadingIndicator = (BlockingOverlayLoadingView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (viewLoadingIndicator != null) {
                                                                                                        id = IbanIds.errorStatusView;
                                                                                                        StatusView errorStatusView = (StatusView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        // Last of the twenty-five checks; adding a view
                                                                                                        // means a new nesting level here, a new constructor
                                                                                                        // parameter and a new argument, all in matching
                                                                                                        // order.
                                                                                                        if (errorStatusView != null) {
                                                                                                            // The root is cast to ConstraintLayout only here,
                                                                                                            // after every child is found, so a root of another
                                                                                                            // type throws ClassCastException only once all
                                                                                                            // lookups have passed.
                                                                                                            return new IbanDetailsBinding2(
                                                                                                                    (ConstraintLayout) rootView,
                                                                                                                    btnPlanUpgrade,
                                                                                                                    btnContactCustomerCare,
                                                                                                                    contentLayout,
                                                                                                                    footerLayout,
                                                                                                                    cvMyPlan,
                                                                                                                    cvPlanUpgrade,
                                                                                                                    disclaimerView,
                                                                                                                    groupUpgradeError,
                                                                                                                    detailsContainer,
                                                                                                                    topSpace,
                                                                                                                    bottomSpace,
                                                                                                                    scrollView,
                                                                                                                    toolbar,
                                                                                                                    tvCurrentPlan,
                                                                                                                    tvActivationDate,
                                                                                                                    amountText,
                                                                                                                    tvPlanPrice,
                                                                                                                    tvPlanUpgradeFee,
                                                                                                                    tvAutomaticRenewDate,
                                                                                                                    tvPlanUpgradePlan,
                                                                                                                    tvPlanUpgradeFeeInfo,
                                                                                                                    footerText,
                                                                                                                    statusView,
                                                                                                                    viewLoadingIndicator,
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
        // Worked case: if btnPlanUpgrade and btnContactCustomerCare are found but contentLayout is
        // not, id still holds IbanIds.contentLayout and the message is the prefix followed by that
        // id's resource name. getResourceName throws Resources.NotFoundException instead if id
        // names no resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
