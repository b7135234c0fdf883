/*
 * Connects the order-card settings binding to its view model. bindListeners forwards debounced
 * taps and switch states to caller callbacks. renderState paints one ViewModelData snapshot onto
 * the same views, so it can run on every state emission.
 */
package at.ixvalor.android.feature.mastercard.order

import androidx.core.view.isVisible
import app.resources2.ResourceIds
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.formatTextResource
import at.ixvalor.android.feature.mastercard.order.OrderCardViewModel.OrderCardStatus
import at.ixvalor.android.feature.mastercard.order.OrderCardViewModel.ViewModelData
import viewbinding.SettingsBinding

/**
 * Binds click listeners.
 */
fun SettingsBinding.bindListeners(
    onSubmitButtonClicked: () -> Unit,
    onTosClicked: () -> Unit,
    onTcsAcceptedChanged: (Boolean) -> Unit,
    onFeeAcceptedChanged: (Boolean) -> Unit,
) {
    actionButton.setDebouncedClickListener { onSubmitButtonClicked() }
    descriptionText.setDebouncedClickListener { onTosClicked() }
    // isChecked is read inside the click listener, after the toggle, so the callback gets the new
    // state; this switch reports fee acceptance and marketingSwitch reports terms acceptance.
    notificationsSwitch.setOnClickListener {
        onFeeAcceptedChanged(notificationsSwitch.isChecked)
    }
    marketingSwitch.setOnClickListener {
        onTcsAcceptedChanged(marketingSwitch.isChecked)
    }
}

fun SettingsBinding.renderState(data: ViewModelData) {
    root.context.run {
        titleText.text = getString(
            ResourceIds.annualFeeFormat,
            data.info?.annualFee?.formatTextResource(root.context),
        )

        // When info is null, these text views are set to null, which clears them.
        summaryText.text = data.info?.customerName
        hintText.text = data.info?.street
        footerText.text = data.info?.postal
        subtitleText.text = data.info?.country
    }

    // The overlay shows only while the status is Submitting.
    loadingOverlay.isVisible = data.viewState == OrderCardStatus.Submitting
    actionButton.isEnabled = data.canSubmit
}
