/*
 * Binds a refreshable list made of an empty card, two tinted progress bars, a recycler and a swipe
 * refresh layout. inflate attaches the refresh list layout to a parent and binds against that
 * parent. bind can also be called on any view that already holds these children. Lookups run in a
 * fixed order and stop at the first missing id, which is named in the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.PscEmptyCard;
import at.ixvalor.android.core.ui.components.TintedProgressBar;

/**
 * The root is an untyped View, so no cast is done and the binding accepts whatever root it is
 * given.
 */
public final class RefreshListBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final PscEmptyCard emptyCard;

    @NonNull
    public final TintedProgressBar progressBar;

    @NonNull
    public final TintedProgressBar secondaryProgressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private RefreshListBinding(@NonNull View rootView, @NonNull PscEmptyCard emptyCard,
            @NonNull TintedProgressBar progressBar,
            @NonNull TintedProgressBar secondaryProgressBar,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyCard = emptyCard;
        this.progressBar = progressBar;
        this.secondaryProgressBar = secondaryProgressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
                                                           @NonNull ViewGroup parent) {
        // Since @NonNull is not enforced at run time, a null parent is rejected here with a
        // NullPointerException whose message is "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutResources.refreshList, parent);
        // Binding the parent rather than the inflated view means the children are searched beneath
        // parent, and getRoot later returns that same parent.
        return bind(parent);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.refreshEmptyCard;
            PscEmptyCard emptyCard = ViewBindings.findChildViewById(rootView, id);
            if (emptyCard == null) {
                break missingId;
            }

            id = ViewIds.progressBar;
            TintedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Both progress bars have the same type and are told apart only by ViewIds.progressBar
            // and ViewIds.secondaryProgressBar, so swapping the ids swaps the fields.
            id = ViewIds.secondaryProgressBar;
            TintedProgressBar secondaryProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (secondaryProgressBar == null) {
                break missingId;
            }

            id = ViewIds.refreshRecycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The swipe refresh layout is looked up last and as a descendant of the root, so after
            // inflate it is found beneath the parent rather than serving as the root.
            id = ViewIds.swipeRefresh;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new RefreshListBinding(rootView, emptyCard, progressBar, secondaryProgressBar,
                    recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
