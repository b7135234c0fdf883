/*
 * Holds typed references to the views of the welcome layout so callers need no repeated id
 * lookups. Both inflate overloads produce the root view and hand it to bind, which finds each
 * required child by id in a fixed order and builds the binding in one constructor call. A lookup
 * that returns null stops bind at once with a NullPointerException naming that id, so a binding
 * object exists only when every listed view was found. The fields are final and are set once, in
 * the constructor.
 */
package at.ixvalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds layout fragment_welcome. The root ConstraintLayout is exposed twice, as getRoot and contentLayout.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAccount;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialCardView cvCheckBalance;

  @NonNull
  public final MaterialCardView cvPscOnline;

  @NonNull
  public final MaterialCardView cvStoreLocator;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView label2;

  @NonNull
  public final MaterialToolbar tbMain;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAccount,
      @NonNull MaterialButton btnRegister, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialCardView cvCheckBalance, @NonNull MaterialCardView cvPscOnline,
      @NonNull MaterialCardView cvStoreLocator, @NonNull Group group, @NonNull TextView label2,
      @NonNull MaterialToolbar tbMain) {
    this.rootView = rootView;
    this.btnAccount = btnAccount;
    this.btnRegister = btnRegister;
    this.contentLayout = contentLayout;
    this.cvCheckBalance = cvCheckBalance;
    this.cvPscOnline = cvPscOnline;
    this.cvStoreLocator = cvStoreLocator;
    this.group = group;
    this.label2 = label2;
    this.tbMain = tbMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // layout attributes wait until whoever adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters; when
    // attachToParent is true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each step sets id before its lookup, so at a break id still holds the view that was not
    // found. Example: if btn_account and btn_register exist but cv_check_balance does not, the
    // block is left with id = R.id.cv_check_balance, and the two later cards, the group, label2
    // and tb_main are never searched.
    missingId: {
      id = R.id.btn_account;
      MaterialButton btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.btn_register;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // The root itself carries content_layout, so it is cast rather than looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cv_check_balance;
      MaterialCardView cvCheckBalance = ViewBindings.findChildViewById(rootView, id);
      if (cvCheckBalance == null) {
        break missingId;
      }

      id = R.id.cv_psc_online;
      MaterialCardView cvPscOnline = ViewBindings.findChildViewById(rootView, id);
      if (cvPscOnline == null) {
        break missingId;
      }

      id = R.id.cv_store_locator;
      MaterialCardView cvStoreLocator = ViewBindings.findChildViewById(rootView, id);
      if (cvStoreLocator == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tb_main;
      MaterialToolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; this cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, btnAccount, btnRegister,
          contentLayout, cvCheckBalance, cvPscOnline, cvStoreLocator, group, label2, tbMain);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
