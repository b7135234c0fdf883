/*
 * Holds the details of a card order: annual fee, customer name, street, postal code and an
 * optional country. It is both parcelable and serializable.
 */
package at.ixvalor.android.feature.mastercard.order

import android.os.Parcelable
import androidx.annotation.Keep
import at.ixvalor.android.core.common.format.TextResource
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class OrderCardInfo(
    val annualFee: TextResource.PriceTextResource,
    val customerName: String,
    val street: String,
    val postal: String,
    val country: String?,
) : Parcelable
