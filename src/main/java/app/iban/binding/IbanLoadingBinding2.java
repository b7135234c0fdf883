/*
 * Binds a ConstraintLayout root to six typed descendants: a button, an image, a TintedProgressBar,
 * a scroll view, a toolbar and a text view. The static bind looks them up in a fixed nested order
 * and builds the binding only when all six are found. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package app.iban.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.core.ui.components.TintedProgressBar;
import at.ixvalor.android.feature.iban.IbanIds;

import com.google.android.material.appbar.MaterialToolbar;

public final class IbanLoadingBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Named btnAccept but bound from IbanIds.loadingCancelButton, so the field name does not
     * follow its id.
     */
    @NonNull
    public final Button btnAccept;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final TintedProgressBar pbLoading;

    @NonNull
    public final ScrollView svContent;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView messageText;

    private IbanLoadingBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btnAccept,
            @NonNull ImageView ivError,
            @NonNull TintedProgressBar pbLoading,
            @NonNull ScrollView svContent,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView messageText
    ) {
        this.rootLayout = rootView;
        this.btnAccept = btnAccept;
        this.ivError = ivError;
        this.pbLoading = pbLoading;
        this.svContent = svContent;
        this.toolbar = toolbar;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IbanLoadingBinding2 bind(@NonNull View rootView) {
        // id is set before each lookup so the throw below reports the id whose lookup returned
        // null; lookups search below rootView, not rootView itself.
        int id = IbanIds.loadingCancelButton;
        Button btnAccept = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnAccept != null) {
            id = IbanIds.ivError;
            ImageView ivError = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivError != null) {
                id = IbanIds.pbLoading;
                // Cast to TintedProgressBar, so a plain ProgressBar at this id throws
                // ClassCastException here instead of binding.
                TintedProgressBar pbLoading = (TintedProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (pbLoading != null) {
                    id = IbanIds.svContent;
                    ScrollView svContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                    if (svContent != null) {
                        id = IbanIds.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            id = IbanIds.messageText;
                            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (messageText != null) {
                                // Reached only when all six lookups succeed; the root cast to
                                // ConstraintLayout happens here, after the children are found.
                                return new IbanLoadingBinding2(
                                        (ConstraintLayout) rootView,
                                        btnAccept,
                                        ivError,
                                        pbLoading,
                                        svContent,
                                        toolbar,
                                        messageText
                                );
                            }
                        }
                    }
                }
            }
        }
        // Worked case: with btnAccept and ivError found but pbLoading absent, id holds
        // IbanIds.pbLoading and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
