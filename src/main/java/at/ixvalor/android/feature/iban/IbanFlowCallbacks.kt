/*
 * Navigation, retry and top-up actions of the IBAN flow, extending Refreshable.
 */
package at.ixvalor.android.feature.iban

import app.refresh.Refreshable

interface IbanFlowCallbacks : Refreshable {
    fun onDismiss()

    fun onBack()

    fun onRetry()

    fun onShowIbanFeeInfo()

    fun navigateToMyIxvalorTopUp()
}
