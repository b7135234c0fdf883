package toolbar

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import at.ixvalor.android.core.common.navigation.ToolbarHost

/**
 * Hands a fragment's own toolbar to its host activity (as ToolbarFragment does for its subclasses).
 */
object ToolbarHelper {

    @JvmStatic
    fun setUp(toolbar: Toolbar?, fragment: Fragment) {
        val host = fragment.activity
        if (toolbar != null && host is ToolbarHost) {
            host.attachToolbar(toolbar)
        }
    }
}
