/*
 * Binds a checkout screen whose root is a ConstraintLayout, exposing nineteen child views as
 * typed, non-null fields. Only bind is offered, so the caller inflates the layout and passes its
 * root in. bind walks the ids in a fixed order and stops at the first one that is absent, turning
 * it into an exception. When all are found, it casts the root and builds a binding whose fields
 * are final.
 */
package viewbinding.pinshop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.MonetaryAmountEditText;
import at.ixvalor.android.core.ui.components.PscDisclaimerView;
import at.ixvalor.android.core.ui.components.TermsAndConditionsCheckBox;
import at.ixvalor.android.core.ui.status.StatusView;
import at.ixvalor.android.feature.pinshop.PinShopViewIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of its layout; {@link #bind(View)} throws if a required view is missing.
 */
public final class CheckoutBinding implements ViewBinding {

  /**
   * Barrier and group are ConstraintLayout helpers; they are resolved by id exactly like ordinary
   * views, so the layout must declare them with the expected ids or bind throws.
   */
  @NonNull public final Barrier barrier;

  @NonNull public final MaterialButton submitButton;

  @NonNull public final CheckBox checkBox;

  @NonNull public final TermsAndConditionsCheckBox termsCheckBox;

  @NonNull public final MaterialCardView cardFirst;

  @NonNull public final MaterialCardView cardSecond;

  @NonNull public final MonetaryAmountEditText amountField;

  @NonNull public final Group group;

  @NonNull public final RecyclerView listFirst;

  @NonNull public final RecyclerView listSecond;

  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull private final ConstraintLayout root;

  @NonNull public final ScrollView scrollView;

  @NonNull public final MaterialToolbar toolbar;

  @NonNull public final TextInputLayout inputLayout;

  @NonNull public final PscDisclaimerView disclaimerFirst;

  @NonNull public final TextView textFirst;

  @NonNull public final TextView textSecond;

  @NonNull public final PscDisclaimerView disclaimerSecond;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final StatusView statusView;

  /**
   * Purely positional, and several neighbours share a type, such as cardFirst and cardSecond,
   * listFirst and listSecond, or textFirst and textSecond; swapping such a pair still compiles but
   * wires the wrong view to the field.
   */
  private CheckoutBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull MaterialButton submitButton, @NonNull CheckBox checkBox, @NonNull TermsAndConditionsCheckBox termsCheckBox,
      @NonNull MaterialCardView cardFirst, @NonNull MaterialCardView cardSecond,
      @NonNull MonetaryAmountEditText amountField, @NonNull Group group,
      @NonNull RecyclerView listFirst, @NonNull RecyclerView listSecond,
      @NonNull ScrollView scrollView, @NonNull MaterialToolbar toolbar,
      @NonNull TextInputLayout inputLayout, @NonNull PscDisclaimerView disclaimerFirst,
      @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull PscDisclaimerView disclaimerSecond, @NonNull ProgressBar progressBar,
      @NonNull StatusView statusView) {
    this.root = root;
    this.barrier = barrier;
    this.submitButton = submitButton;
    this.checkBox = checkBox;
    this.termsCheckBox = termsCheckBox;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.amountField = amountField;
    this.group = group;
    this.listFirst = listFirst;
    this.listSecond = listSecond;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.inputLayout = inputLayout;
    this.disclaimerFirst = disclaimerFirst;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.disclaimerSecond = disclaimerSecond;
    this.progressBar = progressBar;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can still read the last id tried
    // once a lookup breaks out.
    int id;
    missingId:
    {
      // findChildViewById searches below rootView and returns null when nothing matches, and the
      // check turns that into a break. Its result is generic, so a view with the right id but
      // another class fails at this assignment with ClassCastException instead.
      id = PinShopViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = PinShopViewIds.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = PinShopViewIds.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = PinShopViewIds.termsCheckBox;
      TermsAndConditionsCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = PinShopViewIds.cardFirst;
      MaterialCardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = PinShopViewIds.cardSecond;
      MaterialCardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = PinShopViewIds.amountField;
      MonetaryAmountEditText amountField = ViewBindings.findChildViewById(rootView, id);
      if (amountField == null) {
        break missingId;
      }

      id = PinShopViewIds.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = PinShopViewIds.listFirst;
      RecyclerView listFirst = ViewBindings.findChildViewById(rootView, id);
      if (listFirst == null) {
        break missingId;
      }

      id = PinShopViewIds.listSecond;
      RecyclerView listSecond = ViewBindings.findChildViewById(rootView, id);
      if (listSecond == null) {
        break missingId;
      }

      id = PinShopViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The toolbar and statusView id constants are also used by the result and search bindings;
      // each search stays beneath this rootView, so matching ids in those layouts do not
      // interfere.
      id = PinShopViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Uses the checkout-specific input layout id, not the one SearchBinding looks up, so the two
      // layouts may differ in that view's id.
      id = PinShopViewIds.checkoutInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = PinShopViewIds.disclaimerFirst;
      PscDisclaimerView disclaimerFirst = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerFirst == null) {
        break missingId;
      }

      id = PinShopViewIds.textFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = PinShopViewIds.textSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = PinShopViewIds.disclaimerSecond;
      PscDisclaimerView disclaimerSecond = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerSecond == null) {
        break missingId;
      }

      id = PinShopViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = PinShopViewIds.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root cast comes last, so a top view
      // that is not a ConstraintLayout surfaces as ClassCastException rather than as the
      // missing-view message.
      return new CheckoutBinding((ConstraintLayout) rootView, barrier, submitButton,
               checkBox, termsCheckBox, cardFirst, cardSecond,
               amountField, group, listFirst, listSecond, scrollView,
               toolbar, inputLayout, disclaimerFirst, textFirst,
               textSecond, disclaimerSecond, progressBar, statusView);
    }
    // Reached only through a break, with id still holding the constant whose lookup returned null.
    // getResourceName renders it as a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
