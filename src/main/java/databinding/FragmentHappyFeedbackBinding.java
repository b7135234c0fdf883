/*
 * Binds a LinearLayout-rooted layout taken from LayoutResources.fragment_happy_feedback, exposing
 * its toolbar and the rate-app text as final fields. inflate builds the tree and passes its root
 * to bind. bind looks up tb_main and then tv_rate_app, throwing with the name of the first one it
 * cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentHappyFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar tbMain;

  @NonNull
  public final TextView tvRateApp;

  private FragmentHappyFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar tbMain, @NonNull TextView tvRateApp) {
    this.rootView = rootView;
    this.tbMain = tbMain;
    this.tvRateApp = tvRateApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHappyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHappyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from LayoutResources while bind looks views up by R.id, so the layout
    // named here must declare both tb_main and tv_rate_app.
    View root = inflater.inflate(LayoutResources.fragment_happy_feedback, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHappyFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tb_main;
      MaterialToolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.tv_rate_app;
      TextView tvRateApp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateApp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // both children were found.
      return new FragmentHappyFeedbackBinding((LinearLayout) rootView, tbMain, tvRateApp);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
