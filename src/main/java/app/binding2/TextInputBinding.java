/*
 * Gives typed access to a material text input field and its surrounding layout under one root. The
 * two-argument inflate attaches the layout's views into the parent and binds the parent. bind
 * looks up the edit text first and the input layout second, throwing a NullPointerException naming
 * the first id not found. Both views are found independently under the root rather than one
 * through the other.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import res.CardContentLayouts;
import res.Ids;

/**
 * Text input field with its layout.
 */
public final class TextInputBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, which holds both views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  private TextInputBinding(@NonNull View rootView, @NonNull TextInputEditText editText,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views are attached into parent and searched there, so a null parent is rejected first.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the returned view is not kept.
    inflater.inflate(CardContentLayouts.textInput, parent);
    return bind(parent);
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    int id;
    // Either lookup can break here; id then holds the id that was not found.
    missingId: {
      id = Ids.inputField;
      TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = Ids.inputLayout;
      // Looked up by id under the root, not derived from the edit text, so both views must carry
      // their own ids.
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      return new TextInputBinding(rootView, editText, inputLayout);
    }
    // Example: if both views are missing, only Ids.inputField is named because the edit text is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
