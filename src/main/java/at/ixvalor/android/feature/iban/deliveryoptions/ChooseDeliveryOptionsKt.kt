/*
 * Wires up the delivery-option list screen. bind sets the toolbar insets, the Next button, a
 * vertical list with 8 dp spacing and an adapter that reports each selection to the view model's
 * event channel. showOptions later fills that adapter, so bind must run first.
 */
package at.ixvalor.android.feature.iban.deliveryoptions

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import at.ixvalor.android.core.common.extensions.dpToPx
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.util.SpacingItemDecoration
import at.ixvalor.android.core.common.util.applyPaddingInsets
import at.ixvalor.android.feature.iban.CardDeliveryOption
import app.iban.binding.IbanListBinding
import kotlinx.coroutines.channels.SendChannel

internal fun IbanListBinding.bind(
    context: Context,
    events: SendChannel<in ChooseDeliveryOptionsViewModel.Event>,
    next: () -> Unit
) {

    toolbar.applyPaddingInsets(false, true, false, false)

    setNextButtonListener(next)

    recyclerView.layoutManager =
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    // dpToPx converts 8 dp to pixels for the current density, and toInt truncates any fraction.
    val spacingDecoration = SpacingItemDecoration(context.dpToPx(8).toInt())
    recyclerView.addItemDecoration(spacingDecoration)

    recyclerView.adapter = DeliveryOptionsAdapter(
        ArrayList(),
        object : DeliveryOptionsAdapter.OnOptionSelectedListener {
            override fun onOptionSelected(item: CardDeliveryOption) {
                // trySend never suspends, and its result is ignored, so a full or closed channel
                // drops the selection without any error.
                events.trySend(ChooseDeliveryOptionsViewModel.Event.DeliveryOptionsSelected(item))
                // Next is enabled as soon as any option is picked, before the view model has
                // handled the event.
                pagingBar.binding.btnBottomPagerBar.isEnabled = true
            }
        }
    )
}

fun IbanListBinding.setNextButtonListener(onNextClicked: () -> Unit) {
    val nextButton = pagingBar.binding.btnBottomPagerBar
    nextButton.setDebouncedClickListener {
        onNextClicked()
    }
}

internal fun IbanListBinding.showOptions(options: List<CardDeliveryOption>) {
    // The cast fails unless bind has already installed a DeliveryOptionsAdapter.
    val adapter = recyclerView.adapter as DeliveryOptionsAdapter
    adapter.setItems(options)

    // Next is enabled only while the adapter reports a selected position, so a list with no
    // selection disables it.
    pagingBar.binding.btnBottomPagerBar.isEnabled = (recyclerView.adapter as DeliveryOptionsAdapter).getSelectedPosition() != null
}
