/*
 * Wraps an inflated card layout so that its five child views can be reached as typed, non-null
 * fields. inflate builds the view from the layout resource and hands it to bind. bind casts the
 * root to a card and looks up each child by id in a fixed order. It then either builds the binding
 * or throws, naming the first id it could not find.
 */
package viewbinding.pinshop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.feature.pinshop.PinShopLayouts;
import at.ixvalor.android.feature.pinshop.PinShopViewIds;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of its layout; {@link #bind(View)} throws if a required view is missing.
 */
public final class CardBinding implements ViewBinding {

  /**
   * Same object as root, because bind passes the cast root view for both.
   */
  @NonNull public final MaterialCardView card;

  @NonNull public final ImageView imageEnd;

  @NonNull public final ImageView imageStart;

  @NonNull private final MaterialCardView root;

  @NonNull public final TextView textBottom;

  @NonNull public final TextView textMiddle;

  @NonNull public final TextView textTop;

  /**
   * Private, so instances come only from bind, and through it from inflate; arguments go straight
   * into the fields with no checks.
   */
  private CardBinding(@NonNull MaterialCardView root, @NonNull MaterialCardView card,
      @NonNull ImageView imageStart, @NonNull ImageView imageEnd, @NonNull TextView textTop,
      @NonNull TextView textMiddle, @NonNull TextView textBottom) {
    this.root = root;
    this.card = card;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.textTop = textTop;
    this.textMiddle = textMiddle;
    this.textBottom = textBottom;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view yet; when attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(PinShopLayouts.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any lookup if the layout's top view is not a
    // MaterialCardView.
    MaterialCardView card = (MaterialCardView) rootView;

    int id;
    // Each lookup stores its id first, so a break leaves id naming the absent view. If both
    // cardImageStart and cardTextTop are missing, only cardImageStart is reported, because it is
    // checked first.
    missingId:
    {
      id = PinShopViewIds.cardImageStart;
      ImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = PinShopViewIds.cardImageEnd;
      ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = PinShopViewIds.cardTextTop;
      TextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      id = PinShopViewIds.cardTextMiddle;
      TextView textMiddle = ViewBindings.findChildViewById(rootView, id);
      if (textMiddle == null) {
        break missingId;
      }

      id = PinShopViewIds.cardTextBottom;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      return new CardBinding(card, card, imageStart, imageEnd, textTop,
          textMiddle, textBottom);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
