/*
 * Wraps an icon with a title and subtitle text that are inflated straight into a given parent.
 * inflate requires a non-null parent, adds the layout's views to it and binds against the parent,
 * so getRoot returns that parent. bind looks up the three children in order and throws with the
 * resource name of the first one that is missing.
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

public final class ImageTextPairBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    private ImageTextPairBinding(@NonNull View rootView,
            @NonNull ImageView icon,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextPairBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // An explicit null check, so a null parent fails here with the message parent instead of
        // inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflates directly into the parent and binds against it.
        inflater.inflate(LayoutResources.image_text_pair, parent);
        return bind(parent);
    }

    @NonNull
    public static ImageTextPairBinding bind(@NonNull View rootView) {
        int id = ViewIds.pair_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = ViewIds.pair_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // The subtitle is read from the detail_text id, the same id
                // DisclaimerDetailsBinding uses for its notice text.
                id = ViewIds.detail_text;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    return new ImageTextPairBinding(rootView, icon, titleText, subtitleText);
                }
            }
        }
        // If pair_icon is found but pair_title is not, id still holds pair_title here, so that
        // name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
