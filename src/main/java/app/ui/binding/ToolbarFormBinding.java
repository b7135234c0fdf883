/*
 * View binding for a form screen under a ConstraintLayout root: a toolbar, an input layout and its
 * edit text, a button, an image, a spacer, two text views and a blocking loading overlay. inflate
 * builds the form_with_toolbar layout and hands its root to bind. bind looks up all nine children
 * by id in a fixed order and either returns a binding with every field set or throws on the first
 * one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.ViewIds;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ToolbarFormBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it as a ConstraintLayout rather than
     * a plain View.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Space space;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final BlockingOverlayLoadingView loadingOverlay;

    /**
     * Only bind calls this, after every lookup has succeeded, so none of the stored views is null;
     * the argument order must match the call at the end of bind.
     */
    private ToolbarFormBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button button,
            @NonNull TextInputEditText inputEditText, @NonNull ImageView imageView,
            @NonNull Space space, @NonNull MaterialToolbar toolbar,
            @NonNull TextInputLayout inputLayout, @NonNull TextView primaryText,
            @NonNull TextView secondaryText, @NonNull BlockingOverlayLoadingView loadingOverlay) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.inputEditText = inputEditText;
        this.imageView = imageView;
        this.space = space;
        this.toolbar = toolbar;
        this.inputLayout = inputLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.loadingOverlay = loadingOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ToolbarFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent still supplies layout params, then adds the
        // root only on request; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(LayoutResources.form_with_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarFormBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it still names the
        // view that was missing.
        int id;
        // Every successful path returns inside this labeled block; the only way to the code below
        // is a break from a failed lookup.
        missingId: {
            id = ViewIds.button;
            // The cast trusts the layout: a view with this id but another class throws
            // ClassCastException instead of the missing-view error.
            Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // inputEditText is looked up before inputLayout, so if both are absent the error names
            // input_edit_text.
            id = ViewIds.input_edit_text;
            TextInputEditText inputEditText = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = ViewIds.image_view;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.space;
            Space space = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.input_layout;
            TextInputLayout inputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = ViewIds.primary_text;
            TextView primaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ViewIds.secondary_text;
            TextView secondaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = ViewIds.loading_overlay;
            BlockingOverlayLoadingView loadingOverlay = (BlockingOverlayLoadingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            // The root is cast only after all nine children are found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ToolbarFormBinding((ConstraintLayout) rootView, button, inputEditText,
                    imageView, space, toolbar, inputLayout, primaryText, secondaryText,
                    loadingOverlay);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // for example, when only the overlay is missing, the message ends in id/loading_overlay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
