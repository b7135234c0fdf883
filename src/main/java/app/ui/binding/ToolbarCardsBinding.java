/*
 * Binds a ConstraintLayout-rooted screen with a toolbar, two buttons, three cards, a group, eight
 * icons and eight labels. bind is the only factory, and the caller must already have inflated the
 * root. bind looks up twenty-three views by id in a fixed order and takes contentLayout straight
 * from the root instead of by id. It either returns the full binding or throws, naming the first
 * id found missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import at.ixvalor.android.ViewIds;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarCardsBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as contentLayout, because bind casts the one root
     * for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    /**
     * Not a child view: bind sets this from the root itself, so it never fails as missing.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final MaterialCardView thirdCard;

    /**
     * A ConstraintLayout Group that changes the visibility of the views it references together.
     * The layout decides which views those are.
     */
    @NonNull
    public final Group group;

    /**
     * The numbers icon1 to icon8 follow the lookup order. icon3 is found under ViewIds.iconImage,
     * while the other seven use the cardsIcon ids.
     */
    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final ImageView icon5;

    @NonNull
    public final ImageView icon6;

    @NonNull
    public final ImageView icon7;

    @NonNull
    public final ImageView icon8;

    /**
     * This is the appcompat Toolbar. If the view under ViewIds.toolbar is of another class, the
     * cast in bind throws ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The labels follow the same numbering as the icons and are looked up last, after the toolbar,
     * in order from label1 to label8.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final TextView label7;

    @NonNull
    public final TextView label8;

    /**
     * Arguments are matched by position in field order. Swapping two of the same type, such as two
     * ImageViews or two TextViews, still compiles but binds the wrong view to a field.
     */
    private ToolbarCardsBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
            @NonNull Button secondButton, @NonNull ConstraintLayout contentLayout,
            @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
            @NonNull MaterialCardView thirdCard, @NonNull Group group, @NonNull ImageView icon1,
            @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
            @NonNull ImageView icon5, @NonNull ImageView icon6, @NonNull ImageView icon7,
            @NonNull ImageView icon8, @NonNull Toolbar toolbar, @NonNull TextView label1,
            @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
            @NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7,
            @NonNull TextView label8) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.contentLayout = contentLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.group = group;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.toolbar = toolbar;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Every lookup is followed by its own null check before the next id is tried, so one absent
     * view stops the whole bind at that point.
     */
    @NonNull
    public static ToolbarCardsBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first required view that is missing.
        missingId: {
            // The two buttons are looked up first, so a missing button is reported before any card
            // or icon is checked.
            id = ViewIds.cardsFirstButton;
            Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ViewIds.cardsSecondButton;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // This step does no lookup and does not change id, so it cannot cause a missing-id
            // report. A root that is not a ConstraintLayout fails here with ClassCastException,
            // after the button lookups and before any card lookup.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The three cards come next in order from first to third. Each is cast to
            // MaterialCardView, so a plain CardView under one of these ids fails with
            // ClassCastException.
            id = ViewIds.firstCard;
            MaterialCardView firstCard =
                    (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = ViewIds.secondCard;
            MaterialCardView secondCard =
                    (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = ViewIds.thirdCard;
            MaterialCardView thirdCard =
                    (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (thirdCard == null) {
                break missingId;
            }

            id = ViewIds.cardsGroup;
            Group group = (Group) ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = ViewIds.cardsIcon1;
            ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = ViewIds.cardsIcon2;
            ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            // ViewIds.iconImage is the same id that DialogButtonsBinding binds as imageView. Here
            // it fills icon3.
            id = ViewIds.iconImage;
            ImageView icon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = ViewIds.cardsIcon4;
            ImageView icon4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }

            id = ViewIds.cardsIcon5;
            ImageView icon5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon5 == null) {
                break missingId;
            }

            id = ViewIds.cardsIcon6;
            ImageView icon6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon6 == null) {
                break missingId;
            }

            id = ViewIds.cardsIcon7;
            ImageView icon7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon7 == null) {
                break missingId;
            }

            id = ViewIds.cardsIcon8;
            ImageView icon8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon8 == null) {
                break missingId;
            }

            // The toolbar sits between the eighth icon and the first label in the lookup order. If
            // it is missing, no label is checked.
            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.cardsLabel1;
            TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = ViewIds.cardsLabel2;
            TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = ViewIds.cardsLabel3;
            TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = ViewIds.cardsLabel4;
            TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = ViewIds.cardsLabel5;
            TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = ViewIds.cardsLabel6;
            TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            id = ViewIds.cardsLabel7;
            TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }

            id = ViewIds.cardsLabel8;
            TextView label8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label8 == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups succeeded. rootView is cast a second time
            // here, to the same object already held as contentLayout.
            return new ToolbarCardsBinding((ConstraintLayout) rootView, firstButton, secondButton,
                    contentLayout, firstCard, secondCard, thirdCard, group, icon1, icon2, icon3,
                    icon4, icon5, icon6, icon7, icon8, toolbar, label1, label2, label3, label4,
                    label5, label6, label7, label8);
        }
        // Example: both buttons, all three cards, the group and icons one to five are found but
        // icon6 is missing. id then holds ViewIds.cardsIcon6 and that name is reported, while
        // icon7, icon8, the toolbar and all labels are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
