package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import at.ixvalor.android.ViewIds;

import c2.a_2;
import c2.b_2;

/**
 * Binds a button and a WebView inside a LinearLayout root.
 */
public final class LinearWebViewBinding implements a_2 {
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

    /**
     * The button is checked first, so when both views are missing the error names
     * ViewIds.webViewButton. A wrong root type fails only after both are found.
     */
    @NonNull
    public static LinearWebViewBinding bind(@NonNull View rootView) {
        int id = ViewIds.webViewButton;
        Button button = (Button) b_2.a(rootView, id);
        if (button != null) {
            id = ViewIds.webView;
            WebView webView = (WebView) b_2.a(rootView, id);
            if (webView != null) {
                return new LinearWebViewBinding((LinearLayout) rootView, button, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
