/*
 * Wraps a view tree holding a button, an icon, a linear container and an HTML text view, and gives
 * typed access to each. inflate puts the layout's views directly into the given parent and then
 * binds that parent, so the parent itself becomes the root. bind can also be used alone on a tree
 * inflated elsewhere. It looks up the four children by id in a fixed order and either returns a
 * binding with every field filled or throws, so no public field is ever null on a built instance.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.HTMLTextView;

import res.CardContentLayouts;
import res.Ids;

/**
 * Button and icon with a container and an HTML text.
 */
public final class ButtonImageLayoutHtmlBinding implements ViewBinding {
  /**
   * Root the children were found under; after inflate this is the caller's parent, not a view
   * created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HTMLTextView htmlBody;

  private ButtonImageLayoutHtmlBinding(@NonNull View rootView, @NonNull Button button,
      @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull HTMLTextView htmlBody) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.container = container;
    this.htmlBody = htmlBody;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonImageLayoutHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Keeps the precondition that parent is non-null: the layout's views are attached into parent
    // and then looked up there, so without a parent there is nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this overload attaches the inflated views to parent; the returned view
    // is not kept because bind works on parent.
    inflater.inflate(CardContentLayouts.buttonImageLayoutHtml, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonImageLayoutHtmlBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; only a complete
    // set of views reaches the return.
    missingId: {
      id = Ids.primaryButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = Ids.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Ids.contentContainer;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = Ids.bodyText;
      HTMLTextView htmlBody = (HTMLTextView) ViewBindings.findChildViewById(rootView, id);
      if (htmlBody == null) {
        break missingId;
      }

      return new ButtonImageLayoutHtmlBinding(rootView, button, icon, container, htmlBody);
    }
    // Example: if the button is found but the icon is not, id is left at Ids.icon and the message
    // carries that resource's name; only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
