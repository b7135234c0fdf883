/*
 * Acts as the NavType of the graph-level card_info argument, carrying
 * CardTerminatedStatusFragment.Args through a Bundle as a Parcelable and parsing string input as
 * JSON; its code matches CardTerminatedStatusArgType.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.CardTerminatedStatusFragment
import kotlinx.serialization.json.Json

internal class CardTerminatedStatusDefaultArgType(
    isNullableAllowed: Boolean
) : NavType<CardTerminatedStatusFragment.Args>(isNullableAllowed) {

    /**
     * Navigation also calls this to place the argument's default value into the arguments when no
     * card info is passed.
     */
    override fun put(bundle: Bundle, key: String, value: CardTerminatedStatusFragment.Args) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): CardTerminatedStatusFragment.Args? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, CardTerminatedStatusFragment.Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key) as? CardTerminatedStatusFragment.Args
        }
    }

    /**
     * Malformed JSON makes decodeFromString throw rather than return null.
     */
    override fun parseValue(value: String): CardTerminatedStatusFragment.Args {
        return Json.decodeFromString(value)
    }

}
