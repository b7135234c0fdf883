/*
 * Keeps CardTerminatedStatusFragment.Args in a navigation Bundle as a Parcelable and reads it
 * back, choosing the typed or the deprecated lookup by API level; string values, such as route
 * input, are parsed as JSON.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.CardTerminatedStatusFragment
import kotlinx.serialization.json.Json

internal class CardTerminatedStatusArgType(
    isNullableAllowed: Boolean
) : NavType<CardTerminatedStatusFragment.Args>(isNullableAllowed) {

    override fun put(bundle: Bundle, key: String, value: CardTerminatedStatusFragment.Args) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): CardTerminatedStatusFragment.Args? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, CardTerminatedStatusFragment.Args::class.java)
        } else {
            // Before API 33 only the untyped lookup exists; the safe cast turns a stored value of
            // another type into null instead of throwing.
            @Suppress("DEPRECATION")
            bundle.getParcelable(key) as? CardTerminatedStatusFragment.Args
        }
    }

    override fun parseValue(value: String): CardTerminatedStatusFragment.Args {
        return Json.decodeFromString(value)
    }

}
