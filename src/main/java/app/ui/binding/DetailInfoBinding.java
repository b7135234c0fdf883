/*
 * Binds a detail info layout: bind resolves seven child views by id under the given root, from a
 * barrier and a group through three icons to title and subtitle text, and returns them as public
 * final fields. The root is kept as a plain View and not cast, so any root type is accepted.
 * Lookups run in a fixed order, and the first missing view stops the search and raises an error
 * naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.ViewIds;

/**
 * getRoot returns the exact view passed to bind, and instances come only from bind because the
 * constructor is private.
 */
public final class DetailInfoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private DetailInfoBinding(@NonNull View rootView, @NonNull Barrier barrier,
            @NonNull Group group, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
            @NonNull ImageView iconThree, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.group = group;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before looking it up. If, say, the third icon is absent, id
        // still holds ViewIds.thirdIcon at the break, so the message names that resource, and the
        // later views are never searched.
        missingId: {
            id = ViewIds.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIds.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = ViewIds.firstIcon;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            // The second icon is taken from ViewIds.icon, not from an id named after its position.
            id = ViewIds.icon;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = ViewIds.thirdIcon;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = ViewIds.detailTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new DetailInfoBinding(rootView, barrier, group, iconOne, iconTwo, iconThree,
                    titleText, subtitleText);
        }
        // This is reached only through a break, so id is always the one that failed; the
        // NullPointerException carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
