/*
 * Binds fragment_scan2_pay_scanner: a CameraX PreviewView and a ProgressBar under a FrameLayout
 * root. The inflate overloads create the tree and pass it to bind. bind finds view_finder and then
 * progress_bar, and builds the binding only if both are present.
 */
package at.ixvalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.R;

/**
 * Binds the Scan2Pay scanner (layout fragment_scan2_pay_scanner): camera preview and progress bar.
 */
public final class FragmentScan2PayScannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A PreviewView shows frames only once a camera Preview use case is connected to its surface
     * provider; binding the view alone displays nothing.
     */
    @NonNull
    public final PreviewView viewFinder;

    @NonNull
    public final ProgressBar progressBar;

    private FragmentScan2PayScannerBinding(@NonNull FrameLayout rootView, @NonNull PreviewView viewFinder,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.viewFinder = viewFinder;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScan2PayScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScan2PayScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id comes from LayoutResources rather than R.layout, while the child ids below
        // come from R.id.
        View root = inflater.inflate(LayoutResources.fragment_scan2_pay_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScan2PayScannerBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search, so the message after a break names the view that
        // was not found, for example progress_bar when only the camera preview was found.
        missingId: {
            id = R.id.view_finder;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a FrameLayout.
            return new FragmentScan2PayScannerBinding((FrameLayout) rootView, viewFinder, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
