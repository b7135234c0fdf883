/*
 * Extension helpers for alert views and contexts: one reads dimension resources as pixel sizes,
 * one resolves the theme's ripple background drawable, and one reads the top display cutout inset.
 */
package app.alerter.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import androidx.annotation.DimenRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.tapadoo.alerter.Alert
import com.tapadoo.alerter.R

fun Alert.getDimenPixelSize(@DimenRes id: Int): Int {
    return this.getResources().getDimensionPixelSize(id)
}

fun Context.getRippleDrawable(): Drawable? {
    val typedValue = TypedValue()
    // The attribute is resolved with resolveRefs set to true, so typedValue.resourceId holds the
    // drawable resource that getDrawable then loads.
    theme.resolveAttribute(R.attr.selectableItemBackground, typedValue, true)
    return ContextCompat.getDrawable(this, typedValue.resourceId)
}

@RequiresApi(Build.VERSION_CODES.P)
fun Alert.getNotchHeight(): Int {
    // Returns 0 when the view has no root insets or the display has no cutout; otherwise returns
    // the top safe inset in pixels.
    return this.getRootWindowInsets()?.displayCutout?.safeInsetTop ?: 0
}
