/*
 * Parcelable transaction record for an account refund, carrying amount, currency, timestamp and
 * type plus a subType that Gson reads from the JSON key sub_type.
 */
package at.ixvalor.android.feature.dashboard.common.model

import androidx.annotation.Keep
import app.transaction.TransactionVisitor
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

@Keep
@Parcelize
data class AccountRefund(
    override val amount: BigDecimal,
    override val currency: String,
    override val timestamp: Long,
    override val type: String,
    @SerializedName("sub_type")
    val subType: String
) : Transaction {
    /**
     * A TransactionVisitor receives this object through visitRefund, so callers branch on the
     * concrete type without casts.
     */
    override fun <T : Any?> accept(visitor: TransactionVisitor<T>) = visitor.visitRefund(this)
}
