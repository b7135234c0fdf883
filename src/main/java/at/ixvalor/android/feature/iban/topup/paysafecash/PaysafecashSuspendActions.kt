/*
 * Suspending calls that read and record acceptance of the terms and conditions.
 */
package at.ixvalor.android.feature.iban.topup.paysafecash

interface PaysafecashSuspendActions {
    suspend fun termsAndConditionsAccepted(): Boolean
    suspend fun acceptedTermsAndConditions()
}
