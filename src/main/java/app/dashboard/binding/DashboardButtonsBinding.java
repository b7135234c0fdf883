/*
 * Inflates the three-button dashboard layout, can attach it to a parent, and binds its three
 * buttons. The root must be a LinearLayout because bind casts it to one. Lookups run first,
 * second, then third, and the first missing button ends the chain with an exception that names it.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.feature.dashboard.ResourceIds;
import at.ixvalor.android.feature.dashboard.StringResourceIds;

/**
 * The machine generated binding for the dashboard buttons layout.
 */
public final class DashboardButtonsBinding
        implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;

    private DashboardButtonsBinding(@NonNull LinearLayout rootLayout,
           @NonNull Button firstButton,
           @NonNull Button secondButton,
           @NonNull Button thirdButton) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @NonNull
    public static DashboardButtonsBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent,
           boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, so it returns the inflated
        // layout itself while still using parent to create layout parameters. Attaching is then
        // done below, and only when attachToParent is true.
        View root = inflater.inflate(StringResourceIds.dashboardButtons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id before it searches, so id always names the button that was not found.
     * For example, with firstButton and secondButton present but thirdButton absent, the message
     * ends with the thirdButton resource name. The root is cast only after all three buttons are
     * found.
     */
    @NonNull
    public static DashboardButtonsBinding bind(@NonNull View rootView) {
        int id = ResourceIds.firstButton;
        Button firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = ResourceIds.secondButton;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = ResourceIds.thirdButton;
                Button thirdButton = ViewBindings.findChildViewById(rootView, id);
                if (thirdButton != null) {
                    return new DashboardButtonsBinding((LinearLayout) rootView, firstButton, secondButton, thirdButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same LinearLayout that bind received, typed as its concrete class.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
