/*
 * Contract for recording and checking acceptance of the terms and conditions.
 */
package at.ixvalor.android.scan2pay

interface KeyValueStore {

    fun acceptTermsAndConditions()
    fun hasAcceptedTerms(): Boolean
}
