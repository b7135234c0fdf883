/*
 * Binds a form screen under a ConstraintLayout root. bind looks up five required children by id in
 * a fixed order, and it either returns a binding holding all of them or throws an exception naming
 * the first one it did not find. The public fields expose the submit button, the text input and
 * its layout, the toolbar and the loading overlay to the caller.
 */
package viewbinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.refresh.ViewIds;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextInputEditText titleInput;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final BlockingOverlayLoadingView loadingOverlay;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
     */
    private FormBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button submitButton, @NonNull TextInputEditText titleInput, @NonNull MaterialToolbar toolbar, @NonNull TextInputLayout inputLayout, @NonNull BlockingOverlayLoadingView loadingOverlay) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.titleInput = titleInput;
        this.toolbar = toolbar;
        this.inputLayout = inputLayout;
        this.loadingOverlay = loadingOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * id is reassigned before each lookup, so after a null result it names the view that failed;
     * if the toolbar is missing, id is ViewIds.toolbar and the exception reports that resource's
     * name.
     */
    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        int id = ViewIds.submitButton;
        Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            id = ViewIds.titleInput;
            TextInputEditText titleInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (titleInput != null) {
                id = ViewIds.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = ViewIds.inputLayout;
                    TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                    if (inputLayout != null) {
                        id = ViewIds.loadingOverlay;
                        BlockingOverlayLoadingView loadingOverlay = (BlockingOverlayLoadingView) ViewBindings.findChildViewById(rootView, id);
                        if (loadingOverlay != null) {
                            // A root of another type fails here with ClassCastException, after all
                            // five children have already been found.
                            return new FormBinding((ConstraintLayout) rootView, submitButton, titleInput, toolbar, inputLayout, loadingOverlay);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the exception is a NullPointerException that
        // carries the resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
