/*
 * Wraps an inflated pager screen: a ConstraintLayout root holding a Group, a TintedProgressBar,
 * the toolbar, a title, a StatusView and a ViewPager2. bind resolves the six children by id in a
 * fixed order, stops at the first absent one, and throws with its resource name. A binding is
 * built only when the whole set is present.
 */
package app.iban.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import at.ixvalor.android.core.ui.components.TintedProgressBar;
import at.ixvalor.android.core.ui.status.StatusView;
import at.ixvalor.android.feature.iban.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class IbanPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Group group;

  @NonNull
  public final TintedProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final ViewPager2 pager;

  private IbanPagerBinding(@NonNull ConstraintLayout root, @NonNull Group group,
      @NonNull TintedProgressBar progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull TextView titleText, @NonNull StatusView statusView, @NonNull ViewPager2 pager) {
    this.root = root;
    this.group = group;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.statusView = statusView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IbanPagerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.pagerGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // This is the same R.id.progressBar used by the loading layout, but here the view must be a
      // TintedProgressBar. A view of another type under this id throws ClassCastException on this
      // assignment instead of the missing-id error.
      id = R.id.progressBar;
      TintedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.pagerTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pagerStatusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The pager is checked last, so a layout missing both the pager and an earlier child reports
      // only the earlier one.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new IbanPagerBinding((ConstraintLayout) rootView, group, progressBar, toolbar,
          titleText, statusView, pager);
    }
    // id holds the missing child's id, and getResourceName gives its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
