/*
 * Binds the main dashboard fragment layout by collecting twelve child views from a
 * ConstraintLayout root that is already inflated, and stores them in public final fields. bind
 * searches for them one after another in a nested chain and builds the binding only when every one
 * is present. The first missing child ends the search with an exception that names its resource.
 * The root is kept private and exposed through getRoot.
 */
package app.dashboard.binding;

import android.view.View;
import android.widget.Button;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The machine generated binding for the dashboard fragment layout.
 */
public final class DashboardFragmentBinding
        implements ViewBinding {
    /**
     * Callers reach the root only through getRoot, while they read the child views directly from
     * the public fields.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button actionButton;
    @NonNull
    public final MaterialCardView firstCard;
    @NonNull
    public final MaterialCardView secondCard;
    /**
     * inputField and inputLayout are bound by two separate lookups, each with its own id, so both
     * ids must be present in the layout.
     */
    @NonNull
    public final TextInputEditText inputField;
    /**
     * A ConstraintLayout Group controls the visibility of the views it references, so setting
     * visibility on it changes all of those views together.
     */
    @NonNull
    public final Group group;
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
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView messageView;

    private DashboardFragmentBinding(@NonNull ConstraintLayout rootLayout,
           @NonNull Button actionButton,
           @NonNull MaterialCardView firstCard,
           @NonNull MaterialCardView secondCard,
           @NonNull TextInputEditText inputField,
           @NonNull Group group,
           @NonNull ImageView imageView,
           @NonNull ProgressBar progressBar,
           @NonNull RecyclerView recyclerView,
           @NonNull PscSwipeRefreshLayout refreshLayout,
           @NonNull MaterialToolbar toolbar,
           @NonNull TextInputLayout inputLayout,
           @NonNull TextView messageView) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.inputField = inputField;
        this.group = group;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.inputLayout = inputLayout;
        this.messageView = messageView;
    }

    /**
     * The nesting fixes the lookup order: action button, first card, second card, input field,
     * group, image, progress bar, list, refresh layout, toolbar, input layout, message view. Only
     * the first missing view is reported, so a layout missing both the toolbar and the message
     * view reports only the toolbar.
     */
    @NonNull
    public static DashboardFragmentBinding bind(@NonNull View rootView) {
        int id = ResourceIds.actionButton;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ResourceIds.firstCard;
            MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard != null) {
                id = ResourceIds.secondCard;
                MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
                if (secondCard != null) {
                    id = ResourceIds.inputField;
                    TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
                    if (inputField != null) {
                        id = ResourceIds.group;
                        Group group = ViewBindings.findChildViewById(rootView, id);
                        if (group != null) {
                            id = ResourceIds.imageView;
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
                                                id = ResourceIds.inputLayout;
                                                TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (inputLayout != null) {
                                                    id = ResourceIds.messageView;
                                                    TextView messageView = ViewBindings.findChildViewById(rootView, id);
                                                    if (messageView != null) {
                                                        // Each argument is non-null here because every
                                                        // enclosing branch checked it. Casting the root to
                                                        // ConstraintLayout throws ClassCastException if the
                                                        // root is another type.
                                                        return new DashboardFragmentBinding((ConstraintLayout) rootView, actionButton, firstCard, secondCard, inputField, group, imageView, progressBar, recyclerView, refreshLayout, toolbar, inputLayout, messageView);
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
        // id is reassigned just before each lookup, so here it holds the id that returned null.
        // getResourceName turns that id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
