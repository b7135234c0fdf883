package at.ixvalor.android.feature.iban.topup

import at.ixvalor.android.core.ui.components.topup.MyIxvalorBaseTopUpViewModel

/**
 * Extends the TopUpTracker nested in MyIxvalorBaseTopUpViewModel with two option-selection
 * events.
 */
interface IbanTopUpAnalytics : MyIxvalorBaseTopUpViewModel.TopUpTracker {
    fun onBankTransferSelected()

    fun onAccountSelected()
}
