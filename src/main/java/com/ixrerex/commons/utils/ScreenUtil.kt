/*
 * Converts between dp, sp and pixels using the context's display metrics.
 */
package com.ixrerex.commons.utils

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

internal fun Int.dpToPx(c: Context): Int {
    val metrics = c.resources.displayMetrics
    // applyDimension multiplies by the density and the result is rounded, so 10 dp at density 2.0
    // gives 20 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        metrics
    ).roundToInt()
}

internal fun Int.pxToDp(c: Context): Int {
    val metrics = c.resources.displayMetrics
    val densityDpi = metrics.densityDpi
    // Divides by dpi/160 and truncates, so 300 px at 480 dpi gives 100 dp, and 301 px also gives
    // 100.
    return (this / densityDpi.toFloat() * 160).toInt()
}

internal fun Float.spToPx(c: Context): Float {
    val metrics = c.resources.displayMetrics
    // Applies the user's font scale as well as the density, and stays a Float without rounding.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        metrics
    )
}
