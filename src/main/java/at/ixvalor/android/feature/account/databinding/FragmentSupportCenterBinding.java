/*
 * Binds the support-center layout, holding its LinearLayout root and three cards as final fields.
 * inflate always passes through bind, which looks the cards up in order and builds the holder only
 * if all three exist; otherwise it throws naming the first missing id.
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
import at.ixvalor.android.feature.account.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of fragment_support_center (support center (SupportCenterFragment)).
 */
public final class FragmentSupportCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvFaq;

  @NonNull
  public final MaterialCardView cvFeedback;

  @NonNull
  public final MaterialCardView cvImprint;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentSupportCenterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvFaq,
      @NonNull MaterialCardView cvFeedback,
      @NonNull MaterialCardView cvImprint) {
    this.rootView = rootView;
    this.cvFaq = cvFaq;
    this.cvFeedback = cvFeedback;
    this.cvImprint = cvImprint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; adding the root to a container is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_support_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportCenterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leads to an error about the
    // right view. For example, a missing cv_feedback stops the search before cv_imprint.
    missingId: {
      id = R.id.cv_faq;
      MaterialCardView cvFaq = ViewBindings.findChildViewById(rootView, id);
      if (cvFaq == null) {
        break missingId;
      }
      id = R.id.cv_feedback;
      MaterialCardView cvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (cvFeedback == null) {
        break missingId;
      }
      id = R.id.cv_imprint;
      MaterialCardView cvImprint = ViewBindings.findChildViewById(rootView, id);
      if (cvImprint == null) {
        break missingId;
      }
      // Casting to LinearLayout fails with ClassCastException if the layout root is another type.
      return new FragmentSupportCenterBinding((LinearLayout) rootView, cvFaq, cvFeedback, cvImprint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
