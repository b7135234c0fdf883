/*
 * Wraps a layout whose root FrameLayout is also its only exposed view. inflate always inflates
 * without attaching, adds the root to parent only when asked, and then binds. bind just casts the
 * root, since there are no children to look up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.ixvalor.android.LayoutResources;

public final class SimpleFrameBinding2 implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;

    private SimpleFrameBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleFrameBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the layout parameters declared on the root
        // element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleFrameBinding2 inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(LayoutResources.simple_frame, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleFrameBinding2 bind(@NonNull android.view.View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // container and the root are the same FrameLayout object.
        FrameLayout container = ((FrameLayout) rootView);
        return new SimpleFrameBinding2(((FrameLayout) rootView), container);
    }
}
