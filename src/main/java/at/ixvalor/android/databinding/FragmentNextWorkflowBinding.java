/*
 * Wraps fragment_next_workflow as an object with a StatusView and a loading ProgressBar under a
 * FrameLayout root. The inflate overloads create the tree and pass it to bind. bind finds
 * sv_status and then pb_loading, and builds the binding only when both exist.
 */
package at.ixvalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;
import at.ixvalor.android.core.ui.status.StatusView;

/**
 * Binds the next workflow step screen (layout fragment_next_workflow): status view and progress bar.
 */
public final class FragmentNextWorkflowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final StatusView svStatus;

    @NonNull
    public final ProgressBar pbLoading;

    /**
     * Private: instances come only from bind, after both lookups succeed.
     */
    private FragmentNextWorkflowBinding(@NonNull FrameLayout rootView, @NonNull StatusView svStatus,
            @NonNull ProgressBar pbLoading) {
        this.rootView = rootView;
        this.svStatus = svStatus;
        this.pbLoading = pbLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNextWorkflowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNextWorkflowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind runs on a free-standing tree; addView then attaches
        // it only if requested.
        View root = inflater.inflate(R.layout.fragment_next_workflow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNextWorkflowBinding bind(@NonNull View rootView) {
        int id;
        // If sv_status is absent, the break fires before pb_loading is looked up, so the message
        // names the first gap in the order.
        missingId: {
            id = R.id.sv_status;
            StatusView svStatus = ViewBindings.findChildViewById(rootView, id);
            if (svStatus == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated or supplied root is not a FrameLayout.
            return new FragmentNextWorkflowBinding((FrameLayout) rootView, svStatus, pbLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
