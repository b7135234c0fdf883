package app.ui.base;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import at.ixvalor.android.ViewIds;

import java.util.Objects;

/**
 * Shared helper for toolbar setup across activities.
 */
public final class ToolbarHelper {

    // ───────────────────────────────────────────────────────────
    // Helper Methods
    // ───────────────────────────────────────────────────────────

    private static void hideLogo(Activity activity) {
        // The logo is optional; if none is found, nothing changes.
        ImageView logo_view = findLogoView(activity);
        if (logo_view != null) {
            logo_view.setVisibility(View.GONE);
        }
    }

    private static @Nullable ImageView findLogoView(Activity activity) {
        // Searches the whole decor view, not just the content layout.
        return activity.getWindow().getDecorView().findViewById(ViewIds.logo);
    }

    private static ActionBar requireActionBar(AppCompatActivity activity) {
        ActionBar action_bar = activity.getSupportActionBar();
        // Throws NullPointerException when the activity has no support action bar.
        Objects.requireNonNull(action_bar);
        return action_bar;
    }

    // ───────────────────────────────────────────────────────────
    // Public API
    // ───────────────────────────────────────────────────────────

    /**
     * Enables the home/up button.
     *
     * @param activity The App Compat `activity` to enable the home/up button on
     * @throws NullPointerException if action bar is null
     */
    public static void enableHomeUp(@NonNull AppCompatActivity activity) {
        // Setup already turns home-up on; this sets it again.
        setupActionBar(activity);
        requireActionBar(activity).setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Sets the toolbar title from a string resource.
     *
     * @param title_res_id The res id of the title to set
     * @param activity The App Compat `activity` to set the toolbar title on
     * @throws NullPointerException if action bar is null
     */
    public static void setTitleRes(@StringRes int title_res_id, @NonNull AppCompatActivity activity) {
        // Setup runs first, so title display is on before the title is set.
        setupActionBar(activity);
        requireActionBar(activity).setTitle(title_res_id);
    }

    /**
     * Sets up the common action bar configuration.
     *
     * @param activity The App Compat `activity` to setup the action bar on
     * @throws NullPointerException if action bar is null
     */
    public static void setupActionBar(@NonNull AppCompatActivity activity) {
        // Every public method starts here, so each call hides the logo and turns title display on
        // again.
        hideLogo(activity);

        // Fetched again for each call, and checked for null each time.
        requireActionBar(activity).setDisplayShowTitleEnabled(true);
        requireActionBar(activity).setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Sets the toolbar title via string.
     *
     * @param title The title to set
     * @param activity The App Compat `activity` to set the toolbar title on
     * @throws NullPointerException if action bar is null
     */
    public static void setTitleText(@NonNull String title, @NonNull AppCompatActivity activity) {
        // Same order as setTitleRes: setup first, then the title.
        setupActionBar(activity);
        requireActionBar(activity).setTitle(title);
    }
}
