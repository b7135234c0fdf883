/*
 * Builds its label on every read by filling a string resource with four fixed values.
 */
package app.selector

import android.content.Context
import app.resources2.ResourceIds
import at.ixvalor.android.core.common.Labeled

class VersionProvider(private val context: Context) : Labeled {

    override val label: String
        get() = context.getString(ResourceIds.versionInfo, "24.9.0", 237, "store", "release")
}
