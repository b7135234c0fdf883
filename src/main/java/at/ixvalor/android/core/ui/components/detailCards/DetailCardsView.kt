/*
 * Renders a list of detail sections as a vertical stack of cards, one per section that still has
 * visible items. Each call to setItems first removes the existing cards and then rebuilds them
 * all. For each section it inflates a card and keeps only the items whose subtitle resolves to
 * non-empty text. It hands each kept item to a bind function chosen by the item's type, then
 * appends the card.
 */
package at.ixvalor.android.core.ui.components.detailCards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding2.CardContainerBinding
import resources.IconRes
import at.ixvalor.android.core.common.format.formatTextResource
import transactiondetails.AmountTransactionDetailsItem
import transactiondetails.DetailCardsSection
import transactiondetails.bindAmountItem
import transactiondetails.bindSimpleItem
import transactiondetails.bindStateItem
import transactiondetails.SimpleTransactionDetailsItem
import transactiondetails.StateTransactionDetailsItem

/**
 * Container for [transactiondetails.DetailCardsSection] items.
 */
public class DetailCardsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(
    context,
    attrs,
) {

    /**
     * Dividers are drawn only between cards, never before the first or after the last.
     */
    init {
        orientation = VERTICAL
        dividerDrawable = resources.getDrawable(IconRes.cardDivider, context.theme)
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    /**
     * Shows each section that has items in its own card, holding its
     * [transactiondetails.SimpleTransactionDetailsItem],
     * [transactiondetails.AmountTransactionDetailsItem] and/or
     * [transactiondetails.StateTransactionDetailsItem] entries.
     * Items with an empty subtitle are left out; a card without remaining items is not added.
     */
    public fun setItems(sections: List<DetailCardsSection?>) {
        val inflater = LayoutInflater.from(context)
        // Clearing first makes every call replace the previous cards, so calling again with the
        // same list does not duplicate them.
        removeAllViews()
        sections
            .filterNotNull()
            .filter { it.hasItems() }
            .forEach { card ->
                val cardBinding = CardContainerBinding.inflate(inflater, this, false)
                // When filtering leaves no items, return@forEach skips to the next section and the
                // inflated card is dropped. For example, a section that passes hasItems() but has
                // two items with empty subtitles yields no card.
                card.items
                    .filterNotNull()
                    .filter {
                        // The subtitle is resolved against the current context, so visibility
                        // depends on the formatted text and not on the raw resource.
                        it.subtitle
                            .formatTextResource(context)
                            .isNotEmpty()
                    }
                    .also { if (it.isEmpty()) return@forEach }
                    .forEach { item ->
                        when (item) {
                            is StateTransactionDetailsItem -> {
                                bindStateItem(
                                    item = item,
                                    inflater = inflater,
                                    binding = cardBinding,
                                    context = context
                                )
                            }

                            is AmountTransactionDetailsItem -> {
                                bindAmountItem(
                                    item = item,
                                    inflater = inflater,
                                    binding = cardBinding,
                                    context = context
                                )
                            }

                            is SimpleTransactionDetailsItem -> {
                                // Only the simple variant is bound without a context, and the when
                                // has no else branch, so items of any other type are passed over
                                // without a row.
                                bindSimpleItem(
                                    item = item,
                                    inflater = inflater,
                                    binding = cardBinding,
                                )
                            }
                        }
                    }
                addView(cardBinding.root)
            }
    }
}
