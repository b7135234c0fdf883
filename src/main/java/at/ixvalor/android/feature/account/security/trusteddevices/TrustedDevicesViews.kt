package at.ixvalor.android.feature.account.security.trusteddevices

import android.view.View

import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.setListSpacing
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.format
import at.ixvalor.android.core.ui.status.StatusView

import account.binding.DetailsScreenBinding

import app.resources2.ResourceIds

/**
 * Visibility depends only on which fields are set: a null pushDevice shows cvPushEmpty instead of
 * the device card, and a null trustedDevices list hides the whole trusted-devices group.
 */
fun DetailsScreenBinding.bindViewData(viewData: TrustedDevicesViewModel.ViewData) {
    viewLoadingIndicator.visibility =
        if (viewData.loading) View.VISIBLE else View.GONE
    cvMobileDevice.visibility =
        if (viewData.pushDevice != null) View.VISIBLE else View.GONE
    cvPushEmpty.visibility =
        if (viewData.pushDevice == null) View.VISIBLE else View.GONE
    groupTrustedDevices.visibility =
        if (viewData.trustedDevices != null) View.VISIBLE else View.GONE

    viewData.pushDevice?.let { pushDevice ->
        firstContentCard.setTitle(
            pushDevice.titleTextResource.format(root.context)
        )
        firstContentCard.setSubtitle(
            pushDevice.descriptionTextResource.format(root.context)
        )
        firstContentCard.setIcon(pushDevice.icon)
    }

    // An empty list is different from null: the group stays visible but shows the empty card in
    // place of the list.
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
        (rvTrustedDevices.adapter as TrustedDevicesAdapter).setItems(trustedDevices)
    }

    // This runs after the other bindings, so an error hides the content group even when device
    // data is also present.
    viewData.errorTextResource?.let { errorTextResource ->
        groupContent.visibility = View.GONE
        cvErrorState.visibility = View.VISIBLE
        statusView.setStatusType(StatusView.StatusType.ERROR)
        statusView.setHeaderTextResource(
            TextResource.IdTextResource(ResourceIds.errorTitle)
        )
        statusView.setMessageTextResource(errorTextResource)
    }
}

/**
 * Call this before bindViewData, which casts the adapter to TrustedDevicesAdapter and throws if
 * none was set.
 */
fun DetailsScreenBinding.setUpView(onSetupDevicePressed: () -> Unit) {
    btnSetUpNewDevice.setDebouncedClickListener {
        onSetupDevicePressed()
    }
    rvTrustedDevices.setListSpacing(8)
    rvTrustedDevices.adapter = TrustedDevicesAdapter()
}
