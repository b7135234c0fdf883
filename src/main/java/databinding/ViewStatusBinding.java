/*
 * Binds the merge layout view_status, whose views have no root of their own and are added straight
 * into a parent. inflate merges the layout into the parent and then binds that same parent. bind
 * can also take any view that already holds the five ids: a confirm button, two images and two
 * texts. It checks them in a fixed order and reports the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of the merge layout view_status: the views are added to the parent, which is the root.
 */
public final class ViewStatusBinding implements ViewBinding {
  /**
   * The parent the layout was merged into, since a merge layout has no root view of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView ivContentIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMessage;

  private ViewStatusBinding(@NonNull View rootView, @NonNull MaterialButton btnConfirm,
      @NonNull ImageView ivContentIcon, @NonNull ImageView ivIcon, @NonNull TextView tvHeader,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivContentIcon = ivContentIcon;
    this.ivIcon = ivIcon;
    this.tvHeader = tvHeader;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout needs the parent it is merged into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to that root,
    // which a merge layout needs.
    inflater.inflate(R.layout.view_status, parent);
    // Binding the parent makes getRoot return it, and the child lookups search the parent's
    // subtree.
    return bind(parent);
  }

  @NonNull
  public static ViewStatusBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the message after the block names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.iv_content_icon;
      ImageView ivContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContentIcon == null) {
        break missingId;
      }
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      return new ViewStatusBinding(rootView, btnConfirm, ivContentIcon, ivIcon, tvHeader,
          tvMessage);
    }
    // E.g. if only tv_message is absent, all four earlier lookups succeed and tv_message's full
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
