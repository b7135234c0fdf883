/*
 * Binds a ConstraintLayout root that holds a PinKeyboard, a PscLoadingView, a
 * PinFragmentContentView and a MaterialToolbar. Only bind is provided, so the root must already be
 * inflated. bind returns a binding with all four views or throws, naming the first one that was
 * not found.
 */
package app.iban.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.core.ui.components.PinKeyboard;
import at.ixvalor.android.core.ui.components.PscLoadingView;
import at.ixvalor.android.feature.iban.IbanIds;
import at.ixvalor.android.feature.iban.debitcardsdetails.changepin.PinFragmentContentView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

public final class PinKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PinFragmentContentView contentView;

  @NonNull
  public final PinKeyboard keyboard;

  @NonNull
  public final PscLoadingView loadingView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The parameter order (contentView, keyboard, loadingView, toolbar) differs from the lookup
   * order in bind. Each parameter has its own declared type, so a swapped argument fails to
   * compile unless one of those types extends another.
   */
  private PinKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinFragmentContentView contentView, @NonNull PinKeyboard keyboard,
      @NonNull PscLoadingView loadingView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.keyboard = keyboard;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up keyboard, loadingView, contentView and toolbar in that order and throws
   * NullPointerException with the resource name of the first id for which ViewBindings.findChildViewById returns null. The
   * root must be a ConstraintLayout.
   */
  @NonNull
  public static PinKeyboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The keyboard is checked first, so if both the keyboard and the content view are missing,
      // the exception names pinKeyboard.
      id = IbanIds.pinKeyboard;
      PinKeyboard keyboard = (PinKeyboard) ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = IbanIds.loadingView;
      PscLoadingView loadingView = (PscLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = IbanIds.pinContent;
      PinFragmentContentView contentView = (PinFragmentContentView) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The IbanIds.toolbar constant is shared with the other toolbar bindings, so this finds
      // whichever view under this root carries that id.
      id = IbanIds.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PinKeyboardBinding((ConstraintLayout) rootView, contentView, keyboard, loadingView,
          toolbar);
    }
    // id is the last constant assigned before the break. For example, it is IbanIds.loadingView
    // when the keyboard was found but the loading view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
