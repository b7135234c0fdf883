/*
 * Gives typed, non-null access to the toolbar and barcode view of the barcodeScreen layout, whose
 * root is a LinearLayout. Both inflate methods end in bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up each required child and throws before any instance exists if
 * one is missing, so every constructed binding holds all its views.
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

public final class BarcodeScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final CalmeFenBarcodeView barcodeView;

    private BarcodeScreenBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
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
    public static BarcodeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BarcodeScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params. Attaching
        // happens below and only on request, and then parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(LayoutResources.barcodeScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarcodeScreenBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so a failure message names the first missing
        // view; the toolbar is checked before the code view.
        int id = ViewIds.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = ViewIds.codeView;
            CalmeFenBarcodeView barcodeView = (CalmeFenBarcodeView) ViewBindings.findChildViewById(rootView, id);
            if (barcodeView != null) {
                return new BarcodeScreenBinding((LinearLayout) rootView, toolbar, barcodeView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
