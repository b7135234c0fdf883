/*
 * Parcelable card transaction with an optional description and a Status of COMPLETED or PENDING,
 * whose companion holds the LOAD string to compare against type.
 */
package at.ixvalor.android.feature.dashboard.common.model

import androidx.annotation.Keep
import app.transaction.TransactionVisitor
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Keep
@Parcelize
data class MasterCard(
    override val amount: BigDecimal,
    override val currency: String,
    override val timestamp: Long,
    override val type: String,
    val description: String?,
    val status: Status
) : Transaction {
    @Keep
    enum class Status {
        COMPLETED, PENDING
    }

    /**
     * Dispatches to visitMasterCard for this type.
     */
    override fun <T : Any?> accept(visitor: TransactionVisitor<T>) = visitor.visitMasterCard(this)

    companion object {
        // Declared const, so the LOAD string is inlined wherever it is compared against type.
        const val TYPE_LOAD = "LOAD"
    }
}
