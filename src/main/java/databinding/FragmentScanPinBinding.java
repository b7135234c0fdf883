/*
 * Binds the FrameLayout-rooted PIN scanner layout, exposing the camera preview and the overlay as
 * final fields. inflate builds the tree from R.layout.fragment_scan_pin and passes the root to
 * bind. bind finds viewfinder and then overlay and throws with the name of the first id it misses.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

/**
 * Binds the PIN scanner (layout fragment_scan_pin): camera preview and the crop overlay drawn above it.
 */
public final class FragmentScanPinBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * CameraX view that shows frames only after a Preview use case has been given its surface
     * provider; the binding itself starts no camera.
     */
    @NonNull
    public final PreviewView viewfinder;

    /**
     * A SurfaceView renders into its own surface, so anything shown on it is drawn through its
     * SurfaceHolder rather than in onDraw.
     */
    @NonNull
    public final SurfaceView overlay;

    private FragmentScanPinBinding(@NonNull FrameLayout rootView, @NonNull PreviewView viewfinder,
            @NonNull SurfaceView overlay) {
        this.rootView = rootView;
        this.viewfinder = viewfinder;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scan_pin, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanPinBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.viewfinder;
            // Returns null instead of throwing when no descendant has this id, which sends control
            // to the error below.
            PreviewView viewfinder = ViewBindings.findChildViewById(rootView, id);
            if (viewfinder == null) {
                break missingId;
            }

            id = R.id.overlay;
            SurfaceView overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root and throws ClassCastException otherwise.
            return new FragmentScanPinBinding((FrameLayout) rootView, viewfinder, overlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
