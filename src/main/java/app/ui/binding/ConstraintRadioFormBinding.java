/*
 * Collects the nineteen required children of a ConstraintLayout form into public final fields: one
 * barrier, three MaterialButtons, a card, a group, two images, five radio buttons, a radio group,
 * a scroll view and four texts. bind is the only way to build an instance. It runs the lookups in
 * a fixed order, nesting each one inside the previous success, and calls the private constructor
 * only after all nineteen return non-null. When any lookup fails, control drops out of every
 * nested block to a single throw that names the view that was missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import at.ixvalor.android.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintRadioFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper view rather than visible content; bind still requires it like any
     * other child.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton tertiaryButton;

    @NonNull
    public final MaterialCardView cardView;

    /**
     * A ConstraintLayout helper that acts on the views it references; bind requires it but does
     * not check which views it references.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final RadioButton radioOne;

    @NonNull
    public final RadioButton radioTwo;

    @NonNull
    public final RadioButton radioThree;

    @NonNull
    public final RadioButton radioFour;

    @NonNull
    public final RadioButton radioFive;

    /**
     * Bound separately from the five radio buttons; bind does not check how they are nested inside
     * it.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView footerText;

    private ConstraintRadioFormBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
            @NonNull MaterialButton tertiaryButton, @NonNull MaterialCardView cardView,
            @NonNull Group group, @NonNull ImageView iconView, @NonNull ImageView logoView,
            @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo,
            @NonNull RadioButton radioThree, @NonNull RadioButton radioFour,
            @NonNull RadioButton radioFive, @NonNull RadioGroup radioGroup,
            @NonNull ScrollView scrollView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView bodyText,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.cardView = cardView;
        this.group = group;
        this.iconView = iconView;
        this.logoView = logoView;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioFive = radioFive;
        this.radioGroup = radioGroup;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintRadioFormBinding bind(@NonNull View rootView) {
        // Each step stores its id before the lookup, so id always names the view whose lookup ran
        // last. For example, if the barrier, primaryButton and secondaryButton are found but
        // tertiaryButton is not, control leaves the nesting with id still set to
        // ViewIds.tertiaryButton, and the message names that resource. The barrier is the first
        // view looked up, so it is the one reported when several views are missing.
        int id = ViewIds.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            // The primary button uses a form-specific id, while the secondary and tertiary buttons
            // below use the generic secondaryButton and tertiaryButton ids.
            id = ViewIds.radioFormPrimaryButton;
            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton != null) {
                id = ViewIds.secondaryButton;
                MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (secondaryButton != null) {
                    id = ViewIds.tertiaryButton;
                    MaterialButton tertiaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (tertiaryButton != null) {
                        // Each cast assumes the view under that id has the declared type; a
                        // different type throws ClassCastException instead of the missing-view
                        // exception.
                        id = ViewIds.radioFormCard;
                        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                        if (cardView != null) {
                            id = ViewIds.group;
                            Group group = (Group) ViewBindings.findChildViewById(rootView, id);
                            if (group != null) {
                                id = ViewIds.iconImage;
                                ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (iconView != null) {
                                    id = ViewIds.logoImage;
                                    ImageView logoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (logoView != null) {
                                        // The five radio buttons are fetched one by one in numeric
                                        // order, and each must exist; bind does not require them
                                        // to be inside radioGroup.
                                        id = ViewIds.radioOne;
                                        RadioButton radioOne = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                        if (radioOne != null) {
                                            id = ViewIds.radioTwo;
                                            RadioButton radioTwo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                            if (radioTwo != null) {
                                                id = ViewIds.radioThree;
                                                RadioButton radioThree = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                if (radioThree != null) {
                                                    id = ViewIds.radioFour;
                                                    RadioButton radioFour = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                    if (radioFour != null) {
                                                        id = ViewIds.radioFive;
                                                        RadioButton radioFive = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                        if (radioFive != null) {
                                                            id = ViewIds.radioGroup;
                                                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                                            if (radioGroup != null) {
                                                                id = ViewIds.radioFormScroll;
                                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                if (scrollView != null) {
                                                                    // The four texts use form-specific ids, so they
                                                                    // cannot pick up views bound by generic title or
                                                                    // subtitle ids.
                                                                    id = ViewIds.radioFormTitle;
                                                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (titleText != null) {
                                                                        id = ViewIds.radioFormSubtitle;
                                                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (subtitleText != null) {
                                                                            id = ViewIds.radioFormBody;
                                                                            TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (bodyText != null) {
                                                                                id = ViewIds.radioFormFooter;
                                                                                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (footerText != null) {
                                                                                    // Arguments are positional, and many share a type:
                                                                                    // three MaterialButtons, two ImageViews, five
                                                                                    // RadioButtons and four TextViews. Swapping two of
                                                                                    // the same type still compiles and silently binds
                                                                                    // the wrong field, so the order must match the
                                                                                    // constructor's parameter list.
                                                                                    return new ConstraintRadioFormBinding((ConstraintLayout) rootView, barrier, primaryButton, secondaryButton, tertiaryButton, cardView, group, iconView, logoView, radioOne, radioTwo, radioThree, radioFour, radioFive, radioGroup, scrollView, titleText, subtitleText, bodyText, footerText);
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
        // Reached only when a lookup returned null; getResourceName turns the int id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
