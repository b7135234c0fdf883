/*
 * Binds a LinearLayout root containing an included store detail layout and a toolbar. bind finds
 * the store_detail child, wraps it in its own StoreDetailBinding, then finds the toolbar. It
 * throws with the resource name of the first missing id. The inflate overloads inflate detached,
 * attach on request and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.LayoutResources;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Nested binding for the store_detail child; its views are reached through it, not through
     * fields here.
     */
    @NonNull
    public final StoreDetailBinding headerBinding;
    @NonNull
    public final MaterialToolbar toolbar;

    private ToolbarContainerBinding(@NonNull LinearLayout rootView,
            @NonNull StoreDetailBinding headerBinding,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(LayoutResources.toolbar_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarContainerBinding bind(@NonNull View rootView) {
        int id = ViewIds.store_detail;
        View headerBinding = ViewBindings.findChildViewById(rootView, id);
        if (headerBinding != null) {
            // The nested bind runs before the toolbar is looked up, so any exception it throws
            // leaves this method before toolbar is checked.
            StoreDetailBinding headerBindingEntity = StoreDetailBinding.bind(headerBinding);
            id = ViewIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new ToolbarContainerBinding(((LinearLayout) rootView), headerBindingEntity,
                        toolbar);
            }
        }
        // Here id is store_detail if that child was absent, or toolbar if only the toolbar was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
