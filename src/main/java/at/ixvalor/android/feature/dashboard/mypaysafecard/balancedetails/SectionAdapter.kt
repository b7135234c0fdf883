package at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.setTextViewText
import app.dashboard.binding.ItemHeaderBinding
import resources.DrawableResource
import resources.setDrawableResource

/**
 * A list adapter for a section of items of type [SectionItem].
 *
 */
class SectionAdapter :
    ListAdapter<SectionAdapter.SectionItem, SectionAdapter.SectionViewHolder>(SectionDiffCallback()) {

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * attachToParent is false because RecyclerView attaches the view itself; parent is passed only
     * so the layout params are resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SectionViewHolder(
            binding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * A view holder for a [SectionItem], which contains a title, subtitle, image, and optional amount text view.
     */
    class SectionViewHolder(private val binding: ItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Holders are recycled. Every field and its visibility is set on each bind so nothing from
        // the previous item remains.
        fun bind(sectionItem: SectionItem) {
            binding.titleText.apply {
                setTextViewText(sectionItem.title)
                // A null title hides the view entirely instead of leaving an empty line.
                isGone = sectionItem.title == null
            }

            binding.dateText.apply {
                setTextViewText(sectionItem.subtitle)
                isGone = sectionItem.subtitle == null
            }

            binding.amountText.apply {
                setTextViewText(sectionItem.amount)
                isGone = sectionItem.amount == null
            }

            // image is non-null in SectionItem, so the drawable is replaced on every bind.
            binding.icon.setDrawableResource(sectionItem.image)
        }
    }

    /**
     * A callback class for determining whether a [SectionAdapter.SectionItem] has changed.
     * Used by [SectionAdapter] for diffing the old and new lists of items.
     */
    class SectionDiffCallback : DiffUtil.ItemCallback<SectionItem>() {

        /**
         * Identity is full value equality, so an item whose fields change counts as a different
         * item: a remove plus an insert, not an in-place update.
         */
        override fun areItemsTheSame(oldItem: SectionItem, newItem: SectionItem) =
            oldItem == newItem

        /**
         * Called only after areItemsTheSame returned true, so with the same check this always
         * returns true.
         */
        override fun areContentsTheSame(oldItem: SectionItem, newItem: SectionItem) =
            oldItem == newItem

    }

    /**
     * A data class representing a single item in the list of [SectionItem]s.
     * Each item has an optional title, subtitle, and amount, and is associated with a
     * [DrawableResource] image.
     */
    data class SectionItem(
        val title: TextResource? = null,
        val subtitle: TextResource? = null,
        val image: DrawableResource,
        val amount: TextResource? = null
    )
}
