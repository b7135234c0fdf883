/*
 * Reads the challenge fields from the error's extras once, at construction.
 */
package app.sca

import at.ixvalor.android.core.network.error.PscError

data class StrongCustomerAuthenticationChallengeData(private val error: PscError) {

    private val payload: Map<String, Any> = error.extras
    /**
     * A missing or non-string value makes construction throw. Only verificationData may be absent,
     * and its entry types are not checked.
     */
    val limitedJwt = payload["limitedJwt"] as String
    val deviceName = payload["device"] as String
    val phoneNumber = payload["phoneNumber"] as String
    val verificationData = payload["verificationData"] as Map<String, Any>?
}
