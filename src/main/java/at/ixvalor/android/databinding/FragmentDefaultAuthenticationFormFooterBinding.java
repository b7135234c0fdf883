/*
 * Binds the forgot-password button of a LinearLayout root; both inflate overloads end in bind,
 * which either returns a binding holding the button or throws.
 */
package at.ixvalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

/**
 * Binds layout fragment_default_authentication_form_footer.
 */
public final class FragmentDefaultAuthenticationFormFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnForgotPassword;

    /**
     * Private, so a binding exists only after bind found the button.
     */
    private FragmentDefaultAuthenticationFormFooterBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnForgotPassword) {
        this.rootView = rootView;
        this.btnForgotPassword = btnForgotPassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDefaultAuthenticationFormFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller adds the root view and gives it layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDefaultAuthenticationFormFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so inflate does not attach; attachToParent with a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_default_authentication_form_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDefaultAuthenticationFormFooterBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out past the return, and id still holds the id
        // that was not found.
        missingId: {
            id = R.id.btn_forgot_password;
            MaterialButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnForgotPassword == null) {
                break missingId;
            }

            return new FragmentDefaultAuthenticationFormFooterBinding((LinearLayout) rootView, btnForgotPassword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Names the missing view by resource name, so a layout without btn_forgot_password fails
        // here rather than at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
