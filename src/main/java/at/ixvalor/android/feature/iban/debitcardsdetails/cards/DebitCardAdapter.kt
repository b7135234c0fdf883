/*
 * Shows debit cards in a RecyclerView, each row inflated from IbanSummaryBinding and filled from
 * one DebitCard. ListAdapter compares each newly submitted list with DebitCardDiffCallback: rows
 * are matched by cardId and rebound only when equality reports a change. The holder switches a row
 * between the card's front image and its back-side details using isShowingCardDetails. When a
 * status text is present and the front is showing, it dims and blurs the front image.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import at.ixvalor.android.core.common.format.setTextViewText
import app.iban.binding.IbanSummaryBinding
import resources.setDrawableResource
import svgimage.loadSvgUrl

internal class DebitCardAdapter :
    ListAdapter<DebitCard, DebitCardAdapter.DebitCardViewHolder>(DebitCardDiffCallback()) {
    class DebitCardViewHolder(private val binding: IbanSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            // a null render effect removes any effect created before
            private val noEffect: RenderEffect? = null
        }

        /**
         * True only when a status text exists and the front side is showing. For example,
         * statusText set and isShowingCardDetails false gives true. Dimming, blur and the status
         * group all read this one value, so they always change together.
         */
        private fun hasCardDetails(debitCard: DebitCard): Boolean =
            debitCard.statusText != null && !debitCard.isShowingCardDetails

        /**
         * Each view property is set on every call, whichever branch applies, because a recycled
         * holder still carries the state of the card it showed before.
         */
        fun bind(debitCard: DebitCard) {
            // isInvisible keeps the image's layout space while the details are shown, so the front
            // and back views share the same area.
            binding.firstImage.isInvisible = debitCard.isShowingCardDetails
            binding.firstImage.loadSvgUrl(debitCard.frontImageUri)

            // Apply transparency
            binding.firstImage.alpha = if (hasCardDetails(debitCard)) 0.2f else 1f
            // Apply blur on Android 12+ using RenderEffect
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On API 31 and newer, a blur of radius 7 replaces any earlier effect. Otherwise
                // the null noEffect clears a blur left over from a previous card. Older devices
                // get only the alpha dimming.
                val blurEffect =
                    if (hasCardDetails(debitCard)) {
                        RenderEffect.createBlurEffect(7f, 7f, Shader.TileMode.CLAMP)
                    } else {
                        noEffect
                    }
                binding.firstImage.setRenderEffect(blurEffect)
            }
            // The status logo and text group is hidden entirely unless hasCardDetails holds.
            binding.contentGroup.isGone = !hasCardDetails(debitCard)
            binding.logoImage.setDrawableResource(debitCard.statusMessage)
            binding.line1Text.setTextViewText(debitCard.statusText)
            // The back-side block keeps its space but is shown only while the card details are
            // showing.
            binding.bottomLayout.isInvisible = !debitCard.isShowingCardDetails
            // new card values
            binding.secondImage.loadSvgUrl(debitCard.backSideUri)
            binding.line2Text.setTextViewText(debitCard.cardHolderText)
            binding.line3Text.setTextViewText(debitCard.cardNumberText)
            binding.line4Text.setTextViewText(debitCard.expiryText)
            binding.line5Text.setTextViewText(debitCard.cvcText)
            binding.line6Text.setTextViewText(debitCard.type.stringResource)
        }
    }

    class DebitCardDiffCallback : DiffUtil.ItemCallback<DebitCard>() {

        override fun areItemsTheSame(oldItem: DebitCard, newItem: DebitCard): Boolean {
            // Identity is the cardId alone, so a card whose other fields change is updated in
            // place rather than removed and re-inserted.
            return oldItem.cardId == newItem.cardId
        }

        override fun areContentsTheSame(oldItem: DebitCard, newItem: DebitCard): Boolean {
            // Equality over the whole card decides whether a matched row must be rebound, so a
            // change in any field triggers bind.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebitCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row to itself later.
        val binding = IbanSummaryBinding.inflate(inflater, parent, false)
        return DebitCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DebitCardViewHolder, position: Int) {
        // getItem reads from the list most recently applied through submitList.
        val debitCard = getItem(position)
        holder.bind(debitCard)
    }
}
