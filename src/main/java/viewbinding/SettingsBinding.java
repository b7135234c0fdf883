/*
 * Binds a settings screen whose root is a FrameLayout by gathering sixteen required children: a
 * button, three cards, two switches, a toolbar, several text views including one HTMLTextView, and
 * a loading overlay. bind checks them in a fixed order, with each lookup nested inside the
 * previous one's success, so the first absent child stops the search and is named in the thrown
 * exception. A returned binding therefore has every field set, and callers reach the switches,
 * cards and texts through the public fields and the root through getRoot.
 */
package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.refresh.ViewIds;

import at.ixvalor.android.core.ui.components.BlockingOverlayLoadingView;
import at.ixvalor.android.core.ui.components.HTMLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class SettingsBinding implements ViewBinding {
    /**
     * Kept as a FrameLayout, unlike the ConstraintLayout roots of the other bindings, so getRoot
     * returns a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * The action button is looked up first, so its absence is reported even when later views are
     * also missing.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final MaterialCardView thirdCard;

    /**
     * Only the switch widgets are bound here; this class sets no checked state or listener on
     * them.
     */
    @NonNull
    public final MaterialSwitch notificationsSwitch;

    @NonNull
    public final MaterialSwitch marketingSwitch;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView hintText;

    /**
     * Typed as HTMLTextView, so a view of another type under ViewIds.descriptionText fails the
     * cast in bind with ClassCastException.
     */
    @NonNull
    public final HTMLTextView descriptionText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final BlockingOverlayLoadingView loadingOverlay;

    /**
     * Private; bind is the only caller and passes the views in the same order in which the fields
     * are declared.
     */
    private SettingsBinding(@NonNull FrameLayout rootLayout, @NonNull Button actionButton, @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard, @NonNull MaterialCardView thirdCard, @NonNull MaterialSwitch notificationsSwitch, @NonNull MaterialSwitch marketingSwitch, @NonNull MaterialToolbar toolbar, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView summaryText, @NonNull TextView statusText, @NonNull TextView footerText, @NonNull TextView hintText, @NonNull HTMLTextView descriptionText, @NonNull TextView captionText, @NonNull BlockingOverlayLoadingView loadingOverlay) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.notificationsSwitch = notificationsSwitch;
        this.marketingSwitch = marketingSwitch;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.descriptionText = descriptionText;
        this.captionText = captionText;
        this.loadingOverlay = loadingOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each step writes the next id into id before searching, so a failed search leaves id pointing
     * at the missing view. For example, if every view exists except statusText, the first ten
     * lookups succeed, id is ViewIds.statusText, and the exception message ends with that
     * resource's name.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // The settings screen uses its own ids for the button, title and subtitle, while the
        // toolbar and loading overlay ids are the same constants that other bindings look up.
        int id = ViewIds.settingsActionButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ViewIds.firstCard;
            MaterialCardView firstCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (firstCard != null) {
                id = ViewIds.secondCard;
                MaterialCardView secondCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                if (secondCard != null) {
                    id = ViewIds.thirdCard;
                    MaterialCardView thirdCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                    if (thirdCard != null) {
                        // Each cast applies only to a view that was found; a null result passes
                        // the cast unchanged and is handled by the following check.
                        id = ViewIds.notificationsSwitch;
                        MaterialSwitch notificationsSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
                        if (notificationsSwitch != null) {
                            id = ViewIds.marketingSwitch;
                            MaterialSwitch marketingSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
                            if (marketingSwitch != null) {
                                id = ViewIds.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = ViewIds.settingsTitleText;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = ViewIds.settingsSubtitleText;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            id = ViewIds.summaryText;
                                            TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (summaryText != null) {
                                                id = ViewIds.statusText;
                                                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (statusText != null) {
                                                    id = ViewIds.footerText;
                                                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (footerText != null) {
                                                        id = ViewIds.hintText;
                                                        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (hintText != null) {
                                                            id = ViewIds.descriptionText;
                                                            HTMLTextView descriptionText = (HTMLTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (descriptionText != null) {
                                                                id = ViewIds.captionText;
                                                                TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (captionText != null) {
                                                                    id = ViewIds.loadingOverlay;
                                                                    BlockingOverlayLoadingView loadingOverlay = (BlockingOverlayLoadingView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (loadingOverlay != null) {
                                                                        // All sixteen lookups succeeded; the root itself is
                                                                        // cast to FrameLayout, which throws
                                                                        // ClassCastException if the layout's root is another
                                                                        // type.
                                                                        return new SettingsBinding((FrameLayout) rootView, actionButton, firstCard, secondCard, thirdCard, notificationsSwitch, marketingSwitch, toolbar, titleText, subtitleText, summaryText, statusText, footerText, hintText, descriptionText, captionText, loadingOverlay);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Shared failure path for all sixteen null checks; getResourceName resolves id to a name
        // of the form package:type/entry, or throws Resources.NotFoundException when id has no
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
