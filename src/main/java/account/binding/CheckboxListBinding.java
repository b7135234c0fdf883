/*
 * Binds a ConstraintLayout screen to typed fields. The screen has two MaterialButtons, a CheckBox,
 * two inner ConstraintLayouts, a MaterialCardView, a RecyclerView, a NestedScrollView, a toolbar,
 * three TextViews and a blocking loading overlay. bind searches for the thirteen children one by
 * one in a fixed order and breaks out at the first one it can't find. If all are present, it
 * builds the binding through the private constructor. getRoot gives back the root view that bind
 * received, so callers can attach or display the whole layout.
 */
package account.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.feature.account.AccountViewIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CheckboxListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final MaterialCardView card;

  /**
   * Found under checkboxRecyclerView; this binding only stores the reference and sets no adapter
   * or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A NestedScrollView found under the nestedScrollView ID, unlike the plain ScrollView that
   * CardsScrollToolbarBinding and DetailsScreenBinding bind under scrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Shares the loadingOverlay ID with DetailsScreenBinding and PinEntryBinding.
   */
  @NonNull
  public final BlockingOverlayLoadingView loadingOverlay;

  private CheckboxListBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull MaterialCardView card, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar toolbar,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull BlockingOverlayLoadingView loadingOverlay) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.checkBox = checkBox;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.card = card;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up the children in the same order as the field declarations and stops at the first
   * missing one. For example, if both buttons are present but no view carries
   * AccountViewIds.checkBox, the break happens with id set to that ID. The remaining ten lookups
   * never run, and the exception names checkBox.
   */
  @NonNull
  public static CheckboxListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AccountViewIds.checkboxFirstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = AccountViewIds.checkboxSecondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = AccountViewIds.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // firstLayout and secondLayout are ConstraintLayouts found below the root; the root itself
      // is never looked up by ID, only cast.
      id = AccountViewIds.firstLayout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = AccountViewIds.secondLayout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = AccountViewIds.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = AccountViewIds.checkboxRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AccountViewIds.nestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AccountViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AccountViewIds.checkboxFirstText;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = AccountViewIds.checkboxSecondText;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = AccountViewIds.checkboxThirdText;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = AccountViewIds.loadingOverlay;
      BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new CheckboxListBinding((ConstraintLayout) rootView, firstButton, secondButton,
          checkBox, firstLayout, secondLayout, card, recyclerView, scrollView, toolbar,
          firstTextView, secondTextView, thirdTextView, loadingOverlay);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. An ID with no
    // resource entry would make it throw Resources.NotFoundException rather than reach the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
