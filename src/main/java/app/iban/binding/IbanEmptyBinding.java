/*
 * Wraps a ConstraintLayout root that has no bound children; bind only checks rootView and casts
 * it.
 */
package app.iban.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IbanEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    private IbanEmptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IbanEmptyBinding bind(@NonNull View rootView) {
        // Throws NullPointerException with the message rootView; a root of another type then fails
        // the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IbanEmptyBinding((ConstraintLayout) rootView);
    }
}
