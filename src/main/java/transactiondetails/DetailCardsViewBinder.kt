/*
 * Binds transaction detail items into a card container. Each public bind function delegates to a
 * private inflater that adds a row layout to binding.container and sets the row's view id from the
 * item. The inflater fills the title and value text and enables a long-press copy of the subtitle.
 * Amount and state rows use a constraint layout whose subtitle view acts as a badge, tinted from
 * the item state or hidden when state is null. Simple rows use a linear layout with no badge.
 */
package transactiondetails

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import app.binding2.CardContainerBinding
import app.binding2.ConstraintTextsBinding
import app.binding2.LinearTextsBinding
import app.res.ids.AttrIds
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.resolveColorAttr
import at.ixvalor.android.core.common.extensions.showMenuCopyOnLongClick
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.format.setTextViewText
import java.math.BigDecimal

/**
 * Inflate amount item implementation.
 */
fun bindAmountItem(
    item: AmountTransactionDetailsItem,
    inflater: LayoutInflater,
    binding: CardContainerBinding,
    context: Context
) = inflateAmountItem(item, inflater, binding, context)

/**
 * Inflate simple item implementation.
 */
fun bindSimpleItem(
    item: SimpleTransactionDetailsItem,
    inflater: LayoutInflater,
    binding: CardContainerBinding
) = inflateSimpleItem(item, inflater, binding)

/**
 * Inflate state item implementation.
 */
fun bindStateItem(
    item: StateTransactionDetailsItem,
    inflater: LayoutInflater,
    binding: CardContainerBinding,
    context: Context
) = inflateStateItem(item, inflater, binding, context)

private fun inflateAmountItem(
    item: AmountTransactionDetailsItem,
    inflater: LayoutInflater,
    binding: CardContainerBinding,
    context: Context
) {
    // attachToRoot is true, so the row is added to the container at once; calling a bind function
    // twice appends two rows.
    with(ConstraintTextsBinding.inflate(inflater, binding.container, true)) {
        // Items sharing an id produce sibling views with duplicate ids.
        this.root.id = item.id

        this.titleView.setTextViewText(item.title)
        this.valueView.setTextViewText(item.subtitle)
        this.root.showMenuCopyOnLongClick(item.subtitle)
        // Positive amounts get a distinct text color
        if (item.subtitle.amount > BigDecimal.ZERO) {
            // BigDecimal's > uses compareTo and ignores scale, so 0.00 and -5 keep the default
            // color while 0.01 is recolored.
            this.valueView.setTextColor(
                this.valueView.context.resolveColorAttr(
                    AttrIds.attrIdM
                )
            )
        }
        // A null state hides the badge view instead of leaving it in its layout default.
        item.state?.let {
            this.subtitleView.setTextViewText(it.title)
            this.subtitleView.setTextColor(it.getTextColor(context))
            // The badge background takes the accent color while the text takes the text color.
            this.subtitleView.backgroundTintList =
                ColorStateList.valueOf(it.getAccentColor(context))
            this.subtitleView.show()
        } ?: this.subtitleView.hide()
    }
}

/**
 * Simple rows carry no badge and no amount-based coloring.
 */
private fun inflateSimpleItem(
    item: SimpleTransactionDetailsItem,
    inflater: LayoutInflater,
    binding: CardContainerBinding
) {
    with(LinearTextsBinding.inflate(inflater, binding.container, true)) {
        this.root.id = item.id

        this.titleView.setTextViewText(item.title)
        this.valueView.setTextViewText(item.subtitle)
        this.root.showMenuCopyOnLongClick(item.subtitle)
    }
}

private fun inflateStateItem(
    item: StateTransactionDetailsItem,
    inflater: LayoutInflater,
    binding: CardContainerBinding,
    context: Context
) {
    // Same path as amount rows, minus the positive-amount recoloring, since the subtitle here is a
    // plain TextResource.
    with(ConstraintTextsBinding.inflate(inflater, binding.container, true)) {
        this.root.id = item.id

        this.titleView.setTextViewText(item.title)
        this.valueView.setTextViewText(item.subtitle)
        this.root.showMenuCopyOnLongClick(item.subtitle)

        item.state?.let {
            this.subtitleView.setTextViewText(it.title)
            this.subtitleView.setTextColor(it.getTextColor(context))
            this.subtitleView.backgroundTintList =
                ColorStateList.valueOf(it.getAccentColor(context))
            this.subtitleView.show()
        } ?: this.subtitleView.hide()
    }
}
