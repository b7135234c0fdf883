/*
 * Gives typed access to a card layout: a ConstraintLayout root holding a MaterialCardView, a
 * RecyclerView and two TextViews. inflate builds the view tree from the
 * StringResourceIds.stringIdQ resource and passes it to bind, which looks up each child by its
 * ResourceIds constant and returns a holder. bind can also be called on a tree inflated elsewhere;
 * in both cases the private constructor sets every field once, and the fields never change after
 * that.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import at.ixvalor.android.feature.dashboard.ResourceIds;
import at.ixvalor.android.feature.dashboard.StringResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class CardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  private CardListBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView card,
      @NonNull RecyclerView recyclerView, @NonNull TextView summaryText,
      @NonNull TextView titleText) {
    this.root = root;
    this.card = card;
    this.recyclerView = recyclerView;
    this.summaryText = summaryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // without adding the view, so attaching is left to the next step and happens at most once.
    View root = inflater.inflate(StringResourceIds.stringIdQ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.resIdUpperG;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.resIdUpperC0;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.resIdR1;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ResourceIds.resIdT1;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CardListBinding((ConstraintLayout) rootView, card, recyclerView, summaryText,
          titleText);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // missing view. For example, if the card is found but the RecyclerView is not, id still holds
    // ResourceIds.resIdUpperC0 and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
