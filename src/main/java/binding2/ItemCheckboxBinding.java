package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.res.ids.LayoutIds;
import app.res.ids.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class holds the view binding for the Checkbox template.
 */
public final class ItemCheckboxBinding implements ViewBinding {

    @NonNull
    private final View root;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    private ItemCheckboxBinding(@NonNull View root,
                                @NonNull MaterialCheckBox checkBox,
                                @NonNull MaterialCardView card,
                                @NonNull ImageView image,
                                @NonNull TextView title) {
        this.root = root;
        this.checkBox = checkBox;
        this.card = card;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent is rejected here with a named
        // exception.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is attached to parent, so parent becomes the binding's root and is the view
        // searched in bind.
        inflater.inflate(StringIds.stringIdA, parent);
        return ItemCheckboxBinding.bind(parent);
    }

    @NonNull
    public static ItemCheckboxBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress. After a break it names the first view
        // that came back null.
        int id;
        missingId:
        {
            // Lookups run in a fixed order, and the first null result stops the search.
            id = LayoutIds.layoutIdA;
            MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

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

            id = LayoutIds.layoutIdE;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                return new ItemCheckboxBinding(
                    rootView, checkBox, card, image, title);
            }
        }
        // This is reached only when a lookup returned null. The message carries that ID's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
