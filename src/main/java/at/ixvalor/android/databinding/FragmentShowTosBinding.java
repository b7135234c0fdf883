/*
 * Binds fragment_show_tos: a WebView and a download button under a LinearLayout root. Both inflate
 * overloads end in bind. bind requires web_view and then btn_download_tos before it constructs the
 * binding, so both fields are non-null for any instance.
 */
package at.ixvalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.R;

/**
 * Binds the terms-of-service screen (layout fragment_show_tos): the text and the download button.
 */
public final class FragmentShowTosBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the view is bound; this class loads no content and changes no WebView settings.
     */
    @NonNull
    public final WebView webView;

    @NonNull
    public final Button btnDownloadTos;

    private FragmentShowTosBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
            @NonNull Button btnDownloadTos) {
        this.rootView = rootView;
        this.webView = webView;
        this.btnDownloadTos = btnDownloadTos;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShowTosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShowTosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is read from LayoutResources; attaching is deferred to the flag check that
        // follows.
        View root = inflater.inflate(LayoutResources.fragment_show_tos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShowTosBinding bind(@NonNull View rootView) {
        int id;
        // When web_view is absent, btn_download_tos is never searched, and the exception names
        // web_view.
        missingId: {
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.btn_download_tos;
            Button btnDownloadTos = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadTos == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentShowTosBinding((LinearLayout) rootView, webView, btnDownloadTos);
        }
        // getResourceName yields the full resource name for the id captured at the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
