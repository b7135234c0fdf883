/*
 * Collects the nine named views of the display-code screen from a view tree into final fields,
 * first building the tree from its layout resource when an inflate overload is used. Both inflate
 * overloads end in bind. bind looks each id up in a fixed order and either returns a fully
 * populated binding or throws a NullPointerException carrying the resource name of the first id it
 * missed. No state is shared beyond these references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the direct-load display code screen: toolbar, code stub, texts, renew button,
 * store finder card and loading overlay.
 */
public final class FragmentDisplayCodeDirectLoadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar tbMain;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvAmountEdit;

  /**
   * ViewStub inflates its layout only when asked; ViewStub.inflate removes the stub from its
   * parent and puts the inflated view in its place, so afterwards this field refers to a detached
   * view and calling inflate on it again throws IllegalStateException.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tvFullscreen;

  @NonNull
  public final Button btnRenewCode;

  @NonNull
  public final MaterialCardView cvFindStore;

  /**
   * Typed as FrameLayout, so a loading_overlay declared with a type that is not a FrameLayout
   * fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final FrameLayout loadingOverlay;

  /**
   * Private, so instances come only from bind, which passes a view for every parameter.
   */
  private FragmentDisplayCodeDirectLoadBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialToolbar tbMain, @NonNull TextView subtitleText,
      @NonNull TextView tvAmountEdit, @NonNull ViewStub stub, @NonNull TextView statusText,
      @NonNull TextView tvFullscreen, @NonNull Button btnRenewCode,
      @NonNull MaterialCardView cvFindStore, @NonNull FrameLayout loadingOverlay) {
    this.rootView = rootView;
    this.tbMain = tbMain;
    this.subtitleText = subtitleText;
    this.tvAmountEdit = tvAmountEdit;
    this.stub = stub;
    this.statusText = statusText;
    this.tvFullscreen = tvFullscreen;
    this.btnRenewCode = btnRenewCode;
    this.cvFindStore = cvFindStore;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayCodeDirectLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayCodeDirectLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching, if requested, happens separately so
    // the returned root is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_display_code_direct_load, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayCodeDirectLoadBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves this block, and the id variable still holds that lookup's id
    // for the error below.
    missingId: {
      id = R.id.tb_main;
      MaterialToolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_amount_edit;
      TextView tvAmountEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountEdit == null) {
        break missingId;
      }

      id = R.id.stub;
      // Once the stub has been inflated it is no longer in the tree, so binding the same root
      // again finds R.id.stub only if the inflated view carries that id.
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_fullscreen;
      TextView tvFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullscreen == null) {
        break missingId;
      }

      id = R.id.btn_renew_code;
      Button btnRenewCode = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewCode == null) {
        break missingId;
      }

      id = R.id.cv_find_store;
      MaterialCardView cvFindStore = ViewBindings.findChildViewById(rootView, id);
      if (cvFindStore == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      return new FragmentDisplayCodeDirectLoadBinding((FrameLayout) rootView, tbMain,
          subtitleText, tvAmountEdit, stub, statusText, tvFullscreen, btnRenewCode, cvFindStore,
          loadingOverlay);
    }
    // Converts the failing int id to its resource name so the exception below names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
