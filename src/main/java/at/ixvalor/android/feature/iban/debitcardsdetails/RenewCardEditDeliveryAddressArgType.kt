/*
 * Lets navigation pass RenewCardEditDeliveryAddressFragment.Args to the edit delivery address
 * destination, storing it in a Bundle as a Parcelable and decoding string values as JSON through
 * kotlinx.serialization.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.RenewCardEditDeliveryAddressFragment
import kotlinx.serialization.json.Json

internal class RenewCardEditDeliveryAddressArgType(
    isNullableAllowed: Boolean
) : NavType<RenewCardEditDeliveryAddressFragment.Args>(isNullableAllowed) {
    override fun put(bundle: Bundle, key: String, value: RenewCardEditDeliveryAddressFragment.Args) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): RenewCardEditDeliveryAddressFragment.Args? {
        // Returns null when the key is absent, on either branch.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, RenewCardEditDeliveryAddressFragment.Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key) as? RenewCardEditDeliveryAddressFragment.Args
        }
    }

    /**
     * Requires Args to have a kotlinx.serialization serializer; input that does not match its JSON
     * shape makes this throw.
     */
    override fun parseValue(value: String): RenewCardEditDeliveryAddressFragment.Args {
        return Json.decodeFromString(value)
    }
}
