/*
 * Binds a layout whose ConstraintLayout root holds one TextView. It can either inflate
 * AccountLayoutIds.singleTextLayout and then bind it, or wrap a root that was already inflated.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.feature.account.AccountLayoutIds;
import at.ixvalor.android.feature.account.AccountViewIds;

public final class SingleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView textView;

  private SingleTextBinding(@NonNull ConstraintLayout root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attachToParent false, passing parent only so it can supply layout params.
   * Attaching, when asked for, is done by addView, so a true attachToParent needs a non-null
   * parent.
   */
  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AccountLayoutIds.singleTextLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    // The TextView is found under the subtitle ID, which TwoButtonLoadingBinding also uses for its
    // subtitle field.
    int id = AccountViewIds.subtitle;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    }
    return new SingleTextBinding((ConstraintLayout) rootView, textView);
  }
}
