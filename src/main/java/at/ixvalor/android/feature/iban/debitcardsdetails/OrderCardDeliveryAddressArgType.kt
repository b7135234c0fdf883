/*
 * Lets navigation pass OrderCardDeliveryAddressFragment.Args to the choose delivery address
 * destination: Bundle writes and reads use Parcelable, and strings are decoded as JSON.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.OrderCardDeliveryAddressFragment
import kotlinx.serialization.json.Json

internal class OrderCardDeliveryAddressArgType(
    isNullableAllowed: Boolean
) : NavType<OrderCardDeliveryAddressFragment.Args>(isNullableAllowed) {
    override fun put(bundle: Bundle, key: String, value: OrderCardDeliveryAddressFragment.Args) {
        bundle.putParcelable(key, value)
    }

    override fun get(bundle: Bundle, key: String): OrderCardDeliveryAddressFragment.Args? {
        // API 33 added a class-checked getParcelable. Older versions fall back to the untyped
        // call, where the safe cast yields null for a mismatched value, and a missing key also
        // gives null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, OrderCardDeliveryAddressFragment.Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key) as? OrderCardDeliveryAddressFragment.Args
        }
    }

    override fun parseValue(value: String): OrderCardDeliveryAddressFragment.Args {
        return Json.decodeFromString(value)
    }
}
