package theme

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.color.MaterialColors

/**
 * The colour the view's theme gives the attribute [attr]; throws when the theme does not set it.
 */
@ColorInt
fun View.getThemeColor(@AttrRes attr: Int): Int = MaterialColors.getColor(this, attr)

/**
 * The resource id the theme's attribute [attr] refers to (0 when the value is not a reference).
 */
fun Context.resolveAttr(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.resourceId
}

/**
 * The colour the theme gives the attribute [attr], or [defaultColor] when the theme does not set it.
 */
@ColorInt
fun Context.resolveThemeColor(@AttrRes attr: Int, @ColorInt defaultColor: Int): Int =
    MaterialColors.getColor(this, attr, defaultColor)

/**
 * The drawable the view's theme gives the attribute [attr]; null when the theme does not set it.
 */
fun View.resolveAttrDrawable(@AttrRes attr: Int): Drawable? {
    val typedValue = TypedValue()
    if (!context.theme.resolveAttribute(attr, typedValue, true) || typedValue.resourceId == 0) return null
    return AppCompatResources.getDrawable(context, typedValue.resourceId)
}
