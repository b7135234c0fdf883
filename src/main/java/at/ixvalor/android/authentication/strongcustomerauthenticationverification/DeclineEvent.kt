/*
 * Turns a push-notification intent into a decline Verification: fromIntent reads the verification
 * token from the intent's nested bundle, and toVerification later passes that token to
 * Verification.decline.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification

import android.content.Intent

class DeclineEvent private constructor(private val verificationToken: String) {
    fun toVerification(): Verification = Verification.decline(verificationToken)

    companion object {
        @JvmStatic
        fun fromIntent(intent: Intent) = DeclineEvent(extractToken(intent))

        private fun extractToken(intent: Intent): String {
            val bundle = intent.getBundleExtra("at.ixvalor.android.key_extra_push_notification_verification")

            // A missing bundle or token key throws NullPointerException, so no event is created
            // without a token.
            return bundle!!.getString("verificationToken")!!
        }
    }
}
