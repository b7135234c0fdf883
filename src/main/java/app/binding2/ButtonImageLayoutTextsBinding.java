/*
 * Gives typed access to a button, an icon, a linear container and two text views found under one
 * root. The two-argument inflate adds the layout's views straight into the parent and binds that
 * parent, so the binding's root is the parent. bind runs five id lookups in a fixed order; any
 * miss ends the lookups and throws a NullPointerException naming the missing id. A binding is
 * built only after all five views are found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.CardContentLayouts;
import res.Ids;

/**
 * Layout with a button, an icon, a container and two texts.
 */
public final class ButtonImageLayoutTextsBinding implements ViewBinding {
  /**
   * Root the lookups ran under; after inflate this is the parent given to it.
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
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Private so that instances come only from bind, which has already checked every argument.
   */
  private ButtonImageLayoutTextsBinding(@NonNull View rootView, @NonNull Button button,
      @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonImageLayoutTextsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the layout is attached into it and bind then searches it for the
    // five views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; bind below reads them back from parent.
    inflater.inflate(CardContentLayouts.buttonImageLayoutTexts, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonImageLayoutTextsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can report exactly which one failed.
    int id;
    // A failed lookup jumps past the return to the error path; the lookup order decides which id
    // is reported when several are absent.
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

      id = Ids.messageText;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = Ids.detailText;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every argument is non-null.
      return new ButtonImageLayoutTextsBinding(rootView, button, icon, container, titleView, subtitleView);
    }
    // Example: with button, icon and container present but the message text absent, id equals
    // Ids.messageText and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
