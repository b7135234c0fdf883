/*
 * Toggles between a disabled spinner state while loading and an enabled icon state; stopLoading
 * undoes every change startLoading makes.
 */
package at.ixvalor.android.common.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import at.ixvalor.android.R

/**
 * Toolbar action view: a refresh icon that is swapped for a progress spinner while loading.
 */
class RefreshView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Looked up on each access, not cached, so these stay null until the children are added, and
     * the calls below then skip them.
     */
    private val icon: View? get() = findViewById(R.id.refresh_icon)
    private val progress: View? get() = findViewById(R.id.refresh_progress)

    fun startLoading() {
        isEnabled = false
        icon?.visibility = View.INVISIBLE
        progress?.visibility = View.VISIBLE
    }

    fun stopLoading() {
        isEnabled = true
        progress?.visibility = View.GONE
        icon?.visibility = View.VISIBLE
    }
}
