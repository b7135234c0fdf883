/*
 * Binds the vulnerabilities screen's views. init runs once to wire the adapter, the privacy-notice
 * link and the listeners to the caller's callbacks. renderState then maps each ViewState onto
 * loading visibility, the save button and the consent checkbox. Selection changes leave through
 * onVulnerabilitySelected, and saving passes the adapter's list together with the checkbox state.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities

import androidx.core.view.isVisible
import at.ixvalor.android.core.common.extensions.resolveText
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.util.ClickablePartsAndroidHelper
import at.ixvalor.android.feature.account.databinding.FragmentVulnerabilitiesBinding
import app.resources2.ResourceIds
import app.res.ids.AttrIds

fun FragmentVulnerabilitiesBinding.init(
    onSubmitButtonClicked: (List<VulnerabilityItem>, Boolean) -> Unit,
    onFaqClicked: () -> Unit,
    onVulnerabilitySelected: (List<VulnerabilityItem>) -> Unit,
    onPrivacyNoticeClicked: () -> Unit,
    onPrivacyNoticeChanged: (Boolean) -> Unit,
) {
    val adapter = VulnerabilitiesAdapter().apply {
        // Inside apply, this is the adapter, so every selection change reports the adapter's whole
        // current list, not only the toggled row.
        onSelectionChanged = { onVulnerabilitySelected(this.currentList) }
    }
    recyclerView.adapter = adapter

    // The link text is resolved once and reused below, so the clickable part matches the text
    // inserted into the consent sentence.
    val privacyNoticeLinkText = ResourceIds.privacyNoticeLink.resolveText(root.context)

    tvTestClickableLink.text = root.context.getString(ResourceIds.privacyNoticeConsent, privacyNoticeLinkText)

    ClickablePartsAndroidHelper().apply {
        addPart(privacyNoticeLinkText, AttrIds.linkColor) { onPrivacyNoticeClicked() }
    }.applyTo(tvTestClickableLink)

    btnReadFaq.setDebouncedClickListener { onFaqClicked() }
    btnSave.setDebouncedClickListener { onSubmitButtonClicked(adapter.currentList, checkBox.isChecked) }
    // Setting isChecked from renderState also reaches this listener whenever the value actually
    // changes.
    checkBox.setOnCheckedChangeListener { _, isChecked -> onPrivacyNoticeChanged(isChecked) }
}

fun FragmentVulnerabilitiesBinding.renderState(state: VulnerabilitiesViewModel.ViewState) {
    viewLoadingIndicator.isVisible = state.isLoading
    clContent.isVisible = state.isLoading.not()
    btnSave.isEnabled = state.isSubmitEnabled
    checkBox.apply {
        isChecked = state.isConsentAccepted
        isEnabled = state.isSaveAllowed
        // While saving is not allowed, the checkbox is disabled and dimmed to 40% opacity.
        alpha = if (state.isSaveAllowed) 1.0f else 0.4f
    }
}
