/*
 * Binds one intro page, either by inflating R.layout.intro_page first or by wrapping a given root.
 * It exposes fields for a dots paging indicator, an image, a disclaimer view and three text views.
 * inflate passes the new root to bind, which resolves the six children by id in a fixed order.
 * bind throws on the first missing child and builds the binding only when all six exist.
 */
package app.iban.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.DotsPagingProgress;
import at.ixvalor.android.core.ui.components.PscDisclaimerView;
import at.ixvalor.android.feature.iban.R;

public final class IntroPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DotsPagingProgress pagingProgress;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final PscDisclaimerView disclaimer;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView infoText;

  private IntroPageBinding(@NonNull ConstraintLayout root, @NonNull DotsPagingProgress pagingProgress,
      @NonNull ImageView image, @NonNull TextView titleText, @NonNull PscDisclaimerView disclaimer,
      @NonNull TextView amountText, @NonNull TextView infoText) {
    this.root = root;
    this.pagingProgress = pagingProgress;
    this.image = image;
    this.titleText = titleText;
    this.disclaimer = disclaimer;
    this.amountText = amountText;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflating with false returns the page's own root rather than parent, and bind then casts it to
   * ConstraintLayout. parent still supplies the layout parameters.
   */
  @NonNull
  public static IntroPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.intro_page, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it. The
    // view is attached before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroPageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.introPagingProgress;
      DotsPagingProgress pagingProgress = ViewBindings.findChildViewById(rootView, id);
      if (pagingProgress == null) {
        break missingId;
      }

      id = R.id.introImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.introTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The disclaimer must be a PscDisclaimerView. A view of another type under this id throws
      // ClassCastException on assignment instead of the missing-id error.
      id = R.id.introDisclaimer;
      PscDisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.introAmountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.introInfoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // All six children have been found, so the root cast is the only remaining step that can
      // fail.
      return new IntroPageBinding((ConstraintLayout) rootView, pagingProgress, image, titleText,
          disclaimer, amountText, infoText);
    }
    // id is the missing child's id, and getResourceName gives its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
