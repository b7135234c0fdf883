/*
 * Binds a FrameLayout root that wraps one PscCardContentView, found by IbanIds.singleContent. bind
 * is the only entry point, and it yields a binding only when that view is present.
 */
package app.iban.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.ui.components.PscCardContentView;
import at.ixvalor.android.feature.iban.IbanIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PscCardContentView content;

  private SingleCardBinding(@NonNull FrameLayout rootView,
      @NonNull PscCardContentView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a single view no labeled block is needed: a null from ViewBindings.findChildViewById throws NullPointerException
   * at once with that id's resource name.
   */
  @NonNull
  public static SingleCardBinding bind(@NonNull View rootView) {
    // id is kept in a local so that the same value feeds both the lookup and the error message.
    int id = IbanIds.singleContent;
    PscCardContentView content = (PscCardContentView) ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout only after the content lookup succeeds, so a missing child
    // is reported before a wrong root type.
    return new SingleCardBinding((FrameLayout) rootView, content);
  }
}
