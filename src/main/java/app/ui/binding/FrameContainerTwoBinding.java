/*
 * Wraps a layout inflated from LayoutResources.frameContainerTwo whose root FrameLayout also
 * serves as the container field. The single-argument inflate forwards with no parent, the
 * three-argument form may attach to a parent, and both end in bind, which only casts the root.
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

public final class FrameContainerTwoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    private FrameContainerTwoBinding(@NonNull FrameLayout rootView,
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
    public static FrameContainerTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameContainerTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.frameContainerTwo, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameContainerTwoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The container is the root itself, not a child found by id, so bind never checks an id
        // and cannot report a missing view.
        FrameLayout container = (FrameLayout) rootView;

        return new FrameContainerTwoBinding((FrameLayout) rootView, container);
    }
}
