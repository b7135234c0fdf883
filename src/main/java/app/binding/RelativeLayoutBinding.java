/*
 * View binding for a layout whose root is a RelativeLayout with no bound child views.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    private RelativeLayoutBinding(@NonNull RelativeLayout rootView) {
        this.root = rootView;
    }

    @NonNull
    public static RelativeLayoutBinding bind(@NonNull View rootView) {
        // Rejects a null root explicitly, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type fails here with ClassCastException.
        return new RelativeLayoutBinding((RelativeLayout) rootView);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
