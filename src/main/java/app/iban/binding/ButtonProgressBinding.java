/*
 * Binds the button_progress layout, which holds a MaterialButton and a DotsPagingProgress
 * indicator and is inflated straight into a parent the caller supplies. inflate attaches the
 * layout to that parent and then binds the parent, so the binding's root is the parent itself, not
 * a separate layout root.
 */
package app.iban.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.ui.components.DotsPagingProgress;
import at.ixvalor.android.feature.iban.IbanIds;
import at.ixvalor.android.feature.iban.IbanLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ButtonProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnBottomPagerBar;

  @NonNull
  public final DotsPagingProgress progressIndicator;

  private ButtonProgressBinding(@NonNull View rootView,
      @NonNull MaterialButton btnBottomPagerBar, @NonNull DotsPagingProgress progressIndicator) {
    this.rootView = rootView;
    this.btnBottomPagerBar = btnBottomPagerBar;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and it becomes the root the
    // lookups search, so null is rejected at once with an exception naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because bind searches from parent.
    inflater.inflate(IbanLayouts.button_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = IbanIds.progressButton;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = IbanIds.pagingProgress;
      DotsPagingProgress progressIndicator = (DotsPagingProgress) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // rootView is stored as a plain View without a cast, because here it is whatever parent was
      // passed to inflate.
      return new ButtonProgressBinding(rootView, button, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
