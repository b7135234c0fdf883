/*
 * Implemented by a hosting context that takes over a fragment's toolbar.
 */
package at.ixvalor.android.core.common.navigation

import androidx.appcompat.widget.Toolbar

interface ToolbarHost {
    fun attachToolbar(toolbar: Toolbar)
}
