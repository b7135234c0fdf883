/*
 * Binds a card layout whose root is a MaterialCardView holding a single content view. inflate
 * creates the layout from LayoutResources.card_content, optionally adds it to a parent and hands
 * the result to bind. bind looks up the content view by ID and throws with its resource name when
 * it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.core.ui.components.PscCardContentView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardContentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final PscCardContentView contentView;

  private CardContentBinding(@NonNull MaterialCardView rootView,
      @NonNull PscCardContentView contentView) {
    this.rootView = rootView;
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
    // Inflating with attachToParent false still lets the parent supply layout parameters, while
    // attaching is done by addView below. A true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(LayoutResources.card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.content_view;
      PscCardContentView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a
      // MaterialCardView.
      return new CardContentBinding((MaterialCardView) rootView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
