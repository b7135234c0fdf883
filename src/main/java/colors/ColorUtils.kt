package colors

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import at.ixvalor.android.core.common.extensions.resolveColorAttr

/**
 * Resolves a colour attribute against the theme of the view's context.
 */
@ColorInt
fun resolveColor(view: View, @AttrRes attr: Int): Int = view.context.resolveColorAttr(attr)

/**
 * Mixes two colours: ratio 0 gives the first, 1 the second.
 */
@ColorInt
fun blend(@ColorInt first: Int, @ColorInt second: Int, ratio: Float): Int = ColorUtils.blendARGB(first, second, ratio)
