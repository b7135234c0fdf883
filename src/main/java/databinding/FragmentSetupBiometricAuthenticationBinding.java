/*
 * Binds the FrameLayout-rooted biometric setup layout, exposing its toolbar, switch and two
 * buttons as final fields. inflate builds the tree from
 * R.layout.fragment_setup_biometric_authentication and passes the root to bind. bind resolves
 * toolbar, switch_view, btn_activate and btn_skip in that order. It either returns a binding with
 * all four set or throws a NullPointerException naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

/**
 * Binds layout fragment_setup_biometric_authentication.
 */
public final class FragmentSetupBiometricAuthenticationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * MaterialSwitch keeps its checked state itself; callers read and change it through isChecked
     * and setChecked, and the binding never touches it.
     */
    @NonNull
    public final MaterialSwitch switchView;

    @NonNull
    public final MaterialButton btnActivate;

    /**
     * Its own field, unrelated to the btnSkip of other bindings even where those share the
     * btn_skip id name, because each lookup is scoped to this root.
     */
    @NonNull
    public final MaterialButton btnSkip;

    private FragmentSetupBiometricAuthenticationBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull MaterialSwitch switchView, @NonNull MaterialButton btnActivate, @NonNull MaterialButton btnSkip) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.switchView = switchView;
        this.btnActivate = btnActivate;
        this.btnSkip = btnSkip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetupBiometricAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetupBiometricAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned root is the layout's own root, which bind
        // casts to FrameLayout.
        View root = inflater.inflate(R.layout.fragment_setup_biometric_authentication, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetupBiometricAuthenticationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup covers only the root's descendants, so a matching id on the root view
            // itself is not found.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.switch_view;
            MaterialSwitch switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = R.id.btn_activate;
            MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
            if (btnActivate == null) {
                break missingId;
            }

            id = R.id.btn_skip;
            MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            // Reached only when all four lookups returned a view; the cast throws
            // ClassCastException if the root is not a FrameLayout.
            return new FragmentSetupBiometricAuthenticationBinding((FrameLayout) rootView, toolbar, switchView, btnActivate, btnSkip);
        }
        // id still holds the failed lookup, so the message names exactly that missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
