/*
 * Sorts failures by error code. Each function is true only for a PscError whose codeInt is in its
 * fixed list, and false for any other Throwable.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails

import at.ixvalor.android.core.network.error.PscError

internal fun Throwable.isPhoneVerificationError(): Boolean {
    return this is PscError && codeInt in listOf(
        400210301,
        400210300,
        400210302
    )
}

internal fun Throwable.isPhoneChangeError(): Boolean {
    return this is PscError && codeInt in listOf(
        400210103,
        400210102,
        400210101,
        400210100
    )
}
