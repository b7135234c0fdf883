package at.ixvalor.android.feature.pinshop.order

import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.feature.pinshop.PinShopNativeFeatureFlag
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Rebuilds the order screen each time a logged-in session is emitted, after refetching configs and
 * options for the current language.
 */
internal class OrderViewModelSessionCollector(
    private val model: OrderViewModel
) : FlowCollector<CustomerInMemorySession.SessionState.LoggedIn> {

    override suspend fun emit(value: CustomerInMemorySession.SessionState.LoggedIn) {
        // Runs before the flag checks, so the fetch happens even when a flag then ends this
        // emission.
        val (configs, options) = with(model) {
            pinShopApi.fetchConfigsAndOptions(languageCodeProvider.language)
        }

        // Checked before the native flag, so EpinDisabled wins when both flags are off.
        if (!model.remoteConfig.getFlag("EPIN_ENABLED")) {
            model.eventChannel.send(OrderViewModel.OrderUiEvent.EpinDisabled)
            return
        }

        if (!model.featureFlags.isEnabled(PinShopNativeFeatureFlag)) {
            model.eventChannel.send(OrderViewModel.OrderUiEvent.NativeNotSupportedFallback)
            return
        }

        // Configs may be null and still render; only missing options end in the support dialog.
        if (options == null) {
            model.viewStateFlow.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    showErrorLoadingSupportDialog = true
                )
            }
            return
        }

        model.viewStateFlow.update { currentState ->
            val countryCode = value.customer.countryCode

            // Button labels show no fraction digits.
            val faceValues = options.buttonValues.map { price ->
                ViewState.FaceValueSelectionButtonUiModel(
                    price = TextResource.PriceTextResource(
                        price = price,
                        currencyCode = options.stockItem.currencyCode,
                        formatOptions = TextResource.TextResourceFormatOptions(maximumFractionDigits = 0),
                    ),
                )
            }

            val faceValue = model.faceValueAmount(options, countryCode)

            // Both values must exist before findBank, which needs them.
            val paymentMethod = model.defaultPaymentMethod(options, countryCode)

            // Keeps the currently selected bank when none is found for the payment method
            model.selectedBank = model.findBank(paymentMethod, faceValue) ?: model.selectedBank

            // Null only when availability is exactly false, so a null availability still yields
            // true or false; missing configs give false.
            val topUpEnabledFlag = if (model.isAutoTopUpAvailable == false) {
                null
            } else {
                configs != null && configs.autoTopUpSelected
            }
            // Missing configs count as neither enforced nor enabled.
            val isTopUpEnforced = configs?.autoTopUpEnforced == true
            val isTopUpEnabled = configs?.autoTopUpEnabled == true
            currentState.copy(
                isLoading = false,
                minValue = options.stockItem.minValue,
                maxValue = options.stockItem.maxValue,
                currencyCode = options.stockItem.currencyCode,
                paymentMethods = options.paymentMethods.map {
                    ViewState.PaymentMethodUiModel(
                        key = it.key,
                        name = it.name,
                        bankRequired = it.bankRequired,
                        currency = options.stockItem.currencyCode,
                        feeFormatted = it.feeFormatted
                    )
                },
                bank = model.selectedBank,
                isAccountLocked = options.accountLockReason != null,
                topUpManaged = isTopUpEnforced,
                topUpEnabledFromConfig = isTopUpEnabled,
                faceValueUiModel = faceValue,
                paymentMethod = paymentMethod,
                topUpEnabledFlag = topUpEnabledFlag,
                faceValueSelectionButtons = faceValues,
            )
        }
    }
}
