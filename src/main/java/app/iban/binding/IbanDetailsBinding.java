/*
 * Binds the details layout, either by inflating it first or by wrapping a given root, and exposes
 * a barrier, button, chip, card, image, scroll view, content layout and four text views as fields.
 * The card's content is bound through IbanSectionBinding, which checks its three children and
 * exposes them through cardContent. inflate hands the new root to bind. bind finds each child by
 * id in a fixed order and throws on the first absent one.
 */
package app.iban.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.feature.iban.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public final class IbanDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button button;

  @NonNull
  public final Chip chip;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final IbanSectionBinding cardContent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  private IbanDetailsBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull Button button, @NonNull Chip chip, @NonNull MaterialCardView card,
      @NonNull IbanSectionBinding cardContent, @NonNull ImageView image,
      @NonNull LinearLayout contentLayout, @NonNull ScrollView scrollView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView captionText,
      @NonNull TextView footerText) {
    this.root = root;
    this.barrier = barrier;
    this.button = button;
    this.chip = chip;
    this.card = card;
    this.cardContent = cardContent;
    this.image = image;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflating with attachToParent false returns the layout's own root, not the parent, so bind
   * always receives the view it casts to ConstraintLayout. parent still supplies the layout
   * parameters.
   */
  @NonNull
  public static IbanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iban_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbanDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The Barrier is a ConstraintLayout helper, but it is still looked up and required like any
      // other child.
      id = R.id.detailsBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.detailsChip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.detailsCard;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The included section is fetched as a plain View because only its root is needed here.
      // IbanSectionBinding resolves its own children.
      id = R.id.detailsCardContent;
      View cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }
      // This call can throw for a section child, so the error may name an id such as
      // sectionLabelText instead of one from this layout. It also casts the section root to
      // ConstraintLayout. The ids after this point are not checked until it returns.
      IbanSectionBinding binding_cardContent = IbanSectionBinding.bind(cardContent);

      id = R.id.detailsImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.detailsContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detailsScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.detailsTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailsSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailsCaptionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.detailsFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reaching here means all twelve children were found, and only now is the root cast to
      // ConstraintLayout.
      return new IbanDetailsBinding((ConstraintLayout) rootView, barrier, button, chip, card,
          binding_cardContent, image, contentLayout, scrollView, titleText, subtitleText,
          captionText, footerText);
    }
    // id still holds the last id assigned before the break, which is the missing one.
    // getResourceName gives its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
