/*
 * Wraps an already-inflated switch detail row in a holder that exposes its six child views, found
 * by id under the given root. Lookups run in a fixed order: barrier, image, progress bar, switch,
 * subtitle, title. The first lookup that returns null ends the search with a NullPointerException
 * naming that id. The root is kept as a plain View with no cast, so bind accepts any container
 * that holds these ids.
 */
package account.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import at.ixvalor.android.core.ui.components.ListenerAwareSwitch;
import at.ixvalor.android.core.ui.components.TintedProgressBar;
import at.ixvalor.android.feature.account.AccountViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchDetailBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TintedProgressBar progressBar;

    @NonNull
    public final ListenerAwareSwitch toggleSwitch;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    private SwitchDetailBinding(@NonNull View rootView, @NonNull Barrier barrier,
                               @NonNull ImageView imageView, @NonNull TintedProgressBar progressBar,
                               @NonNull ListenerAwareSwitch toggleSwitch, @NonNull TextView subtitleView,
                               @NonNull TextView titleView) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.toggleSwitch = toggleSwitch;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so when a lookup fails, the code after this block
        // reports exactly that id; later ids are never reached.
        missingId:
        {
            id = AccountViewIds.resIdC;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = AccountViewIds.resIdH1;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = AccountViewIds.resIdS1;
            TintedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = AccountViewIds.viewIdF1;
            // findChildViewById's generic result is cast to the declared local type, so a view of
            // another class under this id raises ClassCastException rather than returning null.
            ListenerAwareSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = AccountViewIds.resIdK2;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = AccountViewIds.resIdL2;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // All six views were found, so the holder is built; its fields are final and are set
            // only here.
            return new SwitchDetailBinding(rootView, barrier, imageView, progressBar, toggleSwitch,
                    subtitleView, titleView);
        }
        // getResourceName turns the numeric id into its resource name for the message, and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
