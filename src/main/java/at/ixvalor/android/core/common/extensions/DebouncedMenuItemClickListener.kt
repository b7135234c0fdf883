package at.ixvalor.android.core.common.extensions

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

/**
 * The `DebouncedMenuItemClickListener` class is a  custom [Toolbar.OnMenuItemClickListener]
 * that ignores further menu item clicks for 600 ms.
 */
abstract class DebouncedMenuItemClickListener : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A suppressed click returns true, reporting the item as handled.
        return if (clickEnabled) {
            clickEnabled = false
            // Fixed 600 ms; this listener has no configurable delay.
            mainHandler.postDelayed(reenableRunnable, 600)

            onDebouncedMenuItemClick(item)
        } else true
    }

    abstract fun onDebouncedMenuItemClick(item: MenuItem?): Boolean
}
