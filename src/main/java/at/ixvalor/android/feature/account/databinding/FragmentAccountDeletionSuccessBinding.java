/*
 * Wraps a layout whose LinearLayout root holds one required StatusView. Inflation hands the root
 * to bind, which either finds that child by id and returns the binding or throws a
 * NullPointerException naming status_view.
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
import at.ixvalor.android.core.ui.status.StatusView;
import at.ixvalor.android.feature.account.R;

/**
 * Binding of fragment_account_deletion_success (account deleted status (AccountDeletionSuccessFragment)).
 */
public final class FragmentAccountDeletionSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusView statusView;

  private FragmentAccountDeletionSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDeletionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDeletionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when asked, so parent may be null
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_deletion_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDeletionSuccessBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only path through the break is a missing status_view, whose full
    // resource name then goes into the message.
    missingId: {
      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentAccountDeletionSuccessBinding((LinearLayout) rootView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
