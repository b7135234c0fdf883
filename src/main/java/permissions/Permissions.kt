package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** True when every one of [permissions] is granted to the app. */
fun Context.hasPermissions(vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/** True when a permission request came back with results and all of them granted. */
fun isAllGranted(vararg grantResults: Int): Boolean =
    grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

/** True when the system would show a rationale for any of [permissions] (i.e. not "never ask again"). */
fun Fragment.shouldShowRequestPermissionRationale(vararg permissions: String): Boolean =
    permissions.any { shouldShowRequestPermissionRationale(it) }
