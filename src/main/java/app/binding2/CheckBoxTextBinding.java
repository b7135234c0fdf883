/*
 * Gives typed access to a checkbox and its text label found under one root. The two-argument
 * inflate attaches the layout's views into the parent and binds the parent itself. bind looks up
 * the checkbox and then the label, and throws a NullPointerException naming the first id not
 * found, so a built binding always holds both views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.CardContentLayouts;
import res.Ids;

/**
 * Checkbox with a text.
 */
public final class CheckBoxTextBinding implements ViewBinding {
  /**
   * Root the two lookups ran under; after inflate it is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView labelView;

  private CheckBoxTextBinding(@NonNull View rootView, @NonNull CheckBox checkBox,
      @NonNull TextView labelView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected because the views are attached into parent and then searched for
    // there.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; bind then reads them from parent.
    inflater.inflate(CardContentLayouts.checkBoxText, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckBoxTextBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path with id still set to the view being sought.
    missingId: {
      id = Ids.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = Ids.bodyText;
      // The label is read from Ids.bodyText and cast to TextView; any subclass of TextView with
      // that id passes the cast.
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new CheckBoxTextBinding(rootView, checkBox, labelView);
    }
    // Example: if the checkbox is found but the label is not, id is Ids.bodyText and the exception
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
