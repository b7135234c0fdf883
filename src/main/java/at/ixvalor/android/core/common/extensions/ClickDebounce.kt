package at.ixvalor.android.core.common.extensions

import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar

// A flag to check if click is enabled
internal var clickEnabled = true
// A handler tied to the main looper
internal val mainHandler = Handler(Looper.getMainLooper())
// Runnable to reset the click enabled flag
internal val reenableRunnable = Runnable { clickEnabled = true }

/**
 * Sets a debounced click listener on the given [Toolbar] to avoid multiple clicks.
 * @param listener [View.OnClickListener] The click listener to be set.
 */
fun Toolbar.setDebouncedNavigationClickListener(listener: View.OnClickListener) {
    // Uses the default 600 ms delay.
    setNavigationOnClickListener(object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View) {
            listener.onClick(v)
        }
    })
}

/**
 * Sets a debounced click listener on the given [View] to avoid multiple clicks.
 * @param delayMillis [Long] The delay time (in milliseconds) for the debounce time period.
 * @param onClick [View.OnClickListener] The click listener to be set.
 */
fun View.setDebouncedClickListener(delayMillis: Long = 600L, onClick: View.OnClickListener) {
    // The enabled flag is shared by all debounced listeners, so a click on one view also blocks
    // every other debounced view and menu item until it is re-enabled.
    setOnClickListener(object : DebouncedClickListener(delayMillis = delayMillis) {
        override fun onDebouncedClick(v: View) {
            onClick.onClick(v)
        }
    })
}

/**
 * Sets a debounced click listener on the given [Toolbar] to avoid multiple clicks.
 * @param listener [Toolbar.OnMenuItemClickListener] The click listener to be set.
 */
fun Toolbar.setDebouncedMenuItemClickListener(listener: Toolbar.OnMenuItemClickListener) {
    // Menu item clicks are always blocked for a fixed 600 ms.
    setOnMenuItemClickListener(object : DebouncedMenuItemClickListener() {
        override fun onDebouncedMenuItemClick(item: MenuItem?): Boolean {
            return listener.onMenuItemClick(item)
        }
    })
}
