/*
 * Pushes one code string into every CalmeFenCodeView nested anywhere under this LinearLayout,
 * walking the view tree depth first from itself. Views of other kinds are left alone.
 */
package component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.calmefen.inject.CalmeFenCodeView

/**
 * Card that shows a direct-load code: every [CalmeFenCodeView] inside it renders the code.
 */
class DirectLoadCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    fun setCode(code: String) {
        showIn(this, code)
    }

    /**
     * A CalmeFenCodeView gets the code and its own children are not visited. Other ViewGroups
     * recurse into each child in index order, and leaf views are skipped. With no matching views
     * the call does nothing.
     */
    private fun showIn(view: View, code: String) {
        if (view is CalmeFenCodeView) {
            view.showCode(code)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                showIn(view.getChildAt(i), code)
            }
        }
    }
}
