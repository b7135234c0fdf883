/*
 * Wraps an already inflated view tree whose root is a LinearLayout and resolves thirteen required
 * child views into final public fields, so callers reach them without repeated lookups. The static
 * bind method is the only way to get an instance. It looks each view up in a fixed order, stops at
 * the first one absent and throws with that view's resource name, so a returned binding never
 * holds a null field. getRoot hands back the same root view that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.core.ui.components.PscCardContentView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class CardDetailsBinding implements ViewBinding {
  /**
   * The view given to bind, kept under its LinearLayout type; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final PscCardContentView cardContentFirst;

  @NonNull
  public final PscCardContentView cardContentSecond;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCardView cardFirst;

  @NonNull
  public final MaterialCardView cardSecond;

  /**
   * Set once at bind time. A ViewStub replaces itself in its parent when inflated, so after that
   * this field still points at the stub, which is no longer in the layout.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final BlockingOverlayLoadingView loadingOverlay;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   */
  private CardDetailsBinding(@NonNull LinearLayout rootLayout, @NonNull Button submitButton,
      @NonNull PscCardContentView cardContentFirst,
      @NonNull PscCardContentView cardContentSecond, @NonNull ConstraintLayout container,
      @NonNull MaterialCardView cardFirst, @NonNull MaterialCardView cardSecond,
      @NonNull ViewStub stub, @NonNull MaterialToolbar toolbar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView amountText, @NonNull TextView statusText,
      @NonNull BlockingOverlayLoadingView loadingOverlay) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.cardContentFirst = cardContentFirst;
    this.cardContentSecond = cardContentSecond;
    this.container = container;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.stub = stub;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.loadingOverlay = loadingOverlay;
  }

  /**
   * Narrows the return type to LinearLayout; the cast in bind ensures the object really is one.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Resolves views below rootView with ViewBindings.findChildViewById, which searches the root's
   * children and their subtrees rather than matching the root itself. Every view is required and
   * there is no partial result.
   */
  @NonNull
  public static CardDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id is reassigned just before each lookup, so when a break leaves the block it still holds
    // the id of the view that was not found. For example, if the toolbar is absent, id equals
    // ViewIds.toolbar and the seven views already found are simply dropped.
    missingId: {
      id = ViewIds.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.cardContentFirst;
      PscCardContentView cardContentFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardContentFirst == null) {
        break missingId;
      }

      id = ViewIds.cardContentSecond;
      PscCardContentView cardContentSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardContentSecond == null) {
        break missingId;
      }

      id = ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.cardFirst;
      MaterialCardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = ViewIds.cardSecond;
      MaterialCardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = ViewIds.stub;
      // The stub can only be found as a ViewStub while it is still in the tree, so binding a tree
      // whose stub has already been inflated fails at this lookup.
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.loadingOverlay;
      BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast requires the root itself to be a
      // LinearLayout; otherwise a ClassCastException is thrown instead of the missing-view error.
      return new CardDetailsBinding((LinearLayout) rootView, submitButton, cardContentFirst,
          cardContentSecond, container, cardFirst, cardSecond, stub, toolbar, titleText,
          subtitleText, amountText, statusText, loadingOverlay);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, so the
    // message names the view rather than a number. This needs the id to exist in the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so the failure
    // surfaces at bind time rather than on the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
