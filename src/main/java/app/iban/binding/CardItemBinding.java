package app.iban.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.ixvalor.android.feature.iban.IbanIds;
import at.ixvalor.android.feature.iban.IbanLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * The root is itself a MaterialCardView, exposed both as rootView and as cvTopUpOption; both fields hold
 * the same object.
 */
public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvTopUpOption;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView tvTopUpOptionName;

  @NonNull
  public final TextView tvTopUpOptionDescription;

  @NonNull
  public final TextView tvFee;

  private CardItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cvTopUpOption,
      @NonNull FrameLayout container, @NonNull View divider, @NonNull ImageView ivLogo,
      @NonNull ImageView iconTwo, @NonNull TextView textFour, @NonNull TextView tvTopUpOptionName,
      @NonNull TextView tvTopUpOptionDescription, @NonNull TextView tvFee) {
    this.rootView = rootView;
    this.cvTopUpOption = cvTopUpOption;
    this.container = container;
    this.divider = divider;
    this.ivLogo = ivLogo;
    this.iconTwo = iconTwo;
    this.textFour = textFour;
    this.tvTopUpOptionName = tvTopUpOptionName;
    this.tvTopUpOptionDescription = tvTopUpOptionDescription;
    this.tvFee = tvFee;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so parent only supplies layout params; with attachToParent true,
   * parent must not be null or addView throws NullPointerException.
   */
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(IbanLayouts.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView, otherwise ClassCastException is thrown before any child
   * lookup. Seven children are then looked up in order, and the first null from ViewBindings.findChildViewById throws
   * NullPointerException with that id's resource name.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // cvTopUpOption is the root itself, not a child, so it needs no lookup and no null check.
      MaterialCardView cvTopUpOption = (MaterialCardView) rootView;

      id = IbanIds.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IbanIds.ivLogo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = IbanIds.iconTwo;
      ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = IbanIds.tvTopUpOptionName;
      TextView tvTopUpOptionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopUpOptionName == null) {
        break missingId;
      }

      id = IbanIds.tvFee;
      TextView tvFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = IbanIds.tvTopUpOptionDescription;
      TextView tvTopUpOptionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopUpOptionDescription == null) {
        break missingId;
      }

      id = IbanIds.textFour;
      TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = IbanIds.divider;
      // divider is kept as a plain View without a cast, so any view type with that id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The constructor takes textFour before tvTopUpOptionName, tvTopUpOptionDescription and tvFee, unlike the lookup
      // order.
      return new CardItemBinding((MaterialCardView) rootView, cvTopUpOption, container, divider, ivLogo,
          iconTwo, textFour, tvTopUpOptionName, tvTopUpOptionDescription, tvFee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
