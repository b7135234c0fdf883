/*
 * Holds the order-card info screen state in a StateFlow that starts as LoadingState. Every
 * emission of the session's logged-in states triggers a card-info load. A failed load whose error
 * the mapper recognises becomes Default with the card info, and other failures are logged and
 * become Error.
 */
package at.ixvalor.android.feature.mastercard.order.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.feature.mastercard.order.OrderCardApi
import at.ixvalor.android.feature.mastercard.order.OrderCardInfo
import logging.Logger2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrderCardInfoViewModel(
    private val api: OrderCardApi,
    private val happyErrorMapper: OrderCardErrorMapper,
    private val session: CustomerInMemorySession
) : ViewModel() {
    sealed interface UiState {
        data class Default(val data: OrderCardInfo?) : UiState
        data class Error(val error: Throwable) : UiState
        object LoadingState : UiState
        /**
         * Only Default exposes its data; Error and LoadingState give null.
         */
        val info: OrderCardInfo?
            get() {
                return when (this) {
                    is Default -> data
                    else -> null
                }
            }
    }

    private val state = MutableStateFlow<UiState>(UiState.LoadingState)

    init {
        viewModelScope.launch {
            // Each emission refetches without first resetting to LoadingState, so the previous
            // result stays in place until the new one arrives.
            session.getLoggedInStates().collect { fetchData() }
        }
    }

    fun getState(): Flow<UiState> = state
    /**
     * Reads the current value synchronously, so it is null until a Default state has been set.
     */
    fun getOrderCardInfo(): OrderCardInfo? = state.value.info

    private suspend fun fetchData() {
        api.loadCardInfo()
            .onSuccess {
                // A successful load is treated as an error state
                state.update { UiState.Error(Throwable()) }
            }
            .onFailure { error ->
                when (val orderCardInfo = happyErrorMapper.toOrderCardInfo(error)) {
                    is OrderCardInfo -> state.update {
                        UiState.Default(
                            orderCardInfo
                        )
                    }

                    else -> {
                        Logger2.log(error)
                        state.update { UiState.Error(error) }
                    }
                }
            }
    }
}
