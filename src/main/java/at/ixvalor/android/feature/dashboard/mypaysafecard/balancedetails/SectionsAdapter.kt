/*
 * Renders a list of card sections, each holding its own nested list shown through a
 * SectionAdapter. ListAdapter diffs submitted lists off the main thread with SectionDiffCallback.
 * Sections match by id and are redrawn only when data-class equality fails, which covers title,
 * subtitle and item list. Each bind hands the section's items to a fresh inner adapter.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.core.common.util.SpacingItemDecoration
import at.ixvalor.android.core.common.util.identity
import app.dashboard.binding.CardListBinding
import kotlin.math.roundToInt

internal class SectionsAdapter : ListAdapter<SectionsAdapter.Section, SectionsAdapter.SectionViewHolder>(
    SectionDiffCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SectionViewHolder(
        CardListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class SectionDiffCallback : DiffUtil.ItemCallback<Section>() {
        /**
         * Identity is the id resource alone, so two sections sharing an id are treated as the same
         * row and animated as a change.
         */
        override fun areItemsTheSame(oldItem: Section, newItem: Section): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Section, newItem: Section): Boolean {
            return oldItem == newItem
        }
    }

    data class Section(
        @IdRes val id: Int,
        val title: TextResource?,
        val subTitle: TextResource,
        val items: List<SectionAdapter.SectionItem>
    )

    internal class SectionViewHolder(private val binding: CardListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(section: Section) {
            // Assigning the section id to the card root ties the view id to the same key the diff
            // uses.
            binding.root.id = section.id
            binding.titleText.setTextViewText(section.title)
            binding.titleText.isVisible = section.title != null
            binding.summaryText.setTextViewText(section.subTitle)
            val adapter = SectionAdapter()
            adapter.submitList(section.items)
            binding.recyclerView.adapter = adapter
            // 16 dp spacing converted to pixels
            val decoration = SpacingItemDecoration(
                (16.identity() * Resources.getSystem().displayMetrics.density).roundToInt()
            )
            // Holders are recycled, so adding the decoration on every bind would stack spacing.
            // The count check adds it only once per inner RecyclerView.
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(decoration)
            }
        }
    }
}
