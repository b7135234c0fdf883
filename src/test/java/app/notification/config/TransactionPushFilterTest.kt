/*
 * Builds pushes that carry only a "type" entry and checks each filter from both sides. The IBAN
 * filter accepts card-transaction and account-credit types, and the authorization filter accepts
 * add-card and payment authorizations. Each filter rejects the other's types.
 */
package app.notification.config

import app.intent.PushMessage
import at.ixvalor.android.mastercard.paymentauthorization.PaymentAuthorizationFilter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each push filter takes only its own "type" values, so IBAN alerts and card authorizations reach different handlers. */
@RunWith(RobolectricTestRunner::class)
class TransactionPushFilterTest {

    /**
     * The data map holds only "type" and the second argument is null, so matching can depend only
     * on the type value.
     */
    private fun push(type: String) = PushMessage(mapOf("type" to type), null)

    @Test
    fun ibanAlertFilterTakesOnlyIbanTransactionTypes() {
        val filter = IbanTransactionAlertFilter(1)
        assertTrue(filter.matches(push("IBAN_CARD_TRANSACTION")))
        assertTrue(filter.matches(push("IBAN_ACCOUNT_CREDIT")))
        assertFalse(filter.matches(push("FIS_PAYMENT_AUTHORIZATION")))
        // A push without data must be rejected rather than throw.
        assertFalse(filter.matches(PushMessage(null, null)))
    }

    @Test
    fun authorizationFilterTakesOnlyCardAuthorizations() {
        val filter = PaymentAuthorizationFilter(1)
        assertTrue(filter.matches(push("FIS_ADD_CARD_AUTHORIZATION")))
        assertTrue(filter.matches(push("FIS_PAYMENT_AUTHORIZATION")))
        // This mirrors the check of an authorization type against the IBAN filter, so neither
        // filter takes the other's pushes.
        assertFalse(filter.matches(push("IBAN_CARD_TRANSACTION")))
    }
}
