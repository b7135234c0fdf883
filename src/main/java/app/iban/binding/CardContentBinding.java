/*
 * Holds typed references into a card layout whose root is a MaterialCardView with one
 * PscCardContentView beneath it. inflate builds the view tree from IbanLayouts.cardContentLayout
 * and hands it to bind. bind looks up the content view and throws a NullPointerException naming
 * the missing id, so any binding it returns holds both views non-null.
 */
package app.iban.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.PscCardContentView;
import at.ixvalor.android.feature.iban.IbanIds;
import at.ixvalor.android.feature.iban.IbanLayouts;

import com.google.android.material.card.MaterialCardView;

/** View binding for the card content layout. */
public final class CardContentBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootCard;
  @NonNull public final PscCardContentView contentView;

  private CardContentBinding(@NonNull MaterialCardView rootCard,
      @NonNull PscCardContentView contentView) {
    this.rootCard=rootCard;
    this.contentView=contentView;
  }

  @NonNull
  @Override public MaterialCardView getRoot() {
    return rootCard;
  }

  /**
   * Inflates with attachToParent false so parent only supplies layout params, then adds the view
   * itself when asked; parent must be non-null whenever attachToParent is true, since addView is
   * called on it.
   */
  @NonNull
  public static CardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    int layoutId=IbanLayouts.cardContentLayout;
    View root=inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentBinding bind(@NonNull View root) {
    int id;
    PscCardContentView contentView=(PscCardContentView) ViewBindings.findChildViewById(root, IbanIds.contentView);
    if (contentView == null) {
      id=IbanIds.contentView;
      // The id is turned into its resource name so the exception message names the view, not just
      // a number.
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // root itself must be a MaterialCardView, or this cast throws ClassCastException after the
    // content view was already found.
    return new CardContentBinding((MaterialCardView) root, contentView);
  }
}
