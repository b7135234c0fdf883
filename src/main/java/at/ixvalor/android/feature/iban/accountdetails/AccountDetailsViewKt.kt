package at.ixvalor.android.feature.iban.accountdetails

import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.core.common.util.WindowInsetsHelper
import app.iban.binding.CardLayoutBinding
import resources.R

/**
 * Binds the account details text views to the provided view model state.
 */
fun CardLayoutBinding.bindState(state: IbanAccountDetailsViewModel.State) {
    // Until the fetch succeeds these show the DEFAULT placeholders, which the share buttons would
    // then pass on.
    tvBeneficiaryDetailsSubtitle.setTextViewText(state.beneficiary)
    tvIbanDetailsSubtitle.setTextViewText(state.iban)
    tvBicDetailsSubtitle.setTextViewText(state.bic)
}

/**
 * Applies the window insets and sets up the share buttons, which pass the shown text and its label to [onShare].
 */
fun CardLayoutBinding.init(onShare: (String, Int) -> Unit) {
    WindowInsetsHelper.applyMarginInsets(toolbar, false, true, false, false)
    ibShareBeneficiary.setDebouncedClickListener {
        // Shares the text as displayed rather than the raw response value, so any formatting
        // applied by setTextViewText is included.
        onShare(tvBeneficiaryDetailsSubtitle.text.toString(), R.string.share_beneficiary)
    }
    ibShareIban.setDebouncedClickListener {
        onShare(tvIbanDetailsSubtitle.text.toString(), R.string.share_iban)
    }
    ibShareBic.setDebouncedClickListener {
        onShare(tvBicDetailsSubtitle.text.toString(), R.string.share_bic)
    }
}
