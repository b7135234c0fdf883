/*
 * Binds a summary layout whose root is a LinearLayout holding two ConstraintLayouts, a
 * FrameLayout, a Group, a Guideline, a logo ImageView, two ShapeableImageViews and eight text
 * lines. inflate builds the tree from IbanLayouts.summaryLayout and passes it to bind. bind
 * resolves sixteen ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. contentLayout is never looked up: it is the root itself, so rootLayout and
 * contentLayout refer to the same view.
 */
package app.iban.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.feature.iban.IbanIds;
import at.ixvalor.android.feature.iban.IbanLayouts;

import com.google.android.material.imageview.ShapeableImageView;

/** View binding for the IBAN summary layout. */
public final class IbanSummaryBinding implements ViewBinding {
  /**
   * Holds the same object as contentLayout; both are set from the root passed to bind.
   */
  @NonNull private final LinearLayout rootLayout;
  @NonNull public final ConstraintLayout topLayout;
  @NonNull public final ConstraintLayout bottomLayout;
  @NonNull public final FrameLayout frameLayout;
  /**
   * Filled from IbanIds.summaryGroup, not from a groupContent id; a Group controls the visibility
   * of the views it references.
   */
  @NonNull public final Group contentGroup;
  /**
   * A ConstraintLayout Guideline is a positioning anchor for constraints and does not draw
   * anything.
   */
  @NonNull public final Guideline guideline;
  @NonNull public final ImageView logoImage;
  @NonNull public final ShapeableImageView firstImage;
  @NonNull public final ShapeableImageView secondImage;
  /**
   * An alias of the root, so padding, visibility or child changes made through it apply to the
   * whole summary view.
   */
  @NonNull public final LinearLayout contentLayout;
  /**
   * Each lineNText field is filled from the IbanIds id of the same name, one to one, line1Text
   * through line8Text.
   */
  @NonNull public final TextView line1Text;
  @NonNull public final TextView line2Text;
  @NonNull public final TextView line3Text;
  @NonNull public final TextView line4Text;
  @NonNull public final TextView line5Text;
  @NonNull public final TextView line6Text;
  @NonNull public final TextView line7Text;
  @NonNull public final TextView line8Text;

  /**
   * Private, so only bind creates instances and every looked-up field has passed its null check.
   */
  private IbanSummaryBinding(@NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull FrameLayout frameLayout,
      @NonNull Group contentGroup,
      @NonNull Guideline guideline,
      @NonNull ImageView logoImage,
      @NonNull ShapeableImageView firstImage,
      @NonNull ShapeableImageView secondImage,
      @NonNull LinearLayout contentLayout,
      @NonNull TextView line1Text,
      @NonNull TextView line2Text,
      @NonNull TextView line3Text,
      @NonNull TextView line4Text,
      @NonNull TextView line5Text,
      @NonNull TextView line6Text,
      @NonNull TextView line7Text,
      @NonNull TextView line8Text) {
    this.rootLayout=rootLayout;
    this.topLayout=topLayout;
    this.bottomLayout=bottomLayout;
    this.frameLayout=frameLayout;
    this.contentGroup=contentGroup;
    this.guideline=guideline;
    this.logoImage=logoImage;
    this.firstImage=firstImage;
    this.secondImage=secondImage;
    this.contentLayout=contentLayout;
    this.line1Text=line1Text;
    this.line2Text=line2Text;
    this.line3Text=line3Text;
    this.line4Text=line4Text;
    this.line5Text=line5Text;
    this.line6Text=line6Text;
    this.line7Text=line7Text;
    this.line8Text=line8Text;
  }

