/*
 * Binds a ConstraintLayout root and its single required Button child. bind fails fast, naming the
 * button's resource, when the child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.ixvalor.android.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintOneButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    private ConstraintOneButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintOneButtonBinding bind(@NonNull View rootView) {
        // One lookup suffices here; a missing button throws with its resource name, and a root
        // that is not a ConstraintLayout fails the cast at the return.
        int id = ViewIds.button;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ConstraintOneButtonBinding((ConstraintLayout) rootView, button);
    }
}
