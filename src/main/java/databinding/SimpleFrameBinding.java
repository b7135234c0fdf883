/*
 * Wraps the activity_verification layout, whose root is a FrameLayout with no child views bound.
 * Both inflate overloads end in bind, which only checks for null and casts the root, so no id
 * lookup can fail here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.ixvalor.android.R;

/**
 * Binds layout activity_verification: a frame holding the verification graph's nav host.
 */
public final class SimpleFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private SimpleFrameBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout's root, not the parent, comes back; the parent is added
        // to by hand and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleFrameBinding bind(@NonNull View rootView) {
        // The annotation does not stop Java callers from passing null, so null is rejected here
        // with a named exception.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a FrameLayout, or the cast throws.
        return new SimpleFrameBinding((FrameLayout) rootView);
    }
}
