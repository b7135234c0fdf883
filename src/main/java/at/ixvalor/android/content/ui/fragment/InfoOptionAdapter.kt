/*
 * Displays the fixed set of information options as cards and forwards a tapped option to the
 * callback given at construction. Callers submit the companion's options list; the adapter passes
 * the callback to each view holder it creates, and onBindViewHolder fills a holder from the item
 * at that position. The holder uses its card binding to show title, subtitle and icon, and sets a
 * debounced click listener that reports the bound InfoOption.
 */
package at.ixvalor.android.content.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import at.ixvalor.android.DrawableResources
import at.ixvalor.android.ViewIds
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.TextResource.IdTextResource
import at.ixvalor.android.core.common.format.setTextViewText
import app.ui.binding.CardItemBinding
import app.resources2.ResourceIds

/**
 * This class is an adapter to bind the list that contains the information items.
 *
 * - It provides the information items in [options]
 * - Its [InfoOptionViewHolder] binds an [InfoOption]
 */
class InfoOptionAdapter(private val onInfoOptionClickListener: (InfoOption) -> Unit) :
    ListAdapter<InfoOption, InfoOptionAdapter.InfoOptionViewHolder>(
        InfoOptionDiffCallback()
    ) {

    /**
     * Override from [ListAdapter].
     */
    override fun onBindViewHolder(holder: InfoOptionViewHolder, position: Int) {
        // getItem reads from the list last passed to submitList, so the position must lie within
        // that list.
        holder.bind(getItem(position))
    }

    /**
     * Override from [ListAdapter].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoOptionViewHolder =
        InfoOptionViewHolder.create(parent, onInfoOptionClickListener)

    /* -- Nested classes -- */

    /**
     * The [RecyclerView.ViewHolder] for the [InfoOptionAdapter].
     * The items are bound in [bind].
     */
    class InfoOptionViewHolder private constructor(
        private val binding: CardItemBinding,
        private val onInfoOptionClickListener: (InfoOption) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InfoOption) {
            // The card's view id becomes the option's itemId, so the id InfoActivityFragment
            // switches on also identifies the card view.
            binding.root.id = item.itemId
            binding.firstTextView.setTextViewText(item.title)
            binding.secondTextView.setTextViewText(item.subTitle)
            binding.secondImage.setImageResource(item.icon)
            // The listener captures this item and is set again on every bind, so after recycling a
            // click reports the item the holder now shows, not the one it was created for.
            binding.root.setDebouncedClickListener {
                onInfoOptionClickListener(item)
            }
        }

        // create is the only way to build a holder because the constructor is private; it inflates
        // the card with attachToRoot false since RecyclerView adds the view itself.
        companion object {

            /**
             * Creates an [InfoOptionViewHolder].
             */
            fun create(
                parent: ViewGroup,
                onInfoOptionClickListener: (InfoOption) -> Unit
            ): InfoOptionViewHolder = InfoOptionViewHolder(
                CardItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), onInfoOptionClickListener
            )
        }
    }

    companion object {

        /**
         * List order is display order: feedback appears last although it is handled second in the
         * fragment's switch. Each itemId here needs a branch in InfoActivityFragment, or tapping
         * that card throws.
         */
        private val INFO_OPTIONS = listOf(
            InfoOption(
                ViewIds.infoFaq,
                IdTextResource(ResourceIds.infoFaqTitle),
                IdTextResource(ResourceIds.infoFaqSubtitle),
                DrawableResources.icFaq
            ),
            InfoOption(
                ViewIds.infoDataProtection,
                IdTextResource(ResourceIds.infoDataProtectionTitle),
                IdTextResource(ResourceIds.infoDataProtectionSubtitle),
                DrawableResources.icDataProtection
            ),
            InfoOption(
                ViewIds.infoImprint,
                IdTextResource(ResourceIds.infoImprintTitle),
                IdTextResource(ResourceIds.infoImprintSubtitle),
                DrawableResources.icImprint
            ),
            InfoOption(
                ViewIds.infoTermsOfService,
                IdTextResource(ResourceIds.infoTermsOfServiceTitle),
                IdTextResource(ResourceIds.infoTermsOfServiceSubtitle),
                DrawableResources.icTermsOfService
            ),
            InfoOption(
                ViewIds.infoStoreLocator,
                IdTextResource(ResourceIds.infoStoreLocatorTitle),
                IdTextResource(ResourceIds.infoStoreLocatorSubtitle),
                DrawableResources.icStoreLocator
            ),
            InfoOption(
                ViewIds.infoFeedback,
                IdTextResource(ResourceIds.infoFeedbackTitle),
                IdTextResource(ResourceIds.infoFeedbackSubtitle),
                DrawableResources.icFeedback
            )
        )

        /**
         * The information items shown in the list.
         */
        val options: List<InfoOption>
            get() = INFO_OPTIONS
    }
}
