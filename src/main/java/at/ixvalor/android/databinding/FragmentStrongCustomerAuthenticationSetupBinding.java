/*
 * Binds fragment_strong_customer_authentication_setup to typed fields for a MaterialToolbar, two
 * MaterialButtons and a BlockingOverlayLoadingView under a FrameLayout root. Both inflate
 * overloads end in bind. bind looks up toolbar, primary_button, secondary_button and
 * loading_overlay in that order and returns an instance only when all four exist. The toolbar and
 * loading_overlay ids are also used by the poll status binding, but each lookup searches only
 * below its own root, so the two layouts do not clash.
 */
package at.ixvalor.android.databinding;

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
 * Binds layout fragment_strong_customer_authentication_setup.
 */
public final class FragmentStrongCustomerAuthenticationSetupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * primaryButton and secondaryButton share a type, so the constructor and the bind call rely on
     * argument order, not the compiler, to keep them apart.
     */
    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final BlockingOverlayLoadingView loadingOverlay;

    private FragmentStrongCustomerAuthenticationSetupBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton, @NonNull BlockingOverlayLoadingView loadingOverlay) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.loadingOverlay = loadingOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStrongCustomerAuthenticationSetupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are dropped and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStrongCustomerAuthenticationSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root here, so the addView below is the only place where
        // the root joins the parent.
        View root = inflater.inflate(R.layout.fragment_strong_customer_authentication_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStrongCustomerAuthenticationSetupBinding bind(@NonNull View rootView) {
        int id;
        // If only loading_overlay were absent, the three earlier lookups would succeed and the
        // message would name loading_overlay.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.primary_button;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.loading_overlay;
            BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            // The argument order mirrors the field order; the root cast fails with
            // ClassCastException for a root that is not a FrameLayout.
            return new FragmentStrongCustomerAuthenticationSetupBinding((FrameLayout) rootView, toolbar, primaryButton, secondaryButton, loadingOverlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
