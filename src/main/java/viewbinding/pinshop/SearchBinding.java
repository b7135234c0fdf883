/*
 * Binds a search screen: a ConstraintLayout root holding an input field, its input layout, a
 * result list and a toolbar. Only bind is provided, so the caller inflates the layout and passes
 * the root. bind finds the four children by id in order and throws, naming the first absent one.
 * Otherwise it returns a binding whose fields are final.
 */
package viewbinding.pinshop;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.feature.pinshop.PinShopViewIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of its layout; {@link #bind(View)} throws if a required view is missing.
 */
public final class SearchBinding implements ViewBinding {

  /**
   * Typed as a plain EditText and found by its own id, separately from inputLayout, so both ids
   * must exist in the layout.
   */
  @NonNull public final EditText inputField;

  @NonNull public final RecyclerView resultList;

  @NonNull private final ConstraintLayout root;

  @NonNull public final MaterialToolbar toolbar;

  @NonNull public final TextInputLayout inputLayout;

  /**
   * Positional constructor; the argument order matches bind's lookup order, and root comes first.
   */
  private SearchBinding(@NonNull ConstraintLayout root, @NonNull EditText inputField, @NonNull RecyclerView resultList, @NonNull MaterialToolbar toolbar, @NonNull TextInputLayout inputLayout) {
    this.root = root;
    this.inputField = inputField;
    this.resultList = resultList;
    this.toolbar = toolbar;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the throw after it can read which lookup failed.
    int id;
    missingId:
    {
      id = PinShopViewIds.searchInputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = PinShopViewIds.searchResultList;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = PinShopViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = PinShopViewIds.searchInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a top view that is not a ConstraintLayout
      // throws ClassCastException only once the children are known to exist.
      return new SearchBinding((ConstraintLayout) rootView, inputField, resultList, toolbar,
          inputLayout);
    }
    // Reached only by a break out of the labelled block, when id still holds the constant of the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
