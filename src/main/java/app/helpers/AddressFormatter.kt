/*
 * Turns raw location data into display text: a distance in meters becomes a locale-dependent
 * string, and an address, city or postal code is picked by whichever is non-empty. The formatter
 * also picks a label icon through the payment rules. The distance path runs formatDistance, then
 * formatDistanceValue, then the injected number formatter.
 */
package app.helpers

import app.payment.rules.PaymentRules
import at.ixvalor.android.DrawableResources
import format.DecimalFormatter
import java.util.Locale

class AddressFormatter(
    private val numberFormatter: DecimalFormatter,
    private val featureDecisions: PaymentRules
) {
    companion object

    /**
     * A null or empty address falls back to city, which may itself be null.
     */
    fun pickCityOrAddress(city: String?, address: String?): String? {
        return address
            ?.takeIf { it.isNotEmpty() }
            ?: city
    }

    fun formatDistance(distance: Float): String = formatDistanceValue(distance.toDouble())

    private fun formatDistanceValue(distance: Double): String {
        val km = distance / 1000
        // US locale shows miles, rounded to two decimals
        val distanceRounded = Math.round((if (isUsLocale()) km * 0.621371192 else km) * Math.pow(10.0, 2.0)) / Math.pow(10.0, 2.0)
        val distanceFormatted = numberFormatter.formatDouble(distanceRounded)
        // The US check comes first, so even short US distances show miles. Elsewhere, 1500 m gives
        // "1.5km" and 800 m gives "800m".
        return when {
            isUsLocale() -> "${distanceFormatted}mi"
            distance >= 1000 -> "${distanceFormatted}km"
            else -> "${distance.toInt()}m"
        }
    }

    private fun isUsLocale(): Boolean {
        return Locale.getDefault() == Locale.US
    }

    /**
     * The boolean goes through the payment rules, which decide whether the direct-load icon is
     * used.
     */
    fun getLabelResId(hasCalmeFen: Boolean): Int =
        if (featureDecisions.isCalmeFenEnabled(hasCalmeFen)) {
            DrawableResources.ic_direct_load
        } else {
            DrawableResources.ic_default
        }

    /**
     * An empty postal code yields the city; a blank but non-empty one is kept.
     */
    fun pickPostalOrCity(postalCode: String, city: String): String =
        postalCode.ifEmpty { city }
}
