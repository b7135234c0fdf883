/*
 * Request body for the PUT call; acceptance defaults to true.
 */
package at.ixvalor.android.login.termsandconditions

import androidx.annotation.Keep

@Keep
data class AcceptTermsAndConditionsRequest(
    val acceptTermsAndConditions: Boolean = true,
)
