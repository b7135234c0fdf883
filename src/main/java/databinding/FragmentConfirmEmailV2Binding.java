/*
 * Binds the email confirmation layout. inflate creates it from LayoutResources and hands the root
 * to bind, which resolves the included toolbar row and its image, the progress bar, the error
 * container and the error text. The toolbar row is wrapped in IncludedLayout, so its image is
 * reached through includedLayout.ivTbImage. A binding is returned only when every view is found;
 * otherwise a NullPointerException names the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.R;

/**
 * Screens read these final fields instead of calling findViewById.
 */
public final class FragmentConfirmEmailV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludedLayout includedLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final TextView errorMessage;

  /** The toolbar row included at the top of the screen. */
  public static final class IncludedLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivTbImage;

    /**
     * Package-private, so only bind creates it.
     */
    IncludedLayout(@NonNull LinearLayout root, @NonNull ImageView ivTbImage) {
      this.root = root;
      this.ivTbImage = ivTbImage;
    }
  }

  private FragmentConfirmEmailV2Binding(@NonNull LinearLayout rootView, @NonNull IncludedLayout includedLayout,
      @NonNull ProgressBar pbLoading, @NonNull LinearLayout errorView, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
    this.pbLoading = pbLoading;
    this.errorView = errorView;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmEmailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmEmailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from LayoutResources rather than R.layout. It is inflated unattached and
    // added to parent only when asked, so bind always gets the layout's own root.
    View root = inflater.inflate(LayoutResources.fragment_confirm_email_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmEmailV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included row must be found first because the image lookup below searches inside it.
      id = R.id.included_layout;
      LinearLayout included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }

      id = R.id.iv_tb_image;
      // Searches only under the included row, so an iv_tb_image elsewhere in the layout does not
      // pass this check.
      ImageView ivTbImage = ViewBindings.findChildViewById(included, id);
      if (ivTbImage == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The included row and its image are paired here into one
      // IncludedLayout.
      return new FragmentConfirmEmailV2Binding((LinearLayout) rootView, new IncludedLayout(included, ivTbImage),
          pbLoading, errorView, errorMessage);
    }
    // id still holds the failed lookup, which is iv_tb_image when only the image is missing from
    // the row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
