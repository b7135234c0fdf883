/*
 * Binds a layout whose root view is itself the dashboard action card, so there are no child
 * lookups. inflate creates the layout unattached, adds it to parent only when asked, and passes
 * the root to bind. bind checks for null, casts the root and stores it in both fields.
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
public final class DashboardActionCardBinding implements ViewBinding {
  /**
   * Same object as actionCard; getRoot and the public field return one instance.
   */
  @NonNull
  private final PscDashboardActionCard rootView;

  @NonNull
  public final PscDashboardActionCard actionCard;

  private DashboardActionCardBinding(@NonNull PscDashboardActionCard rootView,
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
  public static DashboardActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card itself is returned rather than parent.
    View root = inflater.inflate(CardContentLayouts.dashboardActionCard, parent, false);
    // addView is called on parent, so this path requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardActionCardBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    PscDashboardActionCard actionCard = (PscDashboardActionCard) rootView;
    return new DashboardActionCardBinding((PscDashboardActionCard) rootView, actionCard);
  }
}
