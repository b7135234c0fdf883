/*
 * Receiver-style wrappers that hand the view to WindowInsetsHelper unchanged, so callers write
 * view.applyMarginInsets(...) in place of the static call, with the same four side flags.
 */
package at.ixvalor.android.core.common.util

import android.view.View

/**
 * Extension forms of [WindowInsetsHelper].
 */
fun View.setImmersiveMode() = WindowInsetsHelper.setImmersiveMode(this)

fun View.applyPaddingInsets(left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) =
    WindowInsetsHelper.applyPaddingInsets(this, left, top, right, bottom)

fun View.applyMarginInsets(left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) =
    WindowInsetsHelper.applyMarginInsets(this, left, top, right, bottom)
