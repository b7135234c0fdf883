/*
 * Refreshes tokens once for each saved state of the shop screen and tells the UI when each attempt
 * ends. On construction it checks and then sets a flag in SavedStateHandle. It then collects the
 * session's logged-in states. For every emission it may reset cookie storage and refresh the
 * access token on the provided dispatcher, then sends RefreshCompleted through the channel behind
 * eventFlow. Errors are logged, not propagated, so the event follows success and failure alike.
 */
package at.ixvalor.android.myshop

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.listener.StatusListener
import at.ixvalor.android.authentication.shared.AccessTokenRefresher
import at.ixvalor.android.core.common.DispatcherProvider
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import logging.Logger2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyShopViewModel(
    private val accessTokenRefresher: AccessTokenRefresher,
    private val cookieStorage: StatusListener,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider,
    private val session: CustomerInMemorySession
) : ViewModel() {
    // Marks that the shop was already initialized, so it is not redone after recreation.
    private val recreatedKey = "KEY_RECREATED"

    /**
     * Channel() without a capacity is rendezvous, so send suspends the collecting coroutine until
     * an eventFlow collector takes the event; receiveAsFlow hands each event to one collector
     * only.
     */
    private val events = Channel<ShopEvent>()
    val eventFlow: Flow<ShopEvent> = events.receiveAsFlow()

    sealed interface ShopEvent {
        object RefreshCompleted : ShopEvent
    }

    init {
        initializeShop()
    }

    private fun readRefreshArgument(): Boolean {
        return savedStateHandle.get<Boolean>("key_argument_refresh_token") ?: false
    }

    private fun initializeShop() {
        val alreadyRecreated: Boolean? = savedStateHandle[recreatedKey]
        // The flag is kept in saved state, so a restored instance skips the collection entirely.
        if (alreadyRecreated == true) return
        savedStateHandle[recreatedKey] = true

        viewModelScope.launch {
            session.getLoggedInStates().collect {
                try {
                    // A missing argument reads as false, so the refresh runs by default and is
                    // skipped only when the argument is true.
                    if (!readRefreshArgument()) {
                        refreshTokens()
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that viewModelScope cancellation still stops the coroutine
                    // instead of being logged by the generic handler below.
                    throw e
                } catch (e: Exception) {
                    Logger2.error(e)
                }
                events.send(ShopEvent.RefreshCompleted)
            }
        }
    }

    private suspend fun refreshTokens() {
        withContext(dispatcherProvider.dispatcher) {
            cookieStorage.reset()
            accessTokenRefresher.refreshAccessToken()
        }
    }
}
