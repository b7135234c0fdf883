/*
 * Wraps an inflated view tree that has a ConstraintLayout root and three required buttons,
 * exposing the buttons as fields. inflate builds the tree from a layout resource and passes it to
 * bind. bind looks the buttons up by id in a fixed order. It then either returns a populated
 * instance or throws, naming the first id it could not find.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardButtonsBinding2 implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;
  @NonNull public final Button buttonFirst;
  @NonNull public final Button buttonSecond;
  @NonNull public final Button buttonThird;

  private DashboardButtonsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFirst, @NonNull Button buttonSecond, @NonNull Button buttonThird) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardButtonsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without adding the view, so the view is added
    // at most once, below.
    View root = inflater.inflate(at.ixvalor.android.feature.dashboard.StringResourceIds.dashboardButtons, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardButtonsBinding2 bind(@NonNull View rootView) {
    // Leaving the missingId block means the view with the current id was not found.
    int id;
    missingId: {
      id = at.ixvalor.android.feature.dashboard.ResourceIds.dashboardButtonFirst;
      // findChildViewById searches only the root's descendants, never the root itself, and returns
      // null when no view has the id. A found view of another class throws ClassCastException at
      // this assignment.
      Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.dashboardButtonSecond;
      Button buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = at.ixvalor.android.feature.dashboard.ResourceIds.dashboardButtonThird;
      Button buttonThird = ViewBindings.findChildViewById(rootView, id);
      if (buttonThird == null) {
        break missingId;
      }

      return new DashboardButtonsBinding2((ConstraintLayout) rootView, buttonFirst, buttonSecond,
          buttonThird);
    }
    // id still holds the lookup that failed. For example, if all three buttons are absent, the
    // message names the first button's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
