/*
 * Holds a session customer's identity, contact details, verification level, lock reason and
 * product flags, which default to false; status stays private, so callers read it only through the
 * transaction-lock check.
 */
package at.ixvalor.android.core.common.session

import androidx.annotation.Keep
import at.ixvalor.android.core.common.model.MobilePhoneNumber
import java.util.Date

/**
 * Keep stops code shrinking from removing or renaming this class or its members.
 */
@Keep
data class Customer(
    val userName: String,
    val customerId: Long,
    val countryCode: String,
    val experimentAttributes: Map<String, String>,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val lastLoginTimeStamp: Date?,
    val mobilePhoneNumber: MobilePhoneNumber?,
    val kycLevel: String?,
    val lockReason: LockReason?,
    val isBankAccountActivated: Boolean = false,
    val isMastercardAccountHolder: Boolean = false,
    val isAccountAndCardProductEligible: Boolean = false,
    private val status: String
) {

    @Keep
    enum class LockReason {
        /**
         * Customer holds this as nullable, so an unlocked customer carries null rather than a
         * constant.
         */
        EDD, GAMBLING_TRANSACTIONS, GENERAL
    }

    // A status of "T" (case-insensitive) marks the customer as locked for transactions
    fun isLockedForTransactions(): Boolean = "T".equals(status, true)
}
