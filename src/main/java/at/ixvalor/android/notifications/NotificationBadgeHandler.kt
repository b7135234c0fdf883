/*
 * Emits ShowBadge when cached messages exist at start and each time a local broadcast announces
 * new messages. The callbackFlow registers the receiver and starts polling. shareIn with
 * WhileSubscribed runs this setup only while at least one collector is present, and awaitClose
 * unregisters the receiver and stops polling once the last collector leaves.
 */
package at.ixvalor.android.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import at.ixvalor.android.core.common.CoroutineScopeWrapper
import at.ixvalor.android.feature.dashboard.BadgeState
import at.ixvalor.android.feature.dashboard.BadgeState.ShowBadge
import at.ixvalor.android.modirum.auth.PscObviNorService
import logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.channels.awaitClose

class NotificationBadgeHandler(
    private val context: Context,
    private val obviNorService: PscObviNorService,
    externalScope: CoroutineScope
) : BadgeState {

    constructor(context: Context, obviNorService: PscObviNorService) :
        this(context, obviNorService, CoroutineScopeWrapper())

    private val sharedUpdates: SharedFlow<ShowBadge> = callbackFlow<ShowBadge> {
        val currentMessages = obviNorService.getCachedMessages()
        // A failed cache read counts as an empty list, so it emits nothing instead of failing.
        if(currentMessages.getOrElse { emptyList() }.isNotEmpty()) {
            // shareIn keeps no replay, so collectors that join after this emission do not receive
            // it.
            trySend(ShowBadge)
        }

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                trySend(ShowBadge)
            }
        }

        val broadcastManager = LocalBroadcastManager.getInstance(context)
        broadcastManager.registerReceiver(receiver, IntentFilter("com.obvinor.obvinor_sdk.action.NEW_MESSAGES_AVAILABLE"))
        // If polling fails to start, the flow closes with that error, and the catch below only
        // logs it, ending the flow normally.
        obviNorService.startPolling().exceptionOrNull()?.let { close(it) }

        awaitClose{
            Logger2.debug("Closing badge handler")
            broadcastManager.unregisterReceiver(receiver)
            obviNorService.stopPolling()
        }
    }
        .catch { Logger2.warn("Polling failed, ignoring error!") }
        .shareIn(externalScope, SharingStarted.WhileSubscribed())

    override fun observeBadge(): Flow<ShowBadge> = sharedUpdates
}
