/*
 * Lets the navigation library carry PscStatusFragment.Args as a destination argument: the value is
 * written to and read from a Bundle as a Parcelable, and a string form is parsed as JSON.
 */
package at.ixvalor.android.core.ui.status

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json

internal class ArgsNavType(
    isNullableAllowed: Boolean = false,
) : NavType<PscStatusFragment.Args>(isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): PscStatusFragment.Args? {
        // API 33 and later use the class-typed lookup; older versions use the untyped call with a
        // safe cast, so a value of another type yields null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, PscStatusFragment.Args::class.java)
        } else {
            @Suppress("DEPRECATION") bundle.getParcelable(key) as? PscStatusFragment.Args
        }
    }

    override fun parseValue(value: String): PscStatusFragment.Args {
        return Json.decodeFromString<PscStatusFragment.Args>(value)
    }

    override fun put(bundle: Bundle, key: String, value: PscStatusFragment.Args) {
        bundle.putParcelable(key, value)
    }

}
