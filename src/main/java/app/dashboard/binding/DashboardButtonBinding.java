/*
 * Inflates the dashboard button layout directly into a parent the caller supplies, then finds its
 * button and text view and holds them in final fields. Call inflate first when the layout is not
 * yet in the view tree, because bind only searches under the view it is given and throws if either
 * child is missing.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.feature.dashboard.ResourceIds;
import at.ixvalor.android.feature.dashboard.StringResourceIds;

/**
 * The machine generated binding for the dashboard button layout.
 */
public final class DashboardButtonBinding
        implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Button button;
    @NonNull
    public final TextView textView;

    private DashboardButtonBinding(@NonNull View rootView,
           @NonNull Button button,
           @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.textView = textView;
    }

    /**
     * The two-argument inflate with a non-null parent attaches the new views to that parent. So
     * the parent itself becomes this binding's root, and getRoot returns the parent rather than
     * the inflated layout.
     */
    @NonNull
    public static DashboardButtonBinding inflate(@NonNull LayoutInflater inflater,
           @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(StringResourceIds.dashboardButton, parent);
        return bind(parent);
    }

    @NonNull
    public static DashboardButtonBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the view being searched for, so after a null result the
        // error names the missing view. For example, if the button is found but the text view is
        // not, the message reports itemText.
        int id = ResourceIds.itemButton;
        Button button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = ResourceIds.itemText;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                return new DashboardButtonBinding(rootView, button, textView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
