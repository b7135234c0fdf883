/*
 * Binds the dashboard content layout: a ConstraintLayout holding a card, a progress bar, a list, a
 * toolbar and a status view. bind must be given a root that is already inflated. It checks each
 * child in a fixed order and throws on the first one missing, so it never returns a partly filled
 * binding.
 */
package app.dashboard.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import at.ixvalor.android.core.ui.status.StatusView;
import at.ixvalor.android.feature.dashboard.ResourceIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The machine generated binding for the dashboard content layout.
 */
public final class DashboardContentBinding
        implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final StatusView statusView;

    private DashboardContentBinding(@NonNull ConstraintLayout rootLayout,
           @NonNull MaterialCardView cardView,
           @NonNull ProgressBar progressBar,
           @NonNull RecyclerView recyclerView,
           @NonNull MaterialToolbar toolbar,
           @NonNull StatusView statusView) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.statusView = statusView;
    }

    @NonNull
    public static DashboardContentBinding bind(@NonNull View rootView) {
        // The card field is found by the dashboardCard id and the list by dashboardList, so field
        // names and resource names differ. If either side is renamed, the other must be changed to
        // match.
        int id = ResourceIds.dashboardCard;
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = ResourceIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = ResourceIds.dashboardList;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ResourceIds.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = ResourceIds.statusView;
                        StatusView statusView = ViewBindings.findChildViewById(rootView, id);
                        if (statusView != null) {
                            // The root is cast to ConstraintLayout only after all five children
                            // are found, so a root of another type throws ClassCastException here
                            // and not earlier.
                            return new DashboardContentBinding((ConstraintLayout) rootView, cardView, progressBar, recyclerView, toolbar, statusView);
                        }
                    }
                }
            }
        }
        // id still holds the id of the failed lookup. For example, if progressBar is found but
        // dashboardList is not, the message names dashboardList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
