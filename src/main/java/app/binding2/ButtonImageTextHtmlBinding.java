/*
 * Gives typed access to a button, an icon, a title text and an HTML text view found under one
 * root. The two-argument inflate attaches the layout's views into the parent and then binds the
 * parent itself. bind looks up the four views in a fixed order and throws a NullPointerException
 * naming the first id that is not found. The title is read from Ids.headlineText and the HTML body
 * from Ids.messageText.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.HTMLTextView;

import res.CardContentLayouts;
import res.Ids;

/**
 * Button and icon with a title and an HTML text.
 */
public final class ButtonImageTextHtmlBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, since the layout's views are attached into it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final HTMLTextView htmlBody;

  private ButtonImageTextHtmlBinding(@NonNull View rootView, @NonNull Button button,
      @NonNull ImageView icon, @NonNull TextView titleView, @NonNull HTMLTextView htmlBody) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.titleView = titleView;
    this.htmlBody = htmlBody;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonImageTextHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached into parent and bind searches parent, so a null parent is rejected up
    // front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the returned view is not used because bind takes
    // parent.
    inflater.inflate(CardContentLayouts.buttonImageTextHtml, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonImageTextHtmlBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here to the error path with id still naming the view that was
    // missing.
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

      id = Ids.headlineText;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = Ids.messageText;
      // Only null sends control to the error path; a view with this id but of another class fails
      // at the cast with a ClassCastException instead.
      HTMLTextView htmlBody = (HTMLTextView) ViewBindings.findChildViewById(rootView, id);
      if (htmlBody == null) {
        break missingId;
      }

      return new ButtonImageTextHtmlBinding(rootView, button, icon, titleView, htmlBody);
    }
    // Example: if Ids.headlineText is not found, id still holds it and the message names that
    // resource; later lookups are not attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
