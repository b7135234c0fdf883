/*
 * Keeps a list of payment notifications for a screen, driven by the fragment lifecycle. On resume,
 * a coroutine reloads the list with the loading indicator on each time the session's logged-in
 * states emit, and a Timer reloads it once a minute. Each load fetches messages through
 * getMessages, turns their JSON sign data into title and amount text, and publishes either the
 * result or the error through one state flow. On pause, the coroutine, the task and the timer are
 * all stopped, so resume must run before the first pause.
 */
package at.ixvalor.android.notifications

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.modirum.ModirumAuthMessage
import at.ixvalor.android.modirum.auth.PscObviNorService
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class NotificationsViewModel(
    private val session: CustomerInMemorySession,
    private val obviNorService: PscObviNorService
) : ViewModel() {

    /**
     * Created anew on every resume, because a cancelled java.util.Timer cannot schedule tasks
     * again.
     */
    private lateinit var timer: Timer

    data class ViewData(
        val showLoadingIndicator: Boolean,
        val notifications: List<Notification>,
        val error: Throwable?
    )

    data class Notification(
        val authMessage: ModirumAuthMessage,
        val title: TextResource,
        val subtitle: TextResource,
        @DrawableRes val iconResId: Int?
    )

    /**
     * Starts with the loading indicator on and an empty list, so collectors see a loading screen
     * until the first fetch ends.
     */
    private val state: MutableStateFlow<ViewData> = MutableStateFlow(
        ViewData(
            showLoadingIndicator = true,
            notifications = ArrayList(),
            error = null,
        )
    )

    fun observeState(): Flow<ViewData> = state

    private var refreshTask: TimerTask? = null
    private var loggedInStatesJob: Job? = null
    fun onFragmentPause() {
        loggedInStatesJob?.cancel()
        refreshTask?.cancel()
        timer.cancel()
    }

    fun onFragmentResume() {
        timer = Timer("NotificationsRefreshTimer")
        val task = object : TimerTask() {
            override fun run() {
                viewModelScope.launch {
                    // Waits for one logged-in state before loading; the indicator is shown only
                    // while no notifications are held, so periodic refreshes don't flash it.
                    session.getLoggedInStates().first()
                    loadData(state.value.notifications.isEmpty())
                }
            }
        }
        // One minute, which is 60,000 ms, used both as the first delay and as the period.
        val refreshFrequencyInMillis = TimeUnit.MINUTES.toMillis(1)
        timer.schedule(
            task,
            refreshFrequencyInMillis, // First refresh after one minute
            refreshFrequencyInMillis // Refresh every minute
        )
        refreshTask = task
        // Cancels any earlier collector so repeated resumes don't start parallel reloads.
        loggedInStatesJob?.cancel()
        loggedInStatesJob = viewModelScope.launch {
            session.getLoggedInStates().collect {
                loadData(true)
            }
        }
    }

    private suspend fun loadData(showLoadingIndicator: Boolean) {
        state.update { it.copy(showLoadingIndicator = showLoadingIndicator) }

        val result = obviNorService.getMessages()
        result.onSuccess { nullableMessages ->
            val messages = nullableMessages.filter { it.signData != null }
                .map { message ->
                    val json = JSONObject(message.signData)
                    // Only messages with sign data reach here, and each must hold these three
                    // keys, since JSONObject.getString throws when a key is missing.
                    val merchantName = json.getString("merchantName")
                    val amount = json.getString("amount")
                    val currency = json.getString("currency")

                    Notification(
                        ModirumAuthMessage(
                            messageId = message.messageId,
                            issuerUid = message.issuer.uid
                        ),
                        TextResource.SimpleTextResource(merchantName),
                        amount.toBigDecimalOrNull()?.let {
                            // An amount such as "12.50" becomes a price with the currency; text
                            // that doesn't parse as a number, such as "n/a", is shown as plain
                            // text.
                            TextResource.PriceTextResource(
                                it,
                                currency
                            )
                        } ?: TextResource.SimpleTextResource(
                            amount
                        ), null
                    )
                }

            // A successful load replaces the whole list and clears any earlier error.
            state.update {
                it.copy(
                    showLoadingIndicator = false,
                    notifications = messages,
                    error = null,
                )
            }
        }

        result.exceptionOrNull()?.let { error ->
            state.update {
                // A failed load keeps the previous notifications and only records the error.
                it.copy(
                    error = error,
                    showLoadingIndicator = false,
                )
            }
        }

    }
}
