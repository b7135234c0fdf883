/*
 * Turns the fragment_kyc_add_scan_reference view tree into an object holding typed references to
 * its status text and progress bar. Both inflate overloads end in bind, and bind can also be
 * called on a tree that is already inflated. bind resolves each child by id in a fixed order and
 * builds the object only when all are found, so every public field is set once and is non-null.
 */
package at.ixvalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

/**
 * Binds the add scan reference screen (layout fragment_kyc_add_scan_reference): status text and progress bar.
 */
public final class FragmentKycAddScanReferenceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so bind is the only route to an instance and its checks cannot be skipped.
     */
    private FragmentKycAddScanReferenceBinding(@NonNull FrameLayout rootView, @NonNull TextView statusView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.statusView = statusView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKycAddScanReferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKycAddScanReferenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies the root's layout parameters, but attaching is left to the addView
        // below so it happens only on request.
        View root = inflater.inflate(R.layout.fragment_kyc_add_scan_reference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKycAddScanReferenceBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id on the first view not found. With status_view present and progress_bar
        // absent, the message names progress_bar.
        missingId: {
            id = R.id.status_view;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new FragmentKycAddScanReferenceBinding((FrameLayout) rootView, statusView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
