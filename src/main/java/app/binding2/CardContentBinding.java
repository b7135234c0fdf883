/*
 * Binds a card layout whose root is a MaterialCardView wrapping a PscCardContentView child.
 * inflate creates the layout unattached, adds it to parent only when attachToParent is set, and
 * passes the new root to bind. bind casts the root first and then looks up the child by id,
 * throwing a NullPointerException naming that id when it is not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.PscCardContentView;

import com.google.android.material.card.MaterialCardView;

import res.CardContentLayouts;
import res.Ids;

/**
 * Card wrapping a card content view.
 */
public final class CardContentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same instance as rootView, exposed as a public field under its own name.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final PscCardContentView contentView;

  private CardContentBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
      @NonNull PscCardContentView contentView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the card itself and parent only contributes layout
    // parameters.
    View root = inflater.inflate(CardContentLayouts.cardContent, parent, false);
    // addView is called on parent here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of the wrong type fails with ClassCastException
    // before the child is checked.
    MaterialCardView cardView = (MaterialCardView) rootView;
    int id;
    missingId: {
      id = Ids.cardContentView;
      PscCardContentView contentView = (PscCardContentView) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The card is passed twice, making rootView and cardView the same object.
      return new CardContentBinding(cardView, cardView, contentView);
    }
    // Reached only when Ids.cardContentView is not found under the card; the message gives that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
