/*
 * Binds fragment_strong_customer_authentication_poll_push_notification_verification_status to
 * typed fields under a FrameLayout root: a MaterialToolbar, four TextViews, a content
 * LinearLayout, a MaterialSwitch and a BlockingOverlayLoadingView. The inflate overloads create
 * the tree and pass it to bind, and bind can also wrap a tree inflated elsewhere. bind searches
 * the eight ids in a fixed order and constructs the binding only when all are found, so each
 * public field stays non-null for the life of the object.
 */
package at.ixvalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import android.widget.LinearLayout;
import android.widget.TextView;
import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

/**
 * Binds layout fragment_strong_customer_authentication_poll_push_notification_verification_status.
 */
public final class FragmentStrongCustomerAuthenticationPollPushNotificationVerificationStatusBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView tvMoreOptions;

    /**
     * Views in this layout that have no field of their own here must be found through the layout
     * itself.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * MaterialSwitch extends CompoundButton, so its checked state and change listener are
     * available directly.
     */
    @NonNull
    public final MaterialSwitch switchRememberDevice;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final BlockingOverlayLoadingView loadingOverlay;

    /**
     * Private; bind is its only caller and passes the views in the same order in which the fields
     * are declared.
     */
    private FragmentStrongCustomerAuthenticationPollPushNotificationVerificationStatusBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView valueText, @NonNull TextView tvMoreOptions, @NonNull LinearLayout contentLayout, @NonNull MaterialSwitch switchRememberDevice, @NonNull TextView detailText, @NonNull TextView subtitleText, @NonNull BlockingOverlayLoadingView loadingOverlay) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.valueText = valueText;
        this.tvMoreOptions = tvMoreOptions;
        this.contentLayout = contentLayout;
        this.switchRememberDevice = switchRememberDevice;
        this.detailText = detailText;
        this.subtitleText = subtitleText;
        this.loadingOverlay = loadingOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStrongCustomerAuthenticationPollPushNotificationVerificationStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStrongCustomerAuthenticationPollPushNotificationVerificationStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes the root's layout parameters. The attach step waits for
        // the flag below, so a null parent works when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_strong_customer_authentication_poll_push_notification_verification_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStrongCustomerAuthenticationPollPushNotificationVerificationStatusBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups share id, and each break leaves it on the failing view. If
        // switch_remember_device were absent, the first four views would be found and the message
        // would name switch_remember_device.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.tv_more_options;
            TextView tvMoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreOptions == null) {
                break missingId;
            }

            id = R.id.content_layout;
            // Each search covers the whole tree below the root, so later ids such as detail_text
            // are found even if they sit inside this layout.
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.switch_remember_device;
            MaterialSwitch switchRememberDevice = ViewBindings.findChildViewById(rootView, id);
            if (switchRememberDevice == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.loading_overlay;
            BlockingOverlayLoadingView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root cast throws ClassCastException if
            // the tree does not start with a FrameLayout.
            return new FragmentStrongCustomerAuthenticationPollPushNotificationVerificationStatusBinding((FrameLayout) rootView, toolbar, valueText, tvMoreOptions, contentLayout, switchRememberDevice, detailText, subtitleText, loadingOverlay);
        }
        // Only the first absent id is reported; later ones show up on later runs once it is
        // present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
