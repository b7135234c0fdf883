/*
 * Recognises the two error codes that start an authentication challenge or setup, and wraps such
 * errors in their payload classes.
 */
package app.sca

import at.ixvalor.android.core.network.error.PscError

fun Throwable.isScaChallengeError(): Boolean {
    return this is PscError && codeInt == 230540
}

fun Throwable.isScaSetupError(): Boolean {
    return this is PscError && codeInt == 230541
}

fun Throwable.toScaChallengeData(): StrongCustomerAuthenticationChallengeData {
    // check throws IllegalStateException on any other error, so callers test isScaChallengeError
    // first; after that, the cast below always succeeds.
    check(isScaChallengeError()) { "Error code 230540 required" }

    return StrongCustomerAuthenticationChallengeData(this as PscError)
}

fun Throwable.toScaSetupData(): StrongCustomerAuthenticationSetupData {
    check(isScaSetupError()) { "Error code 230_541 required" }

    return StrongCustomerAuthenticationSetupData(this as PscError)
}
