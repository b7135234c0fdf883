/*
 * Binds the dashboardActionCardPair layout, whose root must itself be a PscDashboardActionCard;
 * there are no child lookups. inflate creates the layout unattached, optionally adds it to parent,
 * and binds the new root. bind rejects null, casts the root and stores the same instance in both
 * fields, exactly as for the single card.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.ixvalor.android.core.ui.components.PscDashboardActionCard;

import res.CardContentLayouts;

/**
 * Binding whose root is a dashboard action card.
 */
public final class DashboardActionCardPairBinding implements ViewBinding {
  /**
   * Same object as actionCard, returned from getRoot with its specific type.
   */
  @NonNull
  private final PscDashboardActionCard rootView;

  @NonNull
  public final PscDashboardActionCard actionCard;

  private DashboardActionCardPairBinding(@NonNull PscDashboardActionCard rootView,
      @NonNull PscDashboardActionCard actionCard) {
    this.rootView = rootView;
    this.actionCard = actionCard;
  }

  @Override
  @NonNull
  public PscDashboardActionCard getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardActionCardPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the card root, not parent.
    View root = inflater.inflate(CardContentLayouts.dashboardActionCardPair, parent, false);
    // With attachToParent true, parent must be non-null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardActionCardPairBinding bind(@NonNull View rootView) {
    // Needed because the cast below lets null through; this turns it into a named exception
    // instead of a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a PscDashboardActionCard, this cast throws ClassCastException.
    PscDashboardActionCard actionCard = (PscDashboardActionCard) rootView;
    return new DashboardActionCardPairBinding((PscDashboardActionCard) rootView, actionCard);
  }
}
