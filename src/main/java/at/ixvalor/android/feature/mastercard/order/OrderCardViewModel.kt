/*
 * Drives the card-order screen through one state value that combines the request status, two
 * consent flags and the order info read from the saved state handle at construction. The UI
 * collects getState, toggles the flags with the setters, then calls submit. Submit sends both
 * flags to the API and moves the status to Success, AlreadyOrdered or Error. Reset returns the
 * status to Idle.
 */
package at.ixvalor.android.feature.mastercard.order

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.SuccessTracking
import at.ixvalor.android.core.network.error.PscError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrderCardViewModel(
    private val api: OrderCardApi,
    private val tracker: SuccessTracking,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    sealed interface OrderCardStatus {
        object Idle : OrderCardStatus

        object Submitting : OrderCardStatus

        object AlreadyOrdered : OrderCardStatus

        object Success : OrderCardStatus

        data class Error(val error: Throwable) : OrderCardStatus
    }

    data class FormState(
        val tcsAccepted: Boolean = false,
        val feeAccepted: Boolean = false,
    )

    data class ViewModelData(
        val viewState: OrderCardStatus = OrderCardStatus.Idle,
        val formState: FormState = FormState(),
        val info: OrderCardInfo? = null,
    ) {
        /**
         * True only when no request is in flight and both boxes are ticked; for example
         * tcsAccepted=true with feeAccepted=false gives false.
         */
        val canSubmit: Boolean get() = this.viewState != OrderCardStatus.Submitting && this.formState.tcsAccepted && this.formState.feeAccepted
    }

    /**
     * Exposed only as a read-only Flow through getState, so every change goes through this class.
     */
    private val state = MutableStateFlow(ViewModelData())

    fun getState(): Flow<ViewModelData> = state

    init {
        state.update { it.copy(info = savedStateHandle.orderInfo) }
    }

    fun reset() {
        state.setStatus(OrderCardStatus.Idle)
    }

    fun setTcsAccepted(accepted: Boolean) {
        state.update { it.copy(formState = it.formState.copy(tcsAccepted = accepted)) }
    }

    fun setFeeAccepted(accepted: Boolean) {
        state.update { it.copy(formState = it.formState.copy(feeAccepted = accepted)) }
    }

    fun submit() {
        // Submitting is set before the coroutine starts, so canSubmit already reads false before
        // the request begins.
        state.setStatus(OrderCardStatus.Submitting)
        viewModelScope.launch {
            // The flags are read inside the coroutine, so they reflect the form state at the
            // moment it runs rather than when submit was called.
            val feeAccepted = state.value.formState.feeAccepted
            val tcsAccepted = state.value.formState.tcsAccepted
            val request = OrderCardApi.OrderRequest(tcsAccepted, feeAccepted)

            api.orderCard(request).also { result ->
                if (result.isSuccess) {
                    // Tracking happens only for a successful result, before the status changes to
                    // Success.
                    tracker.trackSuccess()
                    state.setStatus(OrderCardStatus.Success)
                }

                result.exceptionOrNull()?.let { error ->
                    if ((error as? PscError)?.codeInt == 400220502) {
                        state.setStatus(OrderCardStatus.AlreadyOrdered)
                    } else {
                        // Generic error
                        state.setStatus(OrderCardStatus.Error(error))
                    }
                }
            }
        }
    }
}
