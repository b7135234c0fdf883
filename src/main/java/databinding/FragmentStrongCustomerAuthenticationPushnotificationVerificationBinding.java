/*
 * Binds the FrameLayout-rooted push-notification verification layout, exposing a loading overlay,
 * a title, three content cards, a divider and two buttons as final fields. inflate builds the tree
 * from its R.layout resource and hands the root to bind. bind resolves the eight ids in field
 * order. It returns a binding only when all of them are found, and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.core.ui.components.PscCardContentView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

/**
 * Binds layout fragment_strong_customer_authentication_pushnotification_verification.
 */
public final class FragmentStrongCustomerAuthenticationPushnotificationVerificationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as BlockingOverlayLoadingView, so the layout must declare loading_overlay with that
     * class or a subclass, otherwise its assignment in bind throws ClassCastException.
     */
    @NonNull
    public final BlockingOverlayLoadingView loadingOverlay;

    @NonNull
    public final TextView tvTitle;

    /**
     * Three fields of the same type are told apart only by their ids, content_first,
     * content_second and content_third, which bind resolves in that order.
     */
    @NonNull
    public final PscCardContentView contentFirst;

    @NonNull
    public final PscCardContentView contentSecond;

    @NonNull
    public final PscCardContentView contentThird;

    /**
     * Plain View, so bind only requires that something with divider_bottom exists, whatever its
     * class.
     */
    @NonNull
    public final View dividerBottom;

    @NonNull
    public final MaterialButton btnAccept;

    @NonNull
    public final MaterialButton btnDecline;

    /**
     * Private, so bind is the only caller, and it passes a view for every one of the eight
     * parameters.
     */
    private FragmentStrongCustomerAuthenticationPushnotificationVerificationBinding(@NonNull FrameLayout rootView, @NonNull BlockingOverlayLoadingView loadingOverlay, @NonNull TextView tvTitle, @NonNull PscCardContentView contentFirst, @NonNull PscCardContentView contentSecond, @NonNull PscCardContentView contentThird, @NonNull View dividerBottom, @NonNull MaterialButton btnAccept, @NonNull MaterialButton btnDecline) {
        this.rootView = rootView;
        this.loadingOverlay = loadingOverlay;
        this.tvTitle = tvTitle;
        this.contentFirst = contentFirst;
        this.contentSecond = contentSecond;
        this.contentThird = contentThird;
        this.dividerBottom = dividerBottom;
        this.btnAccept = btnAccept;
        this.btnDecline = btnDecline;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStrongCustomerAuthenticationPushnotificationVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStrongCustomerAuthenticationPushnotificationVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies LayoutParams and the returned root is
        // the layout's own root.
        View root = inflater.inflate(R.layout.fragment_strong_customer_authentication_pushnotification_verification, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStrongCustomerAuthenticationPushnotificationVerificationBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the error below; if, for example, only
        // content_second is absent, the lookups for tv_title and content_first succeed and the
        // message names content_second.
        missingId: {
            id = R.id.loading_overlay;
            // The result is assigned as the field's type, so a view of another class under this id
            // throws ClassCastException here rather than returning null.
            BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.content_first;
            PscCardContentView contentFirst = ViewBindings.findChildViewById(rootView, id);
            if (contentFirst == null) {
                break missingId;
            }

            id = R.id.content_second;
            PscCardContentView contentSecond = ViewBindings.findChildViewById(rootView, id);
            if (contentSecond == null) {
                break missingId;
            }

            id = R.id.content_third;
            PscCardContentView contentThird = ViewBindings.findChildViewById(rootView, id);
            if (contentThird == null) {
                break missingId;
            }

            id = R.id.divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.btn_accept;
            MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btn_decline;
            MaterialButton btnDecline = ViewBindings.findChildViewById(rootView, id);
            if (btnDecline == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root and throws ClassCastException otherwise, after
            // all eight lookups have succeeded.
            return new FragmentStrongCustomerAuthenticationPushnotificationVerificationBinding((FrameLayout) rootView, loadingOverlay, tvTitle, contentFirst, contentSecond, contentThird, dividerBottom, btnAccept, btnDecline);
        }
        // getResourceName turns the failing int id into its readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
