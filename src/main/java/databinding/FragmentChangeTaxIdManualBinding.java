/*
 * Typed handles for the manual tax id change screen. inflate creates the layout and passes its
 * root to bind, which finds the edit text, its input layout, the loading view and the submit
 * button by id and stores them in final fields. bind either returns a binding with all four views
 * present or throws a NullPointerException naming the first absent one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds layout fragment_change_tax_id_manual: only the views the code uses.
 */
public final class FragmentChangeTaxIdManualBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final MaterialButton submitButton;

  private FragmentChangeTaxIdManualBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText editText, @NonNull TextInputLayout inputLayout, @NonNull FrameLayout loadingView, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.loadingView = loadingView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeTaxIdManualBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeTaxIdManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Adding to parent is done separately, so bind
    // receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.fragment_change_tax_id_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeTaxIdManualBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Checks run in the order edit_text, input_layout, loading_view, submit_button. If
      // input_layout is absent, id stays on input_layout and the last two lookups are skipped.
      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new FragmentChangeTaxIdManualBinding((FrameLayout) rootView, editText, inputLayout, loadingView, submitButton);
    }
    // getResourceName gives the full package, type and name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
