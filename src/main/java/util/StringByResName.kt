package util

import android.content.Context
import androidx.annotation.StringRes

/**
 * The string resource named [resName] in this app's package, or [defaultResId] when no string
 * has that name (ErrorMessageFormatter: "error_42" falls back to the default error text).
 */
fun Context.stringByResName(resName: String, @StringRes defaultResId: Int): String {
    val id = resources.getIdentifier(resName, "string", packageName)
    return getString(if (id != 0) id else defaultResId)
}
