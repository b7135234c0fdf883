/*
 * Renders a TrustedDevicesViewModel.ViewData snapshot onto the trusted-devices fragment binding by
 * switching the loading, push-device, trusted-device list and error sections on or off and filling
 * in their content. setUpView must run before the first bindViewData call, because bindViewData
 * casts the list's adapter to the TrustedDevicesAdapter that setUpView installs. The setup
 * button's clicks go to the callback passed to setUpView.
 */
package at.ixvalor.android.feature.account.security.trusteddevices

import android.view.View

import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.setListSpacing
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.formatTextResource
import at.ixvalor.android.core.ui.status.StatusView

import at.ixvalor.android.feature.account.databinding.FragmentTrustedDevicesBinding

import app.resources2.ResourceIds

/**
 * Every section's visibility is set on each call, so a new snapshot fully replaces the previous
 * screen state.
 */
fun FragmentTrustedDevicesBinding.bindViewData(viewData: TrustedDevicesViewModel.ViewData) {
    viewLoadingIndicator.visibility =
        if (viewData.loading) View.VISIBLE else View.GONE
    // A null pushDevice shows the empty push card in place of the device card.
    cvMobileDevice.visibility =
        if (viewData.pushDevice != null) View.VISIBLE else View.GONE
    cvPushEmpty.visibility =
        if (viewData.pushDevice == null) View.VISIBLE else View.GONE
    // A null trustedDevices hides the whole group, while an empty list keeps the group visible and
    // shows the empty card instead of the list.
    groupTrustedDevices.visibility =
        if (viewData.trustedDevices != null) View.VISIBLE else View.GONE

    viewData.pushDevice?.let { pushDevice ->
        firstContentCard.setTitle(
            pushDevice.titleTextResource.formatTextResource(root.context)
        )
        firstContentCard.setSubtitle(
            pushDevice.descriptionTextResource.formatTextResource(root.context)
        )
        firstContentCard.setIcon(pushDevice.icon)
    }

    // The adapter cast in this block throws if setUpView has not installed the adapter yet.
    viewData.trustedDevices?.let { trustedDevices ->
        rvTrustedDevices.visibility = if (trustedDevices.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        cvTrustedDevicesEmpty.visibility = if (trustedDevices.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        (rvTrustedDevices.adapter as TrustedDevicesAdapter).submitList(trustedDevices)
    }

    // A non-null error hides all content and shows only the error card, whatever the other fields
    // hold.
    groupContent.visibility = if (viewData.errorTextResource == null) View.VISIBLE else View.GONE
    cvErrorState.visibility = if (viewData.errorTextResource == null) View.GONE else View.VISIBLE
    // The header is always the generic error title, and only the message comes from the view data.
    viewData.errorTextResource?.let { errorTextResource ->
        statusView.statusType = StatusView.StatusType.ERROR
        statusView.headerTextResource =
            TextResource.IdTextResource(ResourceIds.errorTitle)

        statusView.messageTextResource = errorTextResource
    }
}

fun FragmentTrustedDevicesBinding.setUpView(onSetupDevicePressed: () -> Unit) {
    btnSetUpNewDevice.setDebouncedClickListener {
        onSetupDevicePressed()
    }
    rvTrustedDevices.setListSpacing(8)
    // This adapter is the one that bindViewData casts to and submits lists into.
    rvTrustedDevices.adapter = TrustedDevicesAdapter()
}
