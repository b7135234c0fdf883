/*
 * Reads the setup fields from the error's extras once, at construction.
 */
package app.sca

import at.ixvalor.android.core.network.error.PscError

data class StrongCustomerAuthenticationSetupData(private val error: PscError) {

    private val payload: Map<String, Any> = error.extras
    val limitedJwt = payload["limitedJwt"] as String
    /**
     * A missing or non-Boolean value throws while the object is being built.
     */
    val setupMandatory = payload["setupMandatory"] as Boolean
    val phoneNumber = payload["phoneNumber"] as String
}
