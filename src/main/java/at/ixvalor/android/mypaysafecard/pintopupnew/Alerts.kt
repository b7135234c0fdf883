/*
 * Extension functions on PinTopUpCardFragment that show bottom-sheet alerts for PIN top-up
 * outcomes through the fragment's bottomSheetAlerter. Several alerts lead back into the flow.
 * Confirming calls viewModel.launchTopUp again with the PIN read from binding.pinLayout, and the
 * no-funds alert resets the PIN input. Other alerts open an external page or the limit-upgrade
 * screen through requireActivity(), so the fragment must still be attached when their button is
 * tapped.
 */
package at.ixvalor.android.mypaysafecard.pintopupnew

import app.resources2.ResourceIds
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.IntentHelper
import at.ixvalor.android.limitupgrade.ui.activity.LimitUpgradeActivity

/**
 * Only a secondary button is given here; it opens an external refund page through IntentHelper.
 */
internal fun PinTopUpCardFragment.showCivilNumberMismatch() = bottomSheetAlerter.showError(
    message = TextResource.IdTextResource(ResourceIds.top_up_civil_number_mismatch_message),
    secondaryButtonTitle = TextResource.IdTextResource(ResourceIds.top_up_civil_number_mismatch_refund_button)
) {
    IntentHelper.openUrl(
        requireActivity(),
        "https://customer.vendor.example/customerrefund/start.xhtml"
    )
}

/**
 * Accepting retries launchTopUp with true as its second argument, unlike the other confirm
 * actions, which leave it out. The FAQ button opens an external page instead.
 */
internal fun PinTopUpCardFragment.showFirstTimeCivilNumberMismatch() = bottomSheetAlerter.showInfo(
    message = TextResource.IdTextResource(ResourceIds.top_up_first_civil_number_mismatch_message),
    primaryButtonTitle = TextResource.IdTextResource(ResourceIds.top_up_first_civil_number_mismatch_accept_button),
    primaryButtonAction = { viewModel.launchTopUp(binding.pinLayout.getPin(), true) },
    secondaryButtonTitle = TextResource.IdTextResource(ResourceIds.top_up_first_civil_number_mismatch_faq_button),
    secondaryButtonAction = {
        IntentHelper.openUrl(
            requireActivity(),
            "https://www.vendor.example/Italy-Tax-ID-FAQ/?country=it"
        )
    }
)

/**
 * The balance is passed as a format argument of the message resource. The PIN is read when the
 * button is tapped, not when the alert is shown.
 */
internal fun PinTopUpCardFragment.showBalance(balance: TextResource) = bottomSheetAlerter.showInfo(
    TextResource.IdTextResource(ResourceIds.top_up_confirm_title),
    TextResource.IdTextResource(ResourceIds.top_up_balance_message, listOf(balance)),
    TextResource.IdTextResource(ResourceIds.top_up_confirm_button),
    { viewModel.launchTopUp(binding.pinLayout.getPin()) }
)

internal fun PinTopUpCardFragment.showError(error: Throwable) =
    bottomSheetAlerter.showThrowableError(error)

internal fun PinTopUpCardFragment.showUpgradeNow() = bottomSheetAlerter.showError(
    message = TextResource.IdTextResource(ResourceIds.top_up_upgrade_now_message),
    primaryButtonTitle = TextResource.IdTextResource(ResourceIds.top_up_upgrade_now_button),
    primaryButtonAction = { startActivity(LimitUpgradeActivity.createIntent(requireActivity())) }
)

internal fun PinTopUpCardFragment.showFullFundsAreAvailable() = bottomSheetAlerter.showInfo(
    TextResource.IdTextResource(ResourceIds.top_up_confirm_title),
    TextResource.IdTextResource(ResourceIds.top_up_full_funds_message),
    TextResource.IdTextResource(ResourceIds.top_up_confirm_button),
    { viewModel.launchTopUp(binding.pinLayout.getPin()) }
)

/**
 * Confirming only resets the PIN layout; no top-up is launched from this alert.
 */
internal fun PinTopUpCardFragment.showNoRemainingFunds() = bottomSheetAlerter.showInfo(
    TextResource.IdTextResource(ResourceIds.top_up_no_funds_title),
    TextResource.IdTextResource(ResourceIds.top_up_no_funds_message),
    TextResource.IdTextResource(ResourceIds.top_up_no_funds_button),
    { binding.pinLayout.reset() }
)
