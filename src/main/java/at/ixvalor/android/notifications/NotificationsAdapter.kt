/*
 * Turns notification items into card rows. onCreateViewHolder inflates one card layout per row,
 * and onBindViewHolder fills it from the item at that position and wires a click that passes the
 * item to the callback given at construction.
 */
package at.ixvalor.android.notifications

import adapters.RecyclerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import at.ixvalor.android.DrawableResources
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.formatTextResource
import app.ui.binding.CardContentBinding

/**
 * Class used to map in notifications items in the
 * notifications list.
 *
 * @constructor takes the [context] used and callback to call when
 * a notification is clicked
 */
class NotificationsAdapter(
    private val context: Context,
    private val onNotificationClicked: (NotificationsViewModel.Notification) -> Unit
) : RecyclerAdapter<NotificationsViewModel.Notification, NotificationViewHolder>(context) {

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = items[position]

        holder.titleView.text = notification.title.formatTextResource(holder.itemView.context)
        holder.subtitleView.text = notification.subtitle.formatTextResource(holder.itemView.context)
        // A null icon id falls back to the default notification drawable.
        holder.iconView.setImageResource(notification.iconResId ?: DrawableResources.ic_notification_default)

        // The lambda captures this bind's notification, and each bind sets a new listener, so a
        // recycled row reports the item it currently shows.
        holder.itemView.setDebouncedClickListener { onNotificationClicked(notification) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationViewHolder {
        // The parent supplies layout params but attachToParent is false, because RecyclerView
        // attaches rows itself.
        val binding = CardContentBinding.inflate(LayoutInflater.from(context), parent, false)
        return NotificationViewHolder(binding)
    }
}
