/*
 * Binds a layout that holds a RecyclerView and a toolbar: bind finds both below the given root,
 * throws through missingId for the first one absent, and returns them together with the root cast
 * to ConstraintLayout.
 */
package app.iban.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.feature.iban.IbanIds;

import com.google.android.material.appbar.MaterialToolbar;

public final class RecyclerToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final MaterialToolbar toolbar;

    private RecyclerToolbarBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerList,
            @NonNull MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.recyclerList = recyclerList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerToolbarBinding bind(@NonNull View view) {
        // The list is looked up before the toolbar, so when both are absent the message names
        // IbanIds.recyclerList.
        RecyclerView recyclerList = ViewBindings.findChildViewById(view, IbanIds.recyclerList);
        if (recyclerList == null) {
            return missingId(view, IbanIds.recyclerList);
        }
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, IbanIds.toolbar);
        if (toolbar == null) {
            return missingId(view, IbanIds.toolbar);
        }
        // Throws ClassCastException if the root is not a ConstraintLayout, even when both children
        // were found.
        return new RecyclerToolbarBinding((ConstraintLayout) view, recyclerList, toolbar);
    }

    /**
     * Always throws; the return type lets callers write {@code return missingId(...)}.
     */
    @NonNull
    private static RecyclerToolbarBinding missingId(@NonNull View root, int missingId) {
        // The message carries the resource name of the ID rather than its number.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
