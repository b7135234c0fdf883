/*
 * Reacts to each logged-in session emission by loading configs and options for the current
 * language, then sends an event, marks a fetch error or fills the order screen state. The
 * EPIN_ENABLED config flag is checked first and the native feature flag second. Each failed check
 * sends its own event on the model's channel and stops. When options are present, face-value
 * buttons, payment methods, the last-used amount, method and bank, and the auto top-up settings
 * are all written in one state copy. The collector reads and writes fields on the shared
 * OrderViewModel, selectedBank among them.
 */
package at.ixvalor.android.feature.pinshop.order

import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.feature.pinshop.PinShopNativeFeatureFlag
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class OrderViewModelSessionCollector(
    private val model: OrderViewModel
) : FlowCollector<CustomerInMemorySession.SessionState.LoggedIn> {

    override suspend fun emit(value: CustomerInMemorySession.SessionState.LoggedIn) {
        // The request runs before either flag is checked, so it is made even when the flow then
        // falls back; configs and options can each be null.
        val (configs, options) = model.api.fetchConfigsAndOptions(model.languageProvider.currentLanguage())

        if (!model.configService.getFlag("EPIN_ENABLED")) {
            model.eventChannel.send(OrderViewModel.OrderEvent.EpinDisabled)
            return
        }

        if (!model.featureFlagr.isFeatureEnabled(PinShopNativeFeatureFlag)) {
            model.eventChannel.send(OrderViewModel.OrderEvent.NativeNotSupportedFallback)
            return
        }

        // Without options nothing can be shown, so loading ends with the error flag set and the
        // previous values kept.
        if (options == null) {
            model.state.update { currentState ->
                currentState.copy(
                    initializationInProgress = false,
                    fetchError = true
                )
            }
            return
        }

        // update builds the new state from the current one in a single step.
        model.state.update { currentState ->
            val countryCode = value.customer.countryCode

            val faceValues = options.buttonValues.map { price ->
                ViewState.FaceValueSelectionButtonUiModel(
                    value = TextResource.PriceTextResource(
                        amount = price,
                        currency = options.stockItem.currencyCode,
                        options = TextResource.TextResourceFormatOptions(fractionDigits = 0),
                    ),
                )
            }

            // Amount and method are resolved first because the bank lookup below needs both.
            val faceValue = model.resolveAmount(options, countryCode)

            val paymentMethod = model.resolvePaymentMethod(options, countryCode)

            // Keeps the currently selected bank when none is found for the payment method
            model.selectedBank = model.handleLastUsedBank(paymentMethod, faceValue) ?: model.selectedBank

            // An explicit false override leaves the value null; true or null take
            // configs.autoTopUpSelected, so null configs give false.
            val topUpEnabledFlag = if (model.overrideLastUsedAutoTopUpValue == false) {
                null
            } else {
                configs != null && configs.autoTopUpSelected
            }
            // Null configs count as neither enforced nor enabled.
            val isTopUpEnforced = configs?.autoTopUpEnforced == true
            val isTopUpEnabled = configs?.autoTopUpEnabled == true
            currentState.copy(
                initializationInProgress = false,
                minFaceValue = options.stockItem.minValue,
                maxFaceValue = options.stockItem.maxValue,
                faceValueCurrencyCode = options.stockItem.currencyCode,
                paymentMethods = options.paymentMethods.map {
                    ViewState.PaymentMethodUiModel(
                        key = it.key,
                        name = it.name,
                        bankRequired = it.bankRequired,
                        currency = options.stockItem.currencyCode,
                        fee = it.feeFormatted
                    )
                },
                selectedBank = model.selectedBank,
                lockedForTransactions = options.accountLockReason != null,
                isAutoTopUpEnforced = isTopUpEnforced,
                isAutoTopUpEnabled = isTopUpEnabled,
                lastUsedFaceValue = faceValue,
                lastUsedPaymentMethod = paymentMethod,
                lastUsedAutoTopUpValue = topUpEnabledFlag,
                faceValueSelectionButtons = faceValues,
            )
        }
    }
}
