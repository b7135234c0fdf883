/*
 * Supplies the subscription plan pages to the pager, taking the plan list through the
 * RecyclerAdapter base. Each ViewHolder receives the adapter's select and fee callbacks when it is
 * created. bind then rewrites every view from the given plan, because holders are reused across
 * positions: it sets texts, the chip, the image and the feature rows, and it sets the click
 * listeners again.
 */
package at.ixvalor.android.feature.iban.subscriptionplan

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.iban.binding.IbanDetailsBinding
import adapters.RecyclerAdapter
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.setHtmlText
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.feature.iban.IbanLayouts
import resources.setDrawableResource

/**
 * Implements the subscription plan selection
 * scroll pager.
 */
public class SubscriptionPlanPagerAdapter(
    context: Context,
    private val onSelectClicked: (SubscriptionPlan) -> Unit,
    private val onFeeInfo: () -> Unit
) : RecyclerAdapter<SubscriptionPlan, SubscriptionPlanPagerAdapter.ViewHolder>(context) {

    /**
     * Hands the plan at this pager position to the holder. bind must overwrite all state left by
     * any plan shown earlier.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            binding = IbanDetailsBinding.inflate(layoutInflater, parent, false),
            onSelectClicked = onSelectClicked,
            onFeeInfo = onFeeInfo)

    class ViewHolder(
        private val binding: IbanDetailsBinding,
        private val onSelectClicked: (SubscriptionPlan) -> Unit,
        private val onFeeInfo: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the [plan] [SubscriptionPlan] to
         * the view and attaches the [onSelectClicked] and
         * [onFeeInfo] listeners.
         */
        fun bind(plan: SubscriptionPlan) {
            binding.run {

                // Plan fields land in views whose names differ: title goes to the footer, amount
                // to the title, currency to the subtitle and length to the caption.
                footerText.setTextViewText(plan.title)

                // Set in both directions so a recycled holder doesn't keep the chip from a
                // recommended plan.
                chip.isVisible = plan.isRecommended

                titleText.setTextViewText(plan.amount)
                subtitleText.setTextViewText(plan.currency)
                captionText.setTextViewText(plan.subscriptionLength)

                image.setDrawableResource(plan.image)

                // Clears rows from the previously bound plan; without this, rows would pile up
                // each time a holder is reused.
                contentLayout.removeAllViews()
                // With attachToRoot true, inflate returns contentLayout itself. So v is the
                // container, and child at index is the row just added, as long as each inflation
                // adds exactly one view. For example, the third feature uses index 2, the third
                // child.
                plan.features.forEachIndexed { index, feature ->
                    val v = LayoutInflater
                        .from(contentLayout.context)
                        .inflate(IbanLayouts.subscriptionPlanFeature, contentLayout, true) as LinearLayout

                    (v.getChildAt(index) as TextView).run {
                        setHtmlText(feature.text.text)
                        // Puts the feature icon on the start side. A zero means no drawable on the
                        // other three sides.
                        setCompoundDrawablesWithIntrinsicBounds(feature.iconName.id, 0, 0, 0)
                    }
                }

                // Listeners are set again on every bind so the select callback captures the plan
                // currently shown, not an earlier one.
                cardContent.fee.setDebouncedClickListener { onFeeInfo() }

                button.setDebouncedClickListener { onSelectClicked(plan) }
            }
        }
    }
}
