/*
 * Binds a ConstraintLayout root to ten typed descendants: three buttons, a card, a toolbar and
 * five text views. The static bind walks the ids in a fixed nested order and calls the private
 * constructor only when all ten are found. The first absent view ends the walk with a
 * NullPointerException naming its id. The binding keeps no other state, and getRoot returns the
 * root given to bind.
 */
package app.iban.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.feature.iban.IbanIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Only bind can build an instance since the constructor is private, so every public field is
 * non-null on any instance.
 */
public final class IbanSummaryBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Cast to MaterialButton in bind, like cancelButton, so these two ids must hold MaterialButton
     * views.
     */
    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialButton cancelButton;

    /**
     * Declared as Button, so any Button subclass at this id binds, including a MaterialButton.
     */
    @NonNull
    public final Button closeButton;

    @NonNull
    public final MaterialCardView summaryCard;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView titleText;

    /**
     * Same field name as in the details and form bindings, but bound here from
     * IbanIds.summaryAmountText.
     */
    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView ibanText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView noteText;

    /**
     * Positional and unchecked; five parameters share the type TextView and two share
     * MaterialButton, so swapped arguments in bind would still compile.
     */
    private IbanSummaryBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton confirmButton,
            @NonNull MaterialButton cancelButton,
            @NonNull Button closeButton,
            @NonNull MaterialCardView summaryCard,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView titleText,
            @NonNull TextView amountText,
            @NonNull TextView ibanText,
            @NonNull TextView nameText,
            @NonNull TextView noteText
    ) {
        this.rootLayout = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.summaryCard = summaryCard;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.amountText = amountText;
        this.ibanText = ibanText;
        this.nameText = nameText;
        this.noteText = noteText;
    }

    /**
     * Satisfies ViewBinding with the ConstraintLayout type that bind casts the root to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Lookups go through ViewBindings.findChildViewById, which searches below rootView and not
     * rootView itself; a view of the wrong type at an id throws ClassCastException at its cast.
     */
    @NonNull
    public static IbanSummaryBinding2 bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that on a null result it still names the view
        // being sought when control reaches the throw.
        int id = IbanIds.confirmButton;
        MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            // The field is cancelButton but the id is summaryCancelButton; titleText, amountText
            // and noteText below likewise bind summary-prefixed ids.
            id = IbanIds.summaryCancelButton;
            MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = IbanIds.closeButton;
                Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    id = IbanIds.summaryCard;
                    MaterialCardView summaryCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                    if (summaryCard != null) {
                        // IbanIds.toolbar is also bound by the details, form and loading bindings,
                        // each within its own root.
                        id = IbanIds.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            id = IbanIds.summaryTitleText;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = IbanIds.summaryAmountText;
                                TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (amountText != null) {
                                    // ibanText and nameText use ids that match their field names,
                                    // unlike the summary-prefixed ids around them.
                                    id = IbanIds.ibanText;
                                    TextView ibanText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (ibanText != null) {
                                        id = IbanIds.nameText;
                                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (nameText != null) {
                                            id = IbanIds.summaryNoteText;
                                            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (noteText != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // root is cast to ConstraintLayout only here, after
                                                // the children are found.
                                                return new IbanSummaryBinding2(
                                                        (ConstraintLayout) rootView,
                                                        confirmButton,
                                                        cancelButton,
                                                        closeButton,
                                                        summaryCard,
                                                        toolbar,
                                                        titleText,
                                                        amountText,
                                                        ibanText,
                                                        nameText,
                                                        noteText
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
        // Worked case: if confirmButton is found but summaryCancelButton is not, id holds
        // IbanIds.summaryCancelButton and the message names it. getResourceName throws
        // Resources.NotFoundException instead if id names no resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
