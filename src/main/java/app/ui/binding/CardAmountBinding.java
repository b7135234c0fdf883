/*
 * Holds typed references to every view of an amount-entry screen built on a ConstraintLayout.
 * These are two buttons, cards and content views, a title, a monetary amount input with its
 * TextInputLayout and Group, images, two lists, a scroll view, a toolbar, three text views, a
 * disclaimer and a progress bar. bind resolves all twenty-three children by ID, one after another.
 * It either returns a binding with every field set or throws, naming the first ID it could not
 * find. Only bind is offered, so callers pass a view tree they have already inflated from the
 * matching layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.MonetaryAmountEditText;
import at.ixvalor.android.core.ui.components.PscCardContentView;
import at.ixvalor.android.core.ui.components.PscDisclaimerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardAmountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the root is the same view passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final PscCardContentView firstContentView;

  @NonNull
  public final PscCardContentView secondContentView;

  @NonNull
  public final PscCardContentView thirdContentView;

  @NonNull
  public final MaterialCardView firstCardView;

  @NonNull
  public final MaterialCardView secondCardView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MonetaryAmountEditText amountInput;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references together. It is
   * found like any other child, so the layout must give it the amount_group ID.
   */
  @NonNull
  public final Group amountGroup;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final PscDisclaimerView disclaimerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private so that every instance comes from bind, which ensures all twenty-three arguments are
   * non-null. The parameter order must match the argument order in bind's return statement:
   * several parameters share a type, so a swap would still compile.
   */
  private CardAmountBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull MaterialCardView firstCard,
      @NonNull PscCardContentView firstContentView, @NonNull PscCardContentView secondContentView,
      @NonNull PscCardContentView thirdContentView, @NonNull MaterialCardView firstCardView,
      @NonNull MaterialCardView secondCardView, @NonNull TextView titleView,
      @NonNull MonetaryAmountEditText amountInput, @NonNull Group amountGroup,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull ScrollView scrollView, @NonNull MaterialToolbar toolbar,
      @NonNull TextInputLayout inputLayout, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull PscDisclaimerView disclaimerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstCard = firstCard;
    this.firstContentView = firstContentView;
    this.secondContentView = secondContentView;
    this.thirdContentView = thirdContentView;
    this.firstCardView = firstCardView;
    this.secondCardView = secondCardView;
    this.titleView = titleView;
    this.amountInput = amountInput;
    this.amountGroup = amountGroup;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.inputLayout = inputLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.disclaimerView = disclaimerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAmountBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and read only on the failure path, where it names the view
    // that could not be found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If several views are absent,
      // only the earliest one in this sequence is reported.
      id = ViewIds.amount_primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.amount_secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.amount_first_card;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = ViewIds.amount_first_content_view;
      PscCardContentView firstContentView = ViewBindings.findChildViewById(rootView, id);
      if (firstContentView == null) {
        break missingId;
      }

      id = ViewIds.amount_second_content_view;
      PscCardContentView secondContentView = ViewBindings.findChildViewById(rootView, id);
      if (secondContentView == null) {
        break missingId;
      }

      id = ViewIds.amount_third_content_view;
      PscCardContentView thirdContentView = ViewBindings.findChildViewById(rootView, id);
      if (thirdContentView == null) {
        break missingId;
      }

      id = ViewIds.amount_first_card_view;
      MaterialCardView firstCardView = ViewBindings.findChildViewById(rootView, id);
      if (firstCardView == null) {
        break missingId;
      }

      id = ViewIds.amount_second_card_view;
      MaterialCardView secondCardView = ViewBindings.findChildViewById(rootView, id);
      if (secondCardView == null) {
        break missingId;
      }

      id = ViewIds.amount_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.amount_input;
      MonetaryAmountEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ViewIds.amount_group;
      Group amountGroup = ViewBindings.findChildViewById(rootView, id);
      if (amountGroup == null) {
        break missingId;
      }

      id = ViewIds.amount_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.amount_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.amount_first_recycler_view;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.amount_second_recycler_view;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.amount_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This lookup uses the shared toolbar ID rather than an amount-prefixed one, the same ID
      // ListToolbarBinding looks for.
      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.amount_input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.amount_first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ViewIds.amount_second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ViewIds.amount_third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = ViewIds.amount_disclaimer_view;
      PscDisclaimerView disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = ViewIds.amount_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Every local here is known to be non-null, because any null lookup would have left the
      // block before this point. The root cast throws ClassCastException if the view passed in is
      // not a ConstraintLayout.
      return new CardAmountBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          firstCard, firstContentView, secondContentView, thirdContentView, firstCardView,
          secondCardView, titleView, amountInput, amountGroup, firstImage, secondImage,
          firstRecyclerView, secondRecyclerView, scrollView, toolbar, inputLayout, firstTextView,
          secondTextView, thirdTextView, disclaimerView, progressBar);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
