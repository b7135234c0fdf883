/*
 * Models a shop payment transaction with JSON field names for Gson and Parcelable support. accept
 * hands the object to the visitor's payment handler.
 */
package at.ixvalor.android.feature.dashboard.common.model

import androidx.annotation.Keep
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import app.transaction.TransactionVisitor
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from removing or renaming this class and its members, which Gson's
 * reflection relies on.
 */
@Keep
@Parcelize
data class AccountPayment(
    override val amount: BigDecimal,
    override val currency: String,
    override val timestamp: Long,
    override val type: String,
    @SerializedName("sub_type") val subType: String,
    @SerializedName("shop_name") val shopName: String
) : Transaction {

    override fun <T> accept(visitor: TransactionVisitor<T>): T {
        return visitor.visitPayment(this)
    }

    companion object {
        const val SUBTYPE_PAYMENT = "PAYMENT"
    }
}
