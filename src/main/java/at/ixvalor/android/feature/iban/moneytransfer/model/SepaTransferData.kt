/*
 * Holds one SEPA transfer's details so they can be passed as a Parcelable or serialized with
 * kotlinx.serialization. Only the IBAN and recipient name are required; the other fields default
 * to null or false.
 */
package at.ixvalor.android.feature.iban.moneytransfer.model

import android.os.Parcelable
import androidx.annotation.Keep
import at.ixvalor.android.core.common.format.TextResource
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
data class SepaTransferData(
    val iban: TextResource.IbanTextResource,
    val recipientName: String,
    val description: String? = null,
    val amount: TextResource.PriceTextResource? = null,
    val sendAsReference: Boolean = false,
    val fee: TextResource.PriceTextResource? = null,
    val totalAmount: TextResource.PriceTextResource? = null,
) : Parcelable
