/*
 * Binds the toolbar and barcode view of the barcodeView layout, a LinearLayout root, into final
 * public fields. Callers either inflate through the two inflate methods, which always finish by
 * calling bind, or hand an existing root straight to bind. bind checks the children in a fixed
 * order and builds the binding only once both are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.ViewIds;
import at.ixvalor.android.calmefen.ui.component.CalmeFenBarcodeView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BarcodeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final CalmeFenBarcodeView barcodeView;

    private BarcodeViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull CalmeFenBarcodeView barcodeView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.barcodeView = barcodeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BarcodeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BarcodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.barcodeView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarcodeViewBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants but not the root itself, and returns
        // null when rootView is not a ViewGroup; either way a miss ends in the exception below.
        int id = ViewIds.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = ViewIds.codeView;
            CalmeFenBarcodeView barcodeView = (CalmeFenBarcodeView) ViewBindings.findChildViewById(rootView, id);
            if (barcodeView != null) {
                // The root must be a LinearLayout or this cast throws ClassCastException.
                return new BarcodeViewBinding((LinearLayout) rootView, toolbar, barcodeView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
