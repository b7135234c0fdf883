/*
 * View binding for a radio-button list item, built like the checkbox one. inflate attaches the
 * layout to the parent and bind resolves a card, image, radio button and title under it. The card,
 * image and title use the same IDs as the checkbox item, while the radio button has its own. A
 * missing child aborts binding with a NullPointerException naming the first ID that could not be
 * found.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.res.ids.LayoutIds;
import app.res.ids.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class holds the view binding for the Radio Button template.
 */
public final class ItemRadioBinding implements ViewBinding {

    /**
     * Holds the view passed to bind. When the binding comes from inflate, this is the parent
     * group.
     */
    @NonNull
    private final View root;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MaterialRadioButton radioButton;

    @NonNull
    public final TextView title;

    private ItemRadioBinding(@NonNull View root,
                             @NonNull MaterialCardView card,
                             @NonNull ImageView image,
                             @NonNull MaterialRadioButton radioButton,
                             @NonNull TextView title) {
        this.root = root;
        this.card = card;
        this.image = image;
        this.radioButton = radioButton;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater,
                                           @NonNull ViewGroup parent) {
        // The layout attaches to parent, so a null parent fails fast with the argument's name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a parent given, the inflated layout is added to it, so bind can look up the
        // children from parent.
        inflater.inflate(StringIds.stringIdB, parent);
        return ItemRadioBinding.bind(parent);
    }

    @NonNull
    public static ItemRadioBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is card, image, radio button, title. A break leaves id at the ID that
        // failed; for example, a missing radio button leaves id at layoutIdD.
        missingId:
        {
            id = LayoutIds.layoutIdB;
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = LayoutIds.layoutIdC;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = LayoutIds.layoutIdD;
            MaterialRadioButton radioButton = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = LayoutIds.layoutIdE;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                return new ItemRadioBinding(
                    rootView, card, image, radioButton, title);
            }
        }
        // This is only reached through a break. The resource name of the missing ID makes the
        // failure readable in logs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
