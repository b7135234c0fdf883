/*
 * Holds typed references to the views of the vulnerabilities layout: a content container, a list,
 * an FAQ button, a checkbox, a text view, a save button and a loading overlay. inflate builds the
 * view tree and hands its root to bind. bind resolves the seven children by id in a fixed order
 * and fails on the first one missing. The root it was given is kept and returned by getRoot as a
 * FrameLayout.
 */
package at.ixvalor.android.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.feature.account.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding of fragment_vulnerabilities (vulnerabilities (VulnerabilitiesFragment)).
 */
public final class FragmentVulnerabilitiesBinding implements ViewBinding {
  /**
   * The view passed to bind and returned unchanged by getRoot; unlike the fields below, it is not
   * looked up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton btnReadFaq;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final TextView tvTestClickableLink;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final BlockingOverlayLoadingView viewLoadingIndicator;

  private FragmentVulnerabilitiesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clContent,
      @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton btnReadFaq,
      @NonNull MaterialCheckBox checkBox,
      @NonNull TextView tvTestClickableLink,
      @NonNull MaterialButton btnSave,
      @NonNull BlockingOverlayLoadingView viewLoadingIndicator) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.recyclerView = recyclerView;
    this.btnReadFaq = btnReadFaq;
    this.checkBox = checkBox;
    this.tvTestClickableLink = tvTestClickableLink;
    this.btnSave = btnSave;
    this.viewLoadingIndicator = viewLoadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVulnerabilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVulnerabilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attachToParent is true the root is
    // added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_vulnerabilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVulnerabilitiesBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup jumps past the constructor call to the throw below, with
    // id naming the view that was not found.
    missingId: {
      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.btn_read_faq;
      MaterialButton btnReadFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnReadFaq == null) {
        break missingId;
      }
      // Lookups run in this order, so if both check_box and btn_save are missing, the error names
      // check_box.
      id = R.id.check_box;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.tv_test_clickable_link;
      TextView tvTestClickableLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTestClickableLink == null) {
        break missingId;
      }
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.view_loading_indicator;
      BlockingOverlayLoadingView viewLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingIndicator == null) {
        break missingId;
      }
      // Reached only when all seven lookups returned views. A root that is not a FrameLayout makes
      // the cast throw ClassCastException.
      return new FragmentVulnerabilitiesBinding((FrameLayout) rootView, clContent, recyclerView, btnReadFaq, checkBox, tvTestClickableLink, btnSave, viewLoadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers of bind and inflate need no try block,
    // and the error propagates out of inflate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
