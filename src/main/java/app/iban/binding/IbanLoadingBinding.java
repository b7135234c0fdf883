/*
 * Wraps an inflated loading layout and gives typed access to a ConstraintLayout Group, two
 * progress bars, the toolbar and three text views. bind looks up each child by id in declaration
 * order and builds the binding only when all seven exist. The first absent id ends the lookup with
 * an exception that names it.
 */
package app.iban.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.feature.iban.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class IbanLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout Group applies visibility to the views it references. It is fetched from
   * R.id.loadingGroup and is required like any other child.
   */
  @NonNull
  public final Group groupContent;

  /**
   * Holds the bar with id R.id.progressBar, which the constructor receives as primaryProgress. The
   * separate secondaryProgress field comes from R.id.secondaryProgressBar.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar secondaryProgress;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageText;

  private IbanLoadingBinding(@NonNull ConstraintLayout root, @NonNull Group group,
      @NonNull ProgressBar primaryProgress, @NonNull ProgressBar secondaryProgress,
      @NonNull MaterialToolbar toolbar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView messageText) {
    this.root = root;
    this.groupContent = group;
    this.pbLoading = primaryProgress;
    this.secondaryProgress = secondaryProgress;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IbanLoadingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.loadingGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // R.id.progressBar and R.id.toolbar are the same id constants used by the pager binding, and
      // the cards binding uses R.id.toolbar as well.
      id = R.id.progressBar;
      ProgressBar primaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (primaryProgress == null) {
        break missingId;
      }

      id = R.id.secondaryProgressBar;
      ProgressBar secondaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.loadingTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.loadingSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.loadingMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast only here, once all seven children have been found.
      return new IbanLoadingBinding((ConstraintLayout) rootView, group, primaryProgress,
          secondaryProgress, toolbar, titleText, subtitleText, messageText);
    }
    // For example, a layout without loadingMessageText fails with id still set to
    // R.id.loadingMessageText, and the message ends with that id's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
