/*
 * Binds a card layout whose root is a MaterialCardView holding a LinearLayoutCompat container.
 * inflate creates the layout as a separate root, adds it to parent only when asked, and hands that
 * root to bind. bind finds the container by id and then casts the root to the card type, so both a
 * missing container and a root of another type make it fail.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import res.CardContentLayouts;
import res.Ids;

/**
 * Card holding a LinearLayoutCompat container.
 */
public final class CardContainerBinding implements ViewBinding {
  /**
   * Typed as the card, so getRoot returns a MaterialCardView without a cast at the call site.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayoutCompat container;

  private CardContainerBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root rather than parent; a
    // non-null parent still supplies layout parameters for it.
    View root = inflater.inflate(CardContentLayouts.cardContainer, parent, false);
    // When attachToParent is true parent must be non-null because addView is called on it; when
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContainerBinding bind(@NonNull View rootView) {
    int id;
    // A missing container breaks out to the error path, which reports Ids.itemContainer by name.
    missingId: {
      id = Ids.itemContainer;
      LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root type raises ClassCastException here,
      // after the container lookup has succeeded.
      return new CardContainerBinding((MaterialCardView) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
