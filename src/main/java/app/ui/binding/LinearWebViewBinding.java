/*
 * Binds a LinearLayout root holding a required Button and WebView. bind checks the button first,
 * then the web view, and constructs the binding only when both are present.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import at.ixvalor.android.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final WebView webView;

    private LinearWebViewBinding(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.button = button;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearWebViewBinding bind(@NonNull View rootView) {
        // Setting id before each lookup means a failure reports the button when it is missing, and
        // otherwise the web view.
        int id = ViewIds.webViewButton;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = ViewIds.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new LinearWebViewBinding((LinearLayout) rootView, button, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
