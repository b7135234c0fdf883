/*
 * Holds typed references to the ten buttons and the icon of one item layout, so callers reach them
 * without repeated lookups. inflate adds the layout's views under a parent and then calls bind on
 * that parent. bind searches for each of the eleven required children by id in a fixed order and
 * builds the instance only when all are found. The first id that finds nothing is turned into its
 * resource name and thrown in a NullPointerException, so a partly filled binding is never
 * returned.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import res.CardContentLayouts;
import resources.Ids;

public final class ActivityItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view passed to bind; when the binding comes from inflate, this is the parent itself, not a
   * separately inflated root.
   */
  @NonNull
  private final View root;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final Button fifthButton;

  @NonNull
  public final Button sixthButton;

  @NonNull
  public final Button seventhButton;

  @NonNull
  public final Button eighthButton;

  @NonNull
  public final Button ninthButton;

  @NonNull
  public final Button tenthButton;

  @NonNull
  public final ImageView iconImage;

  private ActivityItemBinding(@NonNull View root, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Button thirdButton, @NonNull Button fourthButton,
      @NonNull Button fifthButton, @NonNull Button sixthButton, @NonNull Button seventhButton,
      @NonNull Button eighthButton, @NonNull Button ninthButton, @NonNull Button tenthButton,
      @NonNull ImageView iconImage) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
    this.eighthButton = eighthButton;
    this.ninthButton = ninthButton;
    this.tenthButton = tenthButton;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the message "parent" instead of
    // somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent directly, so the lookups
    // below have to run against parent.
    inflater.inflate(CardContentLayouts.activityItem, parent);
    // Because bind gets parent as its root, getRoot later returns the same parent the caller
    // passed in.
    return ActivityItemBinding.bind(parent);
  }

  @NonNull
  public static ActivityItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message needs.
    int id;
    // Every break leaves the block and skips the constructor; reaching the return means all eleven
    // lookups succeeded.
    missingId: {
      id = Ids.firstButton;
      // The found view is cast to Button on assignment, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view error.
      Button firstButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = Ids.secondButton;
      Button secondButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = Ids.thirdButton;
      Button thirdButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = Ids.fourthButton;
      Button fourthButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = Ids.fifthButton;
      Button fifthButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = Ids.sixthButton;
      Button sixthButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      id = Ids.seventhButton;
      Button seventhButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (seventhButton == null) {
        break missingId;
      }

      id = Ids.eighthButton;
      Button eighthButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eighthButton == null) {
        break missingId;
      }

      id = Ids.ninthButton;
      Button ninthButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ninthButton == null) {
        break missingId;
      }

      id = Ids.tenthButton;
      Button tenthButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tenthButton == null) {
        break missingId;
      }

      // The icon is read from Ids.activityIcon, a different name from the field it fills.
      id = Ids.activityIcon;
      ImageView iconImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new ActivityItemBinding(rootView, firstButton, secondButton, thirdButton, fourthButton,
          fifthButton, sixthButton, seventhButton, eighthButton, ninthButton, tenthButton,
          iconImage);
    }
    // Example: if the third button is absent, id still equals Ids.thirdButton here and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
