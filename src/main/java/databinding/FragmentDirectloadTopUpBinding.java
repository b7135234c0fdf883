/*
 * Binds the add-money teaser layout, which holds one card. inflate creates the layout and bind
 * finds that card by id. If the card is absent, bind throws a NullPointerException naming its id
 * instead of returning a binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Binds layout fragment_calmefen_top_up: the teaser card of the add-money screen (direct load and
 * PIN shop).
 */
public final class FragmentDirectloadTopUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view this binding exposes.
   */
  @NonNull
  public final MaterialCardView cvCalmefenTopUp;

  private FragmentDirectloadTopUpBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvCalmefenTopUp) {
    this.rootView = rootView;
    this.cvCalmefenTopUp = cvCalmefenTopUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectloadTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectloadTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout file is fragment_calmefen_top_up, not named after this class. It is inflated
    // unattached and added to parent only when asked.
    View root = inflater.inflate(R.layout.fragment_calmefen_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectloadTopUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_calmefen_top_up;
      MaterialCardView cvCalmefenTopUp = ViewBindings.findChildViewById(rootView, id);
      if (cvCalmefenTopUp == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new FragmentDirectloadTopUpBinding((FrameLayout) rootView, cvCalmefenTopUp);
    }
    // Only one lookup exists, so id here is always the card's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
