/*
 * Models a shop purchase as a parcelable Transaction, with the shared amount, currency, timestamp
 * and type on the top level and the nullable pin, status, transaction name and code in a nested
 * OrderDetails. accept routes the order to a TransactionVisitor's visitShopOrder.
 */
package at.ixvalor.android.feature.dashboard.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.transaction.TransactionVisitor
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ShopOrder(
    override val amount: BigDecimal,
    override val currency: String,
    override val timestamp: Long,
    override val type: String,
    val details: OrderDetails
) : Transaction {
    companion object {
        const val TYPE_PIN = "PIN"
        const val TYPE_GIFTCARD = "GIFT_CARD"
    }

    override fun <T:Any?> accept(visitor: TransactionVisitor<T>): T {
        return visitor.visitShopOrder(this)
    }

    @Keep
    @Parcelize
    class OrderDetails(val pin: String?, val status: String?, val transactionName: String?, val code: String?) : Parcelable {

        companion object {
            /**
             * Values that status may hold, though status is a plain nullable String that nothing
             * checks against them.
             */
            const val STATUS_PENDING = "PENDING"
            const val STATUS_SUCCESS = "SUCCESS"
            const val STATUS_FAILED = "FAILED"
            const val STATUS_CHARGEBACK = "CHARGEBACK"
        }
    }
}
