/*
 * Binds the dashboard list layout from a ConstraintLayout root that is already inflated,
 * collecting a card, a group, an image, a progress bar, a list, a refresh layout, a toolbar and a
 * message text. The lookups form a nested chain in a fixed order. The binding is built only when
 * all eight views are found; otherwise a NullPointerException names the first missing id. Several
 * of its resource ids are the same ones the fragment binding looks up.
 */
package app.dashboard.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import at.ixvalor.android.core.ui.components.PscSwipeRefreshLayout;
import at.ixvalor.android.feature.dashboard.ResourceIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The machine generated binding for the dashboard list layout.
 */
public final class DashboardListBinding
        implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Filled from the secondCard id rather than an id specific to the list, so this field holds
     * whatever view carries that id in the list layout.
     */
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final Group group;
    /**
     * Looked up by listImage, whereas the fragment binding finds its image by imageView.
     */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final PscSwipeRefreshLayout refreshLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Filled from the messageView id, so this field is whatever view carries that id in the
     * layout.
     */
    @NonNull
    public final TextView textView;

    private DashboardListBinding(@NonNull ConstraintLayout rootLayout,
           @NonNull MaterialCardView cardView,
           @NonNull Group group,
           @NonNull ImageView imageView,
           @NonNull ProgressBar progressBar,
           @NonNull RecyclerView recyclerView,
           @NonNull PscSwipeRefreshLayout refreshLayout,
           @NonNull MaterialToolbar toolbar,
           @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.group = group;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.textView = textView;
    }

    /**
     * On the failure path, suppose the card, group and image are present but the progress bar is
     * not. When the chain stops, id is progressBar, and the message ends with that resource's
     * name. The root is cast to ConstraintLayout only after all eight lookups succeed.
     */
    @NonNull
    public static DashboardListBinding bind(@NonNull View rootView) {
        int id = ResourceIds.secondCard;
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = ResourceIds.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group != null) {
                id = ResourceIds.listImage;
                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = ResourceIds.progressBar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = ResourceIds.recyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = ResourceIds.refreshLayout;
                            PscSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                            if (refreshLayout != null) {
                                id = ResourceIds.toolbar;
                                MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = ResourceIds.messageView;
                                    TextView textView = ViewBindings.findChildViewById(rootView, id);
                                    if (textView != null) {
                                        return new DashboardListBinding((ConstraintLayout) rootView, cardView, group, imageView, progressBar, recyclerView, refreshLayout, toolbar, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
