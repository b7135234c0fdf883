/*
 * Models an account load transaction with JSON field names for Gson and Parcelable support for
 * Android. The nested card details record promotion and lock state. accept sends the object to the
 * visitor's load handler, so callers get a typed result without casting.
 */
package at.ixvalor.android.feature.dashboard.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import app.transaction.TransactionVisitor
import com.google.gson.annotations.SerializedName

@Keep
@Parcelize
data class AccountLoad(
    override val amount: BigDecimal,
    override val currency: String,
    override val timestamp: Long,
    override val type: String,
    @SerializedName("sub_type") val subType: String,
    val card: CardInfo
) : Transaction {

    @Keep
    @Parcelize
    data class CardInfo(
        @SerializedName("promotion") val isPromotion: Boolean,
        @SerializedName("locked_reason") val lockedReason: String?
    ) : Parcelable {

        companion object {
            /**
             * One known value for lockedReason, which is nullable and may also hold other strings.
             */
            const val CARD_LOCK_REASON_DIRECT_LOAD_TEMP_LOCK = "DIRECT_LOAD_TEMP_LOCK"
        }
    }

    /**
     * Double dispatch: the visitor's load-specific method runs, and its result of type T is
     * returned unchanged.
     */
    override fun <T> accept(visitor: TransactionVisitor<T>): T {
        return visitor.visitLoad(this)
    }

    companion object {
        const val SUBTYPE_CALMEFEN = "CALMEFEN"
    }
}
