/*
 * Binds a LinearLayout holding three buttons, for cancel, happy and unhappy. inflate inflates the
 * threeButton layout, optionally adds it to parent, and binds it. bind looks up the buttons by
 * their R.id ids in order and throws a NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.R;

public final class ThreeButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnHappy;

  @NonNull
  public final Button btnUnhappy;

  private ThreeButtonBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnHappy, @NonNull Button btnUnhappy) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnHappy = btnHappy;
    this.btnUnhappy = btnUnhappy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching. When attachToParent is true, parent must be non-null,
   * or addView throws.
   */
  @NonNull
  public static ThreeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.threeButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById is generic, so the Button type is inferred with no explicit cast. A view
      // of another class under btn_cancel still throws ClassCastException at this assignment.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_happy;
      Button btnHappy = ViewBindings.findChildViewById(rootView, id);
      if (btnHappy == null) {
        break missingId;
      }

      id = R.id.btn_unhappy;
      Button btnUnhappy = ViewBindings.findChildViewById(rootView, id);
      if (btnUnhappy == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all three buttons were found.
      return new ThreeButtonBinding((LinearLayout) rootView, btnCancel, btnHappy, btnUnhappy);
    }
    // id holds the first button id that was not found. getResourceName turns it into the resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
