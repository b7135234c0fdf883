/*
 * Wraps an icon and a label that are inflated straight into a given parent. inflate adds the
 * layout's views to the parent and then binds against the parent itself. The binding's root is
 * therefore that parent rather than a view of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.LayoutResources;

public final class IconTextItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    private IconTextItemBinding(@NonNull View rootView, @NonNull ImageView icon,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message parent, because inflating into a parent is the
        // only mode this class offers.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflates directly into the parent and binds against it.
        inflater.inflate(LayoutResources.icon_text_item, parent);
        // Binding against parent makes getRoot return parent itself, and the item_icon and
        // item_label lookups search the children of parent.
        return bind(parent);
    }

    @NonNull
    public static IconTextItemBinding bind(@NonNull View rootView) {
        int id = ViewIds.item_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = ViewIds.item_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                return new IconTextItemBinding(rootView, icon, label);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
