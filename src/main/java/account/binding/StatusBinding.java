/*
 * Wraps a ConstraintLayout root that must contain a single StatusView with the
 * AccountViewIds.statusView ID. bind finds that view and builds the binding, or throws
 * NullPointerException naming the ID if it is absent.
 */
package account.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.core.ui.status.StatusView;
import at.ixvalor.android.feature.account.AccountViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final StatusView statusView;

    private StatusBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull StatusView statusView
    ) {
        this.rootView = rootView;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Looks up the required status view; throws if it is missing.
    @NonNull
    public static StatusBinding bind(@NonNull View rootView) {
        int id;
        id = AccountViewIds.statusView;
        StatusView statusView = (StatusView) ViewBindings.findChildViewById(rootView, id);
        if (statusView != null) {

            // The cast of rootView to ConstraintLayout happens only after the status view was
            // found, so a wrong root type surfaces as ClassCastException here.
            return new StatusBinding(
                    (ConstraintLayout) rootView,
                    statusView
            );
        }
        // There is only one lookup, so id here is always the statusView ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
