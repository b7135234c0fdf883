/*
 * Turns a push-notification intent into an accept Verification: fromIntent reads the verification
 * token from the intent's nested bundle, and toVerification later passes that token to
 * Verification.accept.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification

import android.content.Intent

class AcceptEvent private constructor(private val verificationToken: String) {
    fun toVerification(): Verification = Verification.accept(verificationToken)

    companion object {
        @JvmStatic
        fun fromIntent(intent: Intent) = AcceptEvent(extractToken(intent))

        private fun extractToken(intent: Intent): String {
            val bundle = intent.getBundleExtra("at.ixvalor.android.key_extra_push_notification_verification")

            // A missing bundle or token key throws NullPointerException, so no event is created
            // without a token.
            return bundle!!.getString("verificationToken")!!
        }
    }
}
