/*
 * Adds a toolbar on top of BaseBindingActivity. After the binding becomes the content view,
 * onCreate installs the toolbar view as the support action bar, with up shown and the title
 * hidden. The title and up helpers delegate to ToolbarHelper, which also hides the logo and turns
 * title display back on. Option selection goes to HomeNavigation, which receives the superclass
 * handler as a method reference.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import at.ixvalor.android.ViewIds;

import app.navigation.HomeNavigation;

/**
 * Base activity with toolbar support.
 * Provides common toolbar setup and navigation handling.
 *
 * @param <V> The ViewBinding type for this activity
 */
public abstract class BaseToolbarActivity<V extends androidx.viewbinding.ViewBinding> extends BaseBindingActivity<V> {

    // ───────────────────────────────────────────────────────────
    // Helper Methods
    // ───────────────────────────────────────────────────────────

    private boolean onMenuItemSelectedSuper(final MenuItem item) {
        // Calls AppCompatActivity's own handling, skipping this class's override, so the reference
        // given to HomeNavigation can't loop back into onOptionsItemSelected.
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        final Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        // The settings are applied only when an action bar exists, so a null action bar is skipped
        // here instead of throwing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    // ───────────────────────────────────────────────────────────
    // API
    // ───────────────────────────────────────────────────────────

    protected void setupActionBar() {
        // ToolbarHelper re-enables the title hidden in setupToolbar and throws
        // NullPointerException if there is no action bar.
        ToolbarHelper.setupActionBar(this);
    }

    protected void setToolbarTitleRes(@StringRes int title_res_id) {
        ToolbarHelper.setTitleRes(title_res_id, this);
    }

    protected void setToolbarTitle(String title) {
        ToolbarHelper.setTitleText(title, this);
    }

    @Override
    protected void onCreate(final Bundle saved_instance_state) {
        super.onCreate(saved_instance_state);
        // Runs after super.onCreate, because the toolbar can only be found once the binding has
        // been set as the content view.
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        return HomeNavigation.handleHomeNavigation(this, item, true, this::onMenuItemSelectedSuper);
    }

    protected void enableHomeUp() {
        ToolbarHelper.enableHomeUp(this);
    }
}
