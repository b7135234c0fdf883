/*
 * Debounces clicks through the shared top-level clickEnabled flag, so one accepted click blocks
 * every listener using that flag until reenableRunnable runs.
 */
package at.ixvalor.android.core.common.extensions

import android.view.View

/**
 * A [View.OnClickListener] that ignores further clicks until [delayMillis] has passed.
 */
abstract class DebouncedClickListener(
    private val delayMillis: Long = 600L,
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (clickEnabled) {
            clickEnabled = false

            // A zero delay still posts the reset, so clicks stay blocked until that queued message
            // runs.
            if (delayMillis == 0L) {
                mainHandler.post(reenableRunnable)
            } else {
                mainHandler.postDelayed(
                    reenableRunnable,
                    delayMillis,
                )
            }

            onDebouncedClick(v)
        }
    }

    abstract fun onDebouncedClick(v: View)
}
