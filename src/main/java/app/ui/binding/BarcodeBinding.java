/*
 * Gives typed access to a LinearLayout root, its toolbar and its barcode view. Both inflate
 * overloads load the barcode layout and hand the root to bind, which looks up the toolbar and then
 * the barcode view by id. The first lookup that fails ends in an exception naming that id;
 * otherwise the root is cast and all three views are kept in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.calmefen.ui.component.CalmeFenBarcodeView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout whose LinearLayout root holds a toolbar and a Direct Load barcode
 * view.
 */
public final class BarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CalmeFenBarcodeView barcodeView;

  private BarcodeBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbar,
      @NonNull CalmeFenBarcodeView barcodeView) {
    this.root = root;
    this.toolbar = toolbar;
    this.barcodeView = barcodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root while still taking layout
    // params from parent; attaching by hand afterwards keeps that root as the return value. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(at.ixvalor.android.LayoutResources.barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break the message names the missing view, e.g.
    // ViewIds.codeView when the toolbar exists but the barcode view does not.
    int id;
    missingId: {
      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.codeView;
      CalmeFenBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      return new BarcodeBinding((LinearLayout) rootView, toolbar, barcodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
