/*
 * Binds the one button of a LinearLayout root: bind finds it and fails with the view's resource
 * name when it is absent, and both inflate overloads end in bind.
 */
package at.ixvalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binds layout fragment_change_tax_id_web: only the views the code uses.
 */
public final class FragmentChangeTaxIdWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnChange;

  /**
   * Private, so instances come only from bind, after btnChange was found.
   */
  private FragmentChangeTaxIdWebBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnChange) {
    this.rootView = rootView;
    this.btnChange = btnChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeTaxIdWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeTaxIdWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here because addView below attaches the root; parent, when given,
    // only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_change_tax_id_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeTaxIdWebBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Assigned before the lookup so the message below can name this id if it is absent.
      id = R.id.btn_change;
      MaterialButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentChangeTaxIdWebBinding((LinearLayout) rootView, btnChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
