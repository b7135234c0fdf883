/*
 * Holds one inflated card layout for a notification row and exposes its nested title, subtitle and
 * icon views through getters that read the binding on each access.
 */
package at.ixvalor.android.notifications

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardContentBinding

/**
 * Class used with notification list adapter.
 */
class NotificationViewHolder(private val binding: CardContentBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The title goes to the nested secondText view, while the subtitle below goes to firstText.
     */
    val titleView: TextView get() = binding.contentView.binding.secondText
    val subtitleView: TextView get() = binding.contentView.binding.firstText
    val iconView: ImageView get() = binding.contentView.binding.secondIcon
}
