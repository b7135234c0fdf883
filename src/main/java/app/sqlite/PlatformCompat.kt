/*
 * Exposes two platform properties, a cursor's notification URI and the device's low-RAM flag, as
 * static helpers that need API 19 and are restricted to the library group.
 */
package app.sqlite

import android.app.ActivityManager
import android.database.Cursor
import android.net.Uri
import androidx.annotation.RequiresApi
import androidx.annotation.RestrictTo
import kotlin.jvm.JvmStatic

@RequiresApi(api = 19)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object PlatformCompat {
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun getNotificationUri(cursor: Cursor): Uri {
        return cursor.notificationUri
    }
    
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun isLowRamDevice(activityManager: ActivityManager): Boolean {
        return activityManager.isLowRamDevice
    }
}