  @NonNull
  @Override public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Same contract as CardContentBinding.inflate: parent only supplies layout params during
   * inflation and must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static IbanSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    int layoutId=IbanLayouts.summaryLayout;
    // Not attached here; the explicit addView below does the attaching.
    View root=inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * root must be a LinearLayout holding all sixteen ids; other roots fail at the contentLayout
   * cast partway through the lookups.
   */
  @NonNull
  public static IbanSummaryBinding bind(@NonNull View root) {
    // Set only on the failure path, to resolve the missing id to its resource name for the
    // message.
    int id;
    // A view with this id but a different type passes the null check and throws ClassCastException
    // at the cast instead.
    ConstraintLayout topLayout=(ConstraintLayout) ViewBindings.findChildViewById(root, IbanIds.topLayout);
    if (topLayout == null) {
      id=IbanIds.topLayout;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    ConstraintLayout bottomLayout=(ConstraintLayout) ViewBindings.findChildViewById(root, IbanIds.bottomLayout);
    if (bottomLayout == null) {
      id=IbanIds.bottomLayout;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    FrameLayout frameLayout=(FrameLayout) ViewBindings.findChildViewById(root, IbanIds.frameLayout);
    if (frameLayout == null) {
      id=IbanIds.frameLayout;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // The id is summaryGroup even though the field is named contentGroup.
    Group contentGroup=(Group) ViewBindings.findChildViewById(root, IbanIds.summaryGroup);
    if (contentGroup == null) {
      id=IbanIds.summaryGroup;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    Guideline guideline=(Guideline) ViewBindings.findChildViewById(root, IbanIds.guideline);
    if (guideline == null) {
      id=IbanIds.guideline;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    ImageView logoImage=(ImageView) ViewBindings.findChildViewById(root, IbanIds.logoImage);
    if (logoImage == null) {
      id=IbanIds.logoImage;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    ShapeableImageView firstImage=(ShapeableImageView) ViewBindings.findChildViewById(root, IbanIds.firstImage);
    if (firstImage == null) {
      id=IbanIds.firstImage;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    ShapeableImageView secondImage=(ShapeableImageView) ViewBindings.findChildViewById(root, IbanIds.secondImage);
    if (secondImage == null) {
      id=IbanIds.secondImage;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // No lookup or null check; the cast runs after the image lookups and before the text ones. For
    // example, with a FrameLayout root that is also missing line1Text, ClassCastException is
    // thrown here and the missing id is never reported.
    LinearLayout contentLayout=(LinearLayout) root;
    // The eight text lookups run in number order, so if both line3Text and line6Text are missing,
    // only line3Text appears in the exception.
    TextView line1Text=(TextView) ViewBindings.findChildViewById(root, IbanIds.line1Text);
    if (line1Text == null) {
      id=IbanIds.line1Text;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    TextView line2Text=(TextView) ViewBindings.findChildViewById(root, IbanIds.line2Text);
    if (line2Text == null) {
      id=IbanIds.line2Text;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    TextView line3Text=(TextView) ViewBindings.findChildViewById(root, IbanIds.line3Text);
    if (line3Text == null) {
      id=IbanIds.line3Text;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    TextView line4Text=(TextView) ViewBindings.findChildViewById(root, IbanIds.line4Text);
    if (line4Text == null) {
      id=IbanIds.line4Text;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    TextView line5Text=(TextView) ViewBindings.findChildViewById(root, IbanIds.line5Text);
    if (line5Text == null) {
      id=IbanIds.line5Text;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    TextView line6Text=(TextView) ViewBindings.findChildViewById(root, IbanIds.line6Text);
    if (line6Text == null) {
      id=IbanIds.line6Text;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    TextView line7Text=(TextView) ViewBindings.findChildViewById(root, IbanIds.line7Text);
    if (line7Text == null) {
      id=IbanIds.line7Text;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // The last lookup; when it succeeds, all sixteen looked-up views exist.
    TextView line8Text=(TextView) ViewBindings.findChildViewById(root, IbanIds.line8Text);
    if (line8Text == null) {
      id=IbanIds.line8Text;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // contentLayout is passed twice, first as rootLayout and again as contentLayout, which is why
    // the two fields are one object.
    return new IbanSummaryBinding(contentLayout, topLayout, bottomLayout, frameLayout, contentGroup, guideline, logoImage, firstImage, secondImage, contentLayout, line1Text, line2Text, line3Text, line4Text, line5Text, line6Text, line7Text, line8Text);
  }
}
