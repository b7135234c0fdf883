/*
 * Exposes a factory that loads one string resource through the given Context.
 */
package strings

import android.content.Context
import at.ixvalor.android.R

internal interface StringResources {
    @Suppress("unused")
    companion object Factory {
        fun loadString(context: Context): String = context.getString(at.ixvalor.android.StringResources.styleI)
    }
}
