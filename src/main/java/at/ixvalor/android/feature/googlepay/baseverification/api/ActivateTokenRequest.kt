/*
 * Request body whose fields default to an ACTIVE state with an IN_APP_VERIFICATION reason.
 */
package at.ixvalor.android.feature.googlepay.baseverification.api

import androidx.annotation.Keep

@Keep
data class ActivateTokenRequest(
    val state: String = "ACTIVE",
    val reason: String = "IN_APP_VERIFICATION",
)
