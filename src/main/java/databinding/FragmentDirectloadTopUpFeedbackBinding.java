/*
 * Wraps an inflated top-up feedback tree in an object holding direct references to its fifteen
 * named child views, so callers read fields instead of repeating findViewById. The inflate
 * overloads build the tree from the layout resource and pass its root to bind. bind looks up each
 * required id in turn and either builds the binding or throws, naming the first id it could not
 * find. The instance keeps no state beyond these final references, which never change after
 * construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds layout fragment_calmefen_top_up_feedback: the CalmeFen top-up result with the store feedback choices.
 */
public final class FragmentDirectloadTopUpFeedbackBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of any other type fails with
   * ClassCastException, and only after every child lookup has already succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconSuccess;

  @NonNull
  public final ImageView ivIconError;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvFeedbackSubtitle;

  @NonNull
  public final MaterialCardView cvFeedbackChoices;

  @NonNull
  public final RadioButton rbFeedbackNoProblems;

  @NonNull
  public final RadioButton rbFeedbackCouldNotBuy;

  @NonNull
  public final RadioButton rbFeedbackSellerUninformed;

  @NonNull
  public final RadioButton rbFeedbackStoreNotFound;

  @NonNull
  public final RadioButton rbFeedbackOther;

  /**
   * ConstraintLayout helper: changing its visibility applies to every view it references in the
   * layout, so toggle this rather than each referenced view to keep them in step.
   */
  @NonNull
  public final Group groupFeedbackBtns;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final MaterialButton btnClose;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a view; the constructor itself checks nothing.
   */
  private FragmentDirectloadTopUpFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIconSuccess, @NonNull ImageView ivIconError, @NonNull TextView tvHeader, @NonNull TextView tvMessage, @NonNull TextView tvFeedbackSubtitle, @NonNull MaterialCardView cvFeedbackChoices, @NonNull RadioButton rbFeedbackNoProblems, @NonNull RadioButton rbFeedbackCouldNotBuy, @NonNull RadioButton rbFeedbackSellerUninformed, @NonNull RadioButton rbFeedbackStoreNotFound, @NonNull RadioButton rbFeedbackOther, @NonNull Group groupFeedbackBtns, @NonNull MaterialButton btnSubmit, @NonNull MaterialButton btnSkip, @NonNull MaterialButton btnClose) {
    this.rootView = rootView;
    this.ivIconSuccess = ivIconSuccess;
    this.ivIconError = ivIconError;
    this.tvHeader = tvHeader;
    this.tvMessage = tvMessage;
    this.tvFeedbackSubtitle = tvFeedbackSubtitle;
    this.cvFeedbackChoices = cvFeedbackChoices;
    this.rbFeedbackNoProblems = rbFeedbackNoProblems;
    this.rbFeedbackCouldNotBuy = rbFeedbackCouldNotBuy;
    this.rbFeedbackSellerUninformed = rbFeedbackSellerUninformed;
    this.rbFeedbackStoreNotFound = rbFeedbackStoreNotFound;
    this.rbFeedbackOther = rbFeedbackOther;
    this.groupFeedbackBtns = groupFeedbackBtns;
    this.btnSubmit = btnSubmit;
    this.btnSkip = btnSkip;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectloadTopUpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes in the XML are not turned into
    // LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectloadTopUpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies the root's LayoutParams; the
    // explicit addView below does any attaching, which keeps bind working on the layout's own root
    // rather than on the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_calmefen_top_up_feedback, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectloadTopUpFeedbackBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names exactly the view
    // that was missing.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error below; lookups run in field order, so when several ids are absent only
    // the first in this order is reported.
    missingId: {
      id = R.id.iv_icon_success;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null rather than throwing when no descendant has the id.
      ImageView ivIconSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSuccess == null) {
        break missingId;
      }

      id = R.id.iv_icon_error;
      ImageView ivIconError = ViewBindings.findChildViewById(rootView, id);
      if (ivIconError == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_feedback_subtitle;
      TextView tvFeedbackSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackSubtitle == null) {
        break missingId;
      }

      id = R.id.cv_feedback_choices;
      MaterialCardView cvFeedbackChoices = ViewBindings.findChildViewById(rootView, id);
      if (cvFeedbackChoices == null) {
        break missingId;
      }

      id = R.id.rb_feedback_no_problems;
      RadioButton rbFeedbackNoProblems = ViewBindings.findChildViewById(rootView, id);
      if (rbFeedbackNoProblems == null) {
        break missingId;
      }

      id = R.id.rb_feedback_could_not_buy;
      RadioButton rbFeedbackCouldNotBuy = ViewBindings.findChildViewById(rootView, id);
      if (rbFeedbackCouldNotBuy == null) {
        break missingId;
      }

      id = R.id.rb_feedback_seller_uninformed;
      RadioButton rbFeedbackSellerUninformed = ViewBindings.findChildViewById(rootView, id);
      if (rbFeedbackSellerUninformed == null) {
        break missingId;
      }

      id = R.id.rb_feedback_store_not_found;
      RadioButton rbFeedbackStoreNotFound = ViewBindings.findChildViewById(rootView, id);
      if (rbFeedbackStoreNotFound == null) {
        break missingId;
      }

      id = R.id.rb_feedback_other;
      RadioButton rbFeedbackOther = ViewBindings.findChildViewById(rootView, id);
      if (rbFeedbackOther == null) {
        break missingId;
      }

      id = R.id.group_feedback_btns;
      Group groupFeedbackBtns = ViewBindings.findChildViewById(rootView, id);
      if (groupFeedbackBtns == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new FragmentDirectloadTopUpFeedbackBinding((ConstraintLayout) rootView, ivIconSuccess, ivIconError, tvHeader, tvMessage, tvFeedbackSubtitle, cvFeedbackChoices, rbFeedbackNoProblems, rbFeedbackCouldNotBuy, rbFeedbackSellerUninformed, rbFeedbackStoreNotFound, rbFeedbackOther, groupFeedbackBtns, btnSubmit, btnSkip, btnClose);
    }
    // getResourceName turns the int id into its package-qualified name, for example one ending in
    // :id/btn_skip if that lookup failed, so the message is readable; an id that cannot be
    // resolved makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required id here, at bind time, rather than as a later null
    // dereference in a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
