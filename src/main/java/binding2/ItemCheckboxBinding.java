/*
 * View binding for a checkbox list item. inflate attaches the layout to the given parent, then
 * bind searches that parent for four required children by ID and wraps them, with the root, in a
 * holder whose fields callers use directly. bind looks the IDs up in a fixed order and stops at
 * the first one it cannot find. It then throws a NullPointerException naming that view's resource,
 * so a partial binding is never returned.
 */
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

    /**
     * This is whatever view bind received. After inflate it is the parent group, not the inflated
     * layout on its own.
     */
    @NonNull
    private final View root;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    private ItemCheckboxBinding(@NonNull View root,
                                @NonNull MaterialCheckBox checkBox,
                                @NonNull MaterialCardView card,
                                @NonNull ImageView ivIcon,
                                @NonNull TextView tvTitle) {
        this.root = root;
        this.checkBox = checkBox;
        this.card = card;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        // The layout is attached to parent, so a null parent is rejected up front with the
        // argument's name instead of failing later inside bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a non-null parent attaches the layout to it, which is why the children
        // are then searched for starting from parent.
        inflater.inflate(StringIds.stringIdA, parent);
        return ItemCheckboxBinding.bind(parent);
    }

    @NonNull
    public static ItemCheckboxBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path while id
        // still holds the ID that was not found. For example, if the card is absent, id is
        // layoutIdB when the message is built.
        missingId:
        {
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
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = LayoutIds.layoutIdE;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            // Only when the last lookup also succeeds is the binding built. A null here falls out
            // of the block with id set to layoutIdE.
            if (tvTitle != null) {
                return new ItemCheckboxBinding(
                    rootView, checkBox, card, ivIcon, tvTitle);
            }
        }
        // This is reached only after a null lookup. getResourceName turns the numeric ID into a
        // readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
