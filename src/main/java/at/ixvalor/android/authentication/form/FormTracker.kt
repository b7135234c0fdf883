/*
 * Tracking hook the form footer calls when a password reset starts.
 */
package at.ixvalor.android.authentication.form

interface FormTracker {
    fun trackPasswordReset()
}
