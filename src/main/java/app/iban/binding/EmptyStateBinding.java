/*
 * Wraps a layout's root ConstraintLayout and eleven required child views in one object of final
 * fields, for a screen with a recipient list, an empty-state card, loading indicators and a
 * toolbar header. The static bind method is the only way to create an instance. It looks up each
 * view by an IbanIds constant under the given root, in a fixed order, and wraps one child in a
 * nested FrameToolbarBinding. It passes everything to the private constructor and stores each
 * reference once. The first lookup that finds nothing stops binding with a NullPointerException
 * that names that view's resource.
 */
package app.iban.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding2.FrameToolbarBinding;

import at.ixvalor.android.core.ui.components.PscEmptyCard;
import at.ixvalor.android.feature.iban.IbanIds;

import com.google.android.material.card.MaterialCardView;

public final class EmptyStateBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, cast to ConstraintLayout; getRoot hands it back.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Holds the view found under IbanIds.retryButton.
     */
    @NonNull
    public final Button btnNewRecipient;
    @NonNull
    public final PscEmptyCard cvEmpty;
    /**
     * Holds the view found under IbanIds.cardView.
     */
    @NonNull
    public final MaterialCardView cvRecipients;
    @NonNull
    public final View divider;
    @NonNull
    public final Group groupContent;
    @NonNull
    public final Group groupLoading;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Holds the view found under IbanIds.secondaryProgressBar, separate from progressBar.
     */
    @NonNull
    public final ProgressBar pbRecipientsLoading;
    @NonNull
    public final RecyclerView rvRecipients;
    /**
     * Nested binding built from the view found under IbanIds.stateView, not a view itself.
     */
    @NonNull
    public final FrameToolbarBinding header;
    @NonNull
    public final TextView messageText;

    /**
     * Private, so bind is the only caller; parameters are stored field by field with no checks,
     * and bind has already rejected nulls.
     */
    private EmptyStateBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button retryButton,
                              @NonNull PscEmptyCard emptyCard, @NonNull MaterialCardView cardView, @NonNull View divider,
                              @NonNull Group contentGroup, @NonNull Group loadingGroup,
                              @NonNull ProgressBar progressBar, @NonNull ProgressBar secondaryProgressBar,
                              @NonNull RecyclerView recyclerView, @NonNull FrameToolbarBinding stateBinding,
                              @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.btnNewRecipient = retryButton;
        this.cvEmpty = emptyCard;
        this.cvRecipients = cardView;
        this.divider = divider;
        this.groupContent = contentGroup;
        this.groupLoading = loadingGroup;
        this.progressBar = progressBar;
        this.pbRecipientsLoading = secondaryProgressBar;
        this.rvRecipients = recyclerView;
        this.header = stateBinding;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // The lookups run in this order, so only the first missing id is reported: if both the
        // retry button and the divider are absent, the message names the retry button.
        missingId: {
            id = IbanIds.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = IbanIds.emptyCard;
            PscEmptyCard emptyCard = ViewBindings.findChildViewById(rootView, id);
            if (emptyCard == null) {
                break missingId;
            }

            id = IbanIds.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = IbanIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = IbanIds.contentGroup;
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = IbanIds.loadingGroup;
            Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
            if (loadingGroup == null) {
                break missingId;
            }

            id = IbanIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = IbanIds.secondaryProgressBar;
            ProgressBar secondaryProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (secondaryProgressBar == null) {
                break missingId;
            }

            id = IbanIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Looked up as a plain View because only FrameToolbarBinding.bind needs it; any
            // failure to find that binding's own children comes from that call.
            id = IbanIds.stateView;
            View stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }
            FrameToolbarBinding stateBinding = FrameToolbarBinding.bind(stateView);

            id = IbanIds.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view; the cast then requires the root
            // to be a ConstraintLayout, or a ClassCastException follows.
            return new EmptyStateBinding((ConstraintLayout) rootView, retryButton, emptyCard,
                    cardView, divider, contentGroup, loadingGroup, progressBar, secondaryProgressBar,
                    recyclerView, stateBinding, messageText);
        }
        // Reached only through a break, so id still holds the constant whose lookup returned null;
        // getResourceName gives its full "package:type/entry" name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
