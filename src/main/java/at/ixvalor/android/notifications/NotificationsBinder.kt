/*
 * Sets up and updates a notifications list screen. setupRecyclerView must run first to install the
 * adapter, and bindNotifications then pushes each view data into it and chooses what is shown: the
 * error card, the progress bar, the list or the empty card.
 */
package at.ixvalor.android.notifications

import at.ixvalor.android.core.common.extensions.getTypedAdapter
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.invisible
import at.ixvalor.android.core.common.extensions.setListSpacing
import at.ixvalor.android.core.common.extensions.setVisibleOrGone
import at.ixvalor.android.core.common.extensions.setVisibleOrInvisible
import at.ixvalor.android.core.common.extensions.show
import app.ui.binding.ListScreenBinding2

fun ListScreenBinding2.setupRecyclerView(
    onNotificationClicked: (NotificationsViewModel.Notification) -> Unit
) = with(recyclerView) {
    setListSpacing(8)
    adapter = NotificationsAdapter(context, onNotificationClicked)
}

fun ListScreenBinding2.bindNotifications(
    data: NotificationsViewModel.ViewData
) {
    recyclerView.getTypedAdapter<NotificationsAdapter>()?.setItems(data.notifications)

    // An error wins over loading: with both an error and showLoadingIndicator set, the error card
    // shows and the progress bar stays hidden.
    if (data.error != null) {
        errorCard.show()
        recyclerView.hide()
        progressBar.hide()
        emptyCard.invisible()
    } else if (data.showLoadingIndicator) {
        errorCard.invisible()
        recyclerView.hide()
        progressBar.show()
        emptyCard.invisible()
    } else {
        recyclerView.getTypedAdapter<NotificationsAdapter>()?.setItems(data.notifications)

        errorCard.invisible()
        // With zero notifications the list is gone and the empty card is visible; with any items
        // it is the other way round.
        recyclerView.setVisibleOrGone(data.notifications.isNotEmpty())
        progressBar.hide()
        emptyCard.setVisibleOrInvisible(data.notifications.isEmpty())
    }
}
