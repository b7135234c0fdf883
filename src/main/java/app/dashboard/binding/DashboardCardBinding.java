/*
 * Binds a card layout whose root is a MaterialCardView and collects a constraint barrier, a close
 * button, an icon and two text views. There is no inflate method here, so the caller must already
 * hold the inflated card and pass it to bind. The content card field and the root are the same
 * view object.
 */
package app.dashboard.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import at.ixvalor.android.feature.dashboard.ResourceIds;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The machine generated binding for the dashboard card layout.
 */
public final class DashboardCardBinding
        implements ViewBinding {
    @NonNull
    private final MaterialCardView rootCard;

    @NonNull
    public final Barrier barrier;
    @NonNull
    public final MaterialCardView contentCard;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    private DashboardCardBinding(@NonNull MaterialCardView rootCard,
           @NonNull Barrier barrier,
           @NonNull MaterialCardView contentCard,
           @NonNull ImageButton closeButton,
           @NonNull ImageView iconView,
           @NonNull TextView titleView,
           @NonNull TextView subtitleView) {
        this.rootCard = rootCard;
        this.barrier = barrier;
        this.contentCard = contentCard;
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Lookups run in this order: barrier, close button, icon, title, subtitle. The first null ends
     * the chain, and the exception names that id. Casting rootView to MaterialCardView throws
     * ClassCastException if the root is some other view type.
     */
    @NonNull
    public static DashboardCardBinding bind(@NonNull View rootView) {
        int id = ResourceIds.barrier;
        Barrier barrier = ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            // The content card is the root itself, not a child found by lookup, so contentCard and
            // getRoot refer to the same card. The cast happens only after the barrier is found.
            MaterialCardView contentCard = (MaterialCardView) rootView;
            id = ResourceIds.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = ResourceIds.iconView;
                ImageView iconView = ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = ResourceIds.titleView;
                    TextView titleView = ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        id = ResourceIds.subtitleView;
                        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleView != null) {
                            return new DashboardCardBinding((MaterialCardView) rootView, barrier, contentCard, closeButton, iconView, titleView, subtitleView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed integer id into its package:type/entry name, so the
        // message can be read by a person.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootCard;
    }
}
