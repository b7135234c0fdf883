/*
 * Wraps a layout whose root is itself the FrameLayout container, so rootView and container always
 * refer to the same object. Both inflate overloads inflate LayoutResources.frameContainer and pass
 * the result to bind, which does no lookups by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.ixvalor.android.LayoutResources;

import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding3 implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    private FrameContainerBinding3(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameContainerBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the inflated root
        // gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameContainerBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.frameContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameContainerBinding3 bind(@NonNull View rootView) {
        // This is the only check bind makes. Past it, a root that is not a FrameLayout fails with
        // ClassCastException on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout container = (FrameLayout) rootView;

        return new FrameContainerBinding3((FrameLayout) rootView, container);
    }
}
