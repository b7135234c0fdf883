/*
 * Publishes the card delivery options from the IBAN delivery state as a view state flow, and
 * writes the user's choice back to that state. One coroutine rebuilds the view data from the data
 * store on each value the session's logged-in flow emits. A second coroutine drains the event
 * channel, tracking each selection before storing it. Both coroutines run in viewModelScope and
 * end when the view model is cleared.
 */
package at.ixvalor.android.feature.iban.deliveryoptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.feature.iban.CardDeliveryOption
import at.ixvalor.android.feature.iban.IbanDeliveryState
import at.ixvalor.android.feature.iban.IbanTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class ChooseDeliveryOptionsViewModel(
    private val dataStore: IbanDeliveryState,
    private val tracker: IbanTracker,
    session: CustomerInMemorySession,
) : ViewModel() {

    private val stateFlow = MutableStateFlow(ViewData())
    /**
     * With a rendezvous channel, a send suspends until the consumer loop takes the event, so a
     * sender waits while an earlier event is still being handled.
     */
    private val eventChannel = Channel<Event>(Channel.RENDEZVOUS)

    /**
     * Exposed only as a SendChannel, so callers can submit events but cannot read them.
     */
    val events: SendChannel<Event> get() = eventChannel
    val state: Flow<ViewData> get() = stateFlow

    init {
        // Reload the available delivery options on every session emission
        viewModelScope.launch {
            session.getLoggedInStates().collect {
                stateFlow.value = ViewData(
                    deliveryOptions = dataStore.deliveryOptions,
                )
            }
        }

        viewModelScope.launch {
            eventChannel.consumeEach { event ->
                when (event) {
                    is Event.DeliveryOptionsSelected -> {
                        tracker.trackDeliverySelected()
                        dataStore.deliveryOption = event.option
                    }
                }
            }
        }
    }

    internal data class ViewData(
        val deliveryOptions: List<CardDeliveryOption> = emptyList(),
    )

    sealed interface Event {
        data class DeliveryOptionsSelected(val option: CardDeliveryOption) : Event
    }
}
