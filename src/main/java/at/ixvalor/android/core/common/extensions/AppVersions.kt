package at.ixvalor.android.core.common.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * Application Version Functions
 * A singleton (object) simplifies retrieving the package `versionName` value
 */
object AppVersions {
    /**
     * Function to get Package Version Name, for given context.
     * @param context [Context] The context used to resolve the application package.
     */
    fun getVersionName(context: Context): String {
        val packageName: String = context.applicationContext.packageName
        return try {
            // The PackageInfoFlags overload exists only from API 33; older versions need the
            // deprecated int-flag call.
            val pInfo = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(packageName, 0)
            } else {
                context.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            }

            // A null versionName throws here and is caught, so it also yields "version_unknown",
            // as does a missing package.
            pInfo.versionName!!
        } catch (e: Exception) {
            "version_unknown"
        }
    }
}
