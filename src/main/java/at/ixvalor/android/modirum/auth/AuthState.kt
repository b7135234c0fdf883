/*
 * Holds approve and reject progress for the authentication screen: a loading flag and a success
 * flag per action, plus optional error text.
 */
package at.ixvalor.android.modirum.auth

import at.ixvalor.android.core.common.format.TextResource

data class AuthState(
    val loadingReject: Boolean,
    val loadingApprove: Boolean,
    val successApprove: Boolean,
    val successReject: Boolean,
    val error: TextResource? = null
) {

    val isLoading: Boolean
        get() {
            return loadingApprove || loadingReject
        }

    companion object {
        /**
         * All four flags false and no error, the starting value AuthViewModel uses.
         */
        fun getDefault(): AuthState {
            return AuthState(loadingReject = false, loadingApprove = false, successApprove = false, successReject = false)
        }
    }
}
