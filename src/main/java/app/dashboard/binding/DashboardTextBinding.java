/*
 * Inflates and binds a layout whose root is a single TextView, so the root and the textView field
 * are the same object. inflate can add the new view to a parent if asked; bind only wraps a view
 * the caller already holds.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import at.ixvalor.android.feature.dashboard.StringResourceIds;

/**
 * The machine generated binding for the dashboard text layout.
 */
public final class DashboardTextBinding
        implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private DashboardTextBinding(@NonNull TextView rootView,
           @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static DashboardTextBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent,
           boolean attachToParent) {
        // Inflating with attach set to false returns the TextView itself, so bind can cast it. The
        // view is added to parent afterwards, and only when attachToParent is true.
        View root = inflater.inflate(StringResourceIds.dashboardText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // This cast throws ClassCastException if the given root is not a TextView.
        TextView textView = (TextView) rootView;
        return new DashboardTextBinding((TextView) rootView, textView);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
