/*
 * Binds a screen with a ConstraintLayout root to seventeen typed descendant views: a button, a
 * card, two divider views, an image, a scroll view, a toolbar and ten text views. The static bind
 * looks up each child by id in a fixed order, one nested null check per view. It calls the private
 * constructor only when every lookup succeeds, and the constructor stores the views in final
 * fields. The first child not found raises a NullPointerException naming its id, and getRoot
 * returns the root that bind received.
 */
package app.iban.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.feature.iban.IbanIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Created only through bind because the constructor is private, so every public field is non-null
 * on any instance a caller sees.
 */
public final class IbanFormBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button btnGetBarcode;

    @NonNull
    public final MaterialCardView infoCard;

    /**
     * Typed as plain View, and bind does not cast it, so any view type at this id binds.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final ImageView logoImage;

    /**
     * Like topDivider, uncast in bind, so the layout may use any view type for this divider.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    /**
     * Shares its field name with the amountText fields of the details and summary bindings, but
     * each is bound from a different id (formAmountText here).
     */
    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView linkText;

    /**
     * Positional and unchecked; ten parameters share the type TextView, so the compiler would not
     * catch two of them swapped in the call from bind.
     */
    private IbanFormBinding3(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btnGetBarcode,
            @NonNull MaterialCardView infoCard,
            @NonNull View topDivider,
            @NonNull ImageView logoImage,
            @NonNull View bottomDivider,
            @NonNull ScrollView scrollView,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView titleText,
            @NonNull TextView bodyText,
            @NonNull TextView captionText,
            @NonNull TextView labelText,
            @NonNull TextView valueText,
            @NonNull TextView amountText,
            @NonNull TextView feeText,
            @NonNull TextView totalText,
            @NonNull TextView noteText,
            @NonNull TextView linkText
    ) {
        // Stores the root as given; getRoot returns this same reference.
        this.rootLayout = rootView;
        this.btnGetBarcode = btnGetBarcode;
        this.infoCard = infoCard;
        this.topDivider = topDivider;
        this.logoImage = logoImage;
        this.bottomDivider = bottomDivider;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.amountText = amountText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.noteText = noteText;
        this.linkText = linkText;
    }

    /**
     * Satisfies ViewBinding with a ConstraintLayout return type, matching the cast bind applies to
     * the root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches below rootView and never
     * matches rootView itself. A found view of the wrong type throws ClassCastException at its
     * cast rather than reaching the throw at the end.
     */
    @NonNull
    public static IbanFormBinding3 bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that on a null result it still holds the id
        // being sought when control reaches the throw.
        int id = IbanIds.btnGetBarcode;
        Button btnGetBarcode = (Button) ViewBindings.findChildViewById(rootView, id);
        // Each successful check nests the next lookup; the first null skips all later lookups and
        // falls through to the throw.
        if (btnGetBarcode != null) {
            id = IbanIds.infoCard;
            MaterialCardView infoCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (infoCard != null) {
                id = IbanIds.topDivider;
                // No cast here, so this lookup can only fail by returning null.
                View topDivider = ViewBindings.findChildViewById(rootView, id);
                if (topDivider != null) {
                    id = IbanIds.logoImage;
                    ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (logoImage != null) {
                        id = IbanIds.bottomDivider;
                        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                        if (bottomDivider != null) {
                            // Same id constant as the details binding uses for its scroll view;
                            // each binding resolves it only within its own root.
                            id = IbanIds.scrollView;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                            if (scrollView != null) {
                                // IbanIds.toolbar is shared with the details, loading and summary
                                // bindings.
                                id = IbanIds.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    // The field is titleText but the id is formTitleText; the same
                                    // prefixing applies to labelText, amountText, feeText and
                                    // noteText below, so renaming a field does not change the id
                                    // it binds.
                                    id = IbanIds.formTitleText;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = IbanIds.bodyText;
                                        TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (bodyText != null) {
                                            // captionText and bodyText use ids that match their
                                            // field names, unlike the form-prefixed ids around
                                            // them.
                                            id = IbanIds.captionText;
                                            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (captionText != null) {
                                                id = IbanIds.formLabelText;
                                                TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (labelText != null) {
                                                    id = IbanIds.valueText;
                                                    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (valueText != null) {
                                                        id = IbanIds.formAmountText;
                                                        TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (amountText != null) {
                                                            id = IbanIds.formFeeText;
                                                            TextView feeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (feeText != null) {
                                                                id = IbanIds.totalText;
                                                                TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (totalText != null) {
                                                                    id = IbanIds.formNoteText;
                                                                    TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (noteText != null) {
                                                                        id = IbanIds.linkText;
                                                                        TextView linkText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        // Last of the seventeen checks; a new view needs a
                                                                        // nesting level here, a constructor parameter and an
                                                                        // argument, all in matching order.
                                                                        if (linkText != null) {
                                                                            // The root cast runs only after every child is
                                                                            // found, so a root that is not a ConstraintLayout
                                                                            // throws ClassCastException only at this point.
                                                                            return new IbanFormBinding3(
                                                                                    (ConstraintLayout) rootView,
                                                                                    btnGetBarcode,
                                                                                    infoCard,
                                                                                    topDivider,
                                                                                    logoImage,
                                                                                    bottomDivider,
                                                                                    scrollView,
                                                                                    toolbar,
                                                                                    titleText,
                                                                                    bodyText,
                                                                                    captionText,
                                                                                    labelText,
                                                                                    valueText,
                                                                                    amountText,
                                                                                    feeText,
                                                                                    totalText,
                                                                                    noteText,
                                                                                    linkText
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
        // Worked case: if btnGetBarcode is found but infoCard is not, id still holds
        // IbanIds.infoCard and the message is the prefix plus its resource name. getResourceName
        // throws Resources.NotFoundException instead if id names no resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
