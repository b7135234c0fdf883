// Stand-in for the identity-verification SDK (KYC SDK): where the SDK keeps its files.
package com.ixrerex.core.environment

import android.content.Context
import java.io.File

object Environment {
    /** The SDK's own folder in the app's private files, made when missing. */
    fun getDataDirectory(context: Context): File = File(context.filesDir, "ixrerex").apply { mkdirs() }
}
