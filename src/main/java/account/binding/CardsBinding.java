/*
 * Holds typed references to a ConstraintLayout root and its toolbar, two MaterialCardView cards
 * and two PscCardContentView children. The static bind method finds each child under a given root
 * and throws a NullPointerException naming the first one that is absent. Otherwise it hands all
 * five to the private constructor, so every field of a returned binding is set and never
 * reassigned.
 */
package account.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.PscCardContentView;
import at.ixvalor.android.feature.account.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class CardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardFirst;

  @NonNull
  public final MaterialCardView cardSecond;

  @NonNull
  public final PscCardContentView contentFirst;

  @NonNull
  public final PscCardContentView contentSecond;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind and its null checks are the only way to build an instance.
   */
  private CardsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardFirst,
      @NonNull MaterialCardView cardSecond, @NonNull PscCardContentView contentFirst,
      @NonNull PscCardContentView contentSecond, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.contentFirst = contentFirst;
    this.contentSecond = contentSecond;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order, not field order: if both contentFirst and toolbar are absent, the
    // error names contentFirst.
    missingId: {
      id = R.id.contentFirst;
      PscCardContentView contentFirst = ViewBindings.findChildViewById(rootView, id);
      if (contentFirst == null) {
        break missingId;
      }

      id = R.id.contentSecond;
      PscCardContentView contentSecond = ViewBindings.findChildViewById(rootView, id);
      if (contentSecond == null) {
        break missingId;
      }

      id = R.id.cardFirst;
      MaterialCardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.cardSecond;
      MaterialCardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a ConstraintLayout then fails
      // with ClassCastException instead of the missing-view error.
      return new CardsBinding((ConstraintLayout) rootView, cardFirst, cardSecond, contentFirst,
          contentSecond, toolbar);
    }
    // id still holds the id of the lookup that failed, so the name is that view's resource entry,
    // for example one ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
