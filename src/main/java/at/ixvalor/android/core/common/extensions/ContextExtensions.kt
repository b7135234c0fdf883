package at.ixvalor.android.core.common.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * Extension function to copy a given [CharSequence] to the clipboard.
 * @param text [CharSequence] The text to copy to the clipboard.
 * @return [Boolean] An indicator if the copy was successful.
 */
fun Context.copyToClipboard(text: CharSequence): Boolean {
    // Check if clipboard manager is available
    return ContextCompat.getSystemService(
        this,
        ClipboardManager::class.java,
    )?.let { clipboardManager ->
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", text))
        // True only means a clip was set; false when no ClipboardManager service is available.
        true
    } ?: false
}

/**
 * Extension function to resolve the color value of a given theme attribute.
 * Same as [android.content.res.Resources.Theme.resolveAttribute] but as extension function.
 * @param attrColor [Int] The color attribute to resolve.
 * @param typedValue [TypedValue] The typed value which will contain the resolved value.
 * @param resolveRefs [Boolean] Indicates if the reference must be resolved.
 */
@ColorInt
fun Context.resolveColorAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true,
): Int {
    // The given TypedValue is filled in place, so callers can pass one in to reuse it across
    // calls.
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    // With resolveRefs true, a reference to a color resource is followed, so data holds the final
    // color value.
    return typedValue.data
}
