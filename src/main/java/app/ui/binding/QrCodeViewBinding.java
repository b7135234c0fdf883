/*
 * Binds the toolbar and QR code view of the qrCodeView layout, a LinearLayout root. Both inflate
 * methods inflate without attaching and then call bind, which requires both children and throws
 * before construction if either is missing.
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
import at.ixvalor.android.calmefen.ui.component.CalmeFenQrCodeView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QrCodeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final CalmeFenQrCodeView qrCodeView;

    private QrCodeViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull CalmeFenQrCodeView qrCodeView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.qrCodeView = qrCodeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrCodeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.qrCodeView, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrCodeViewBinding bind(@NonNull View rootView) {
        int id = ViewIds.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            // This is the same ViewIds.codeView id the barcode bindings use, but the result is
            // cast to CalmeFenQrCodeView, so a layout whose codeView holds another view type
            // throws ClassCastException rather than the missing-view exception.
            id = ViewIds.codeView;
            CalmeFenQrCodeView qrCodeView = (CalmeFenQrCodeView) ViewBindings.findChildViewById(rootView, id);
            if (qrCodeView != null) {
                return new QrCodeViewBinding((LinearLayout) rootView, toolbar, qrCodeView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
