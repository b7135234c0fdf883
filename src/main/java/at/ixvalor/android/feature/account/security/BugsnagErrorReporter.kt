/*
 * Forwards handled errors to Bugsnag as non-fatal error reports.
 */
package at.ixvalor.android.feature.account.security

import com.bugsnag.android.Bugsnag

class BugsnagErrorReporter : ErrorReporter {

    override fun reportError(throwable: Throwable) {
        Bugsnag.notify(throwable)
    }
}
