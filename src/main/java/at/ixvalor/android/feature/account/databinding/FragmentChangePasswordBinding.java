/*
 * Keeps typed references to three TextInputLayout and TextInputEditText pairs, a PscDisclaimerView
 * and a MaterialButton under a LinearLayout root. Inflation produces the root and hands it to
 * bind, which finds the eight children in order and builds the binding only if all of them exist.
 * The first failed lookup ends bind with a NullPointerException carrying that view's resource
 * name, so callers never get a binding with a missing field.
 */
package at.ixvalor.android.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.ixvalor.android.core.ui.components.PscDisclaimerView;
import at.ixvalor.android.feature.account.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_change_password (change password (ChangePasswordFragment)).
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own id, separately from etPasswordCurrent; bind fails if either of the two is
   * absent.
   */
  @NonNull
  public final TextInputLayout tiPasswordCurrent;

  @NonNull
  public final TextInputEditText etPasswordCurrent;

  @NonNull
  public final TextInputLayout tiPasswordNew;

  @NonNull
  public final TextInputEditText etPasswordNew;

  @NonNull
  public final TextInputLayout tiPasswordConfirm;

  @NonNull
  public final TextInputEditText etPasswordConfirm;

  @NonNull
  public final PscDisclaimerView disclaimerView;

  @NonNull
  public final MaterialButton btnChangePassword;

  /**
   * Private; only bind calls it, after every argument was checked non-null.
   */
  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout tiPasswordCurrent,
      @NonNull TextInputEditText etPasswordCurrent,
      @NonNull TextInputLayout tiPasswordNew,
      @NonNull TextInputEditText etPasswordNew,
      @NonNull TextInputLayout tiPasswordConfirm,
      @NonNull TextInputEditText etPasswordConfirm,
      @NonNull PscDisclaimerView disclaimerView,
      @NonNull MaterialButton btnChangePassword) {
    this.rootView = rootView;
    this.tiPasswordCurrent = tiPasswordCurrent;
    this.etPasswordCurrent = etPasswordCurrent;
    this.tiPasswordNew = tiPasswordNew;
    this.etPasswordNew = etPasswordNew;
    this.tiPasswordConfirm = tiPasswordConfirm;
    this.etPasswordConfirm = etPasswordConfirm;
    this.disclaimerView = disclaimerView;
    this.btnChangePassword = btnChangePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-built layout parameters until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only lends layout parameters; attachToParent
    // true then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the break reports the right view. Example: if
    // ti_password_new is present but et_password_new is not, id ends as R.id.et_password_new, the
    // two confirm views, the disclaimer and the button are skipped, and the message names
    // et_password_new.
    missingId: {
      id = R.id.ti_password_current;
      TextInputLayout tiPasswordCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tiPasswordCurrent == null) {
        break missingId;
      }
      id = R.id.et_password_current;
      TextInputEditText etPasswordCurrent = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordCurrent == null) {
        break missingId;
      }
      id = R.id.ti_password_new;
      TextInputLayout tiPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (tiPasswordNew == null) {
        break missingId;
      }
      id = R.id.et_password_new;
      TextInputEditText etPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordNew == null) {
        break missingId;
      }
      id = R.id.ti_password_confirm;
      TextInputLayout tiPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tiPasswordConfirm == null) {
        break missingId;
      }
      id = R.id.et_password_confirm;
      TextInputEditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }
      id = R.id.disclaimer_view;
      PscDisclaimerView disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }
      id = R.id.btn_change_password;
      MaterialButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeed; the cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, tiPasswordCurrent, etPasswordCurrent, tiPasswordNew, etPasswordNew, tiPasswordConfirm, etPasswordConfirm, disclaimerView, btnChangePassword);
    }
    // Runs only after a break; the numeric id becomes its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
