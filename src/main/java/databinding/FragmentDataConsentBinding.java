/*
 * Binds the data consent layout. inflate creates it and passes the root to bind, which resolves
 * the toolbar, the left and right buttons and a blocking loading overlay and keeps them in final
 * fields. bind checks the four ids in that order and throws a NullPointerException naming the
 * first one it cannot find, so a binding never holds a missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

/**
 * Binds layout fragment_data_consent.
 */
public final class FragmentDataConsentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialButton leftButton;

    @NonNull
    public final MaterialButton rightButton;

    /**
     * Overlay view from the core UI components. bind only checks that a view with this id exists.
     */
    @NonNull
    public final BlockingOverlayLoadingView viewLoadingBlocking;

    private FragmentDataConsentBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull MaterialButton leftButton, @NonNull MaterialButton rightButton, @NonNull BlockingOverlayLoadingView viewLoadingBlocking) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.viewLoadingBlocking = viewLoadingBlocking;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDataConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the root itself if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDataConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false. Adding to parent afterwards means bind works on the layout's
        // own root either way.
        View root = inflater.inflate(R.layout.fragment_data_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDataConsentBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the failure path can name it.
        int id;
        missingId: {
            // The toolbar is checked first. If it is absent, the three later lookups are skipped.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.left_button;
            MaterialButton leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.right_button;
            MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.view_loading_blocking;
            BlockingOverlayLoadingView viewLoadingBlocking = ViewBindings.findChildViewById(rootView, id);
            if (viewLoadingBlocking == null) {
                break missingId;
            }

            // All four views exist here. The root must be a FrameLayout for the cast.
            return new FragmentDataConsentBinding((FrameLayout) rootView, toolbar, leftButton, rightButton, viewLoadingBlocking);
        }
        // The thrown message is "Missing required view with ID: " followed by the resource name of
        // the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
