/*
 * Binds a FrameLayout root holding one included toolbar block, exposed through a nested holder
 * with the block's root and the view found inside it. inflate builds the tree from
 * LayoutResources.fragment_payment_authentication_callback and hands the root to bind. bind first
 * finds toolbar_layout among the root's descendants, then searches for included_layout only inside
 * that block. It throws with the resource name of whichever of the two it misses first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.R;

/**
 * Binds the Scan2Pay authentication callback screen (layout fragment_payment_authentication_callback): its toolbar block.
 */
public final class FragmentPaymentAuthenticationCallbackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ToolbarLayout toolbarLayout;

    /** The included toolbar block: its root and the toolbar view inside it. */
    public static final class ToolbarLayout {
        @NonNull
        public final FrameLayout root;

        /**
         * Typed as plain View, so any lookup result qualifies and callers must cast to reach a
         * subtype.
         */
        @NonNull
        public final View includedLayout;

        /**
         * Package-private, so only code in this package, such as bind, builds the holder.
         */
        ToolbarLayout(@NonNull FrameLayout root, @NonNull View includedLayout) {
            this.root = root;
            this.includedLayout = includedLayout;
        }
    }

    private FragmentPaymentAuthenticationCallbackBinding(@NonNull FrameLayout rootView, @NonNull ToolbarLayout toolbarLayout) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentAuthenticationCallbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentAuthenticationCallbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; any attaching is done by the addView below.
        View root = inflater.inflate(LayoutResources.fragment_payment_authentication_callback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentAuthenticationCallbackBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar_layout;
            // The block's root must be a FrameLayout; another view type under this id fails on
            // this assignment with ClassCastException.
            FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.included_layout;
            // Searched with toolbarLayout as the root, so a view with this id elsewhere on the
            // screen is not matched, only one inside the block.
            View includedLayout = ViewBindings.findChildViewById(toolbarLayout, id);
            if (includedLayout == null) {
                break missingId;
            }

            // Both parts of the block are wrapped together, so a ToolbarLayout is never built with
            // only one of them.
            return new FragmentPaymentAuthenticationCallbackBinding((FrameLayout) rootView,
                    new ToolbarLayout(toolbarLayout, includedLayout));
        }
        // id holds whichever of the two lookups failed last, toolbar_layout or included_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
