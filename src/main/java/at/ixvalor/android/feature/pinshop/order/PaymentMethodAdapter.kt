/*
 * Lists payment methods as checkable cards with single selection driven by the RecyclerView
 * selection library, plus an edit icon on cards that need bank details. The companion's
 * createSelectionTracker builds a tracker from PaymentMethodKeyProvider, PaymentMethodLookup and
 * parcelable storage, and forwards every selection change to a callback. The adapter reads that
 * tracker through selectionTracker to check cards, to select and clear, and to restore the saved
 * Bundle once the first non-empty list arrives. Selection keys are the models themselves.
 * attachTouchListener installs a listener that turns taps on a visible edit icon into clicks on
 * that icon.
 */
package at.ixvalor.android.feature.pinshop.order

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import at.ixvalor.android.core.common.extensions.bindingFormattedString
import at.ixvalor.android.core.common.extensions.bindingString
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.feature.pinshop.order.ViewState.PaymentMethodUiModel
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.load
import coil.request.Options
import app.resources2.ResourceIds
import viewbinding.pinshop.CardBinding

@Suppress("LongMethod")
internal class PaymentMethodAdapter(private val savedInstanceState: Bundle?) :
    ListAdapter<ViewState.PaymentMethodUiModel, PaymentMethodAdapter.PaymentMethodViewHolder>(
        PaymentMethodDiffCallback()
    ) {
    /**
     * This is null until assigned. Every use goes through ?., so until then no card is checked and
     * select, clear and restore do nothing.
     */
    var selectionTracker: SelectionTracker<PaymentMethodUiModel>? = null

    /**
     * Any card's edit icon invokes this. While it is null, the click does nothing.
     */
    var onEditClick: (() -> Unit)? = null
    /**
     * When set, a selected bank-required card formats this into the highlight string instead of
     * showing the plain bank-required text.
     */
    var highlightText: String? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PaymentMethodViewHolder {
        val binding =
            CardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return PaymentMethodViewHolder(binding)
    }

    override fun onCurrentListChanged(
        previousList: MutableList<PaymentMethodUiModel>,
        currentList: MutableList<PaymentMethodUiModel>,
    ) {
        // Restores only while nothing is selected and the new list has rows. Once something is
        // selected, later list updates keep it. If the selection is cleared, the next list change
        // applies the same saved Bundle again.
        if (selectionTracker?.hasSelection() != true && currentList.isNotEmpty()) {
            selectionTracker?.onRestoreInstanceState(savedInstanceState)
        }
    }

    fun clearSelection() {
        selectionTracker?.clearSelection()
    }

    override fun onBindViewHolder(
        holder: PaymentMethodViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        // A card is checked only when a tracker exists and contains a model equal to this one.
        holder.bind(item, selectionTracker?.isSelected(item) == true)
    }

    /**
     * Returns null when the key or the tracker is null, and otherwise returns the tracker's result
     * from select.
     */
    fun selectItem(key: PaymentMethodUiModel?): Boolean? {
        return key?.let { selectionTracker?.select(it) }
    }

    fun submitItems(
        items: List<PaymentMethodUiModel>,
        selectedItem: PaymentMethodUiModel?,
    ) {
        // submitList may apply the new list only after a background diff. So this selection can
        // run while currentList still holds the previous items.
        submitList(items)
        selectItem(selectedItem)
    }

    inner class PaymentMethodViewHolder(val binding: CardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * There is one details object per holder, updated on each bind so that touch lookups see
         * the model currently shown.
         */
        private val itemDetails = PaymentMethodItemDetails()

        fun getItemDetails(): ItemDetailsLookup.ItemDetails<PaymentMethodUiModel> {
            return itemDetails
        }

        fun bind(
            item: PaymentMethodUiModel,
            isItemSelected: Boolean,
        ) {
            with(binding) {
                // This is refreshed before anything else so that the selection key follows the
                // recycled holder's current item.
                itemDetails.setModel(item)
                root.isChecked = isItemSelected
                textMiddle.text = item.fee
                textBottom.text = item.name
                // Every logo is decoded as SVG through the decoder factory, whatever the URL.
                imageStart.load(item.logoUrl) {
                    decoderFactory { result: SourceResult, opt: Options, _: ImageLoader ->
                        SvgDecoder(result.source, opt)
                    }
                }
                // only shown for payment methods that need bank details
                textTop.isVisible = item.bankRequired
                // set the text according to the string resource, only show highlight when card is checked.
                // if there is no highlight text situation, display that missing bank info is required now.
                textTop.text = highlightText?.takeIf { isItemSelected }?.let {
                    // If formatting returns null, the plain bank-required text is used. An
                    // unchecked card skips formatting entirely and lands on the outer fallback.
                    bindingFormattedString(ResourceIds.bankRequiredHighlightText, it)
                        ?: bindingString(ResourceIds.bankRequiredText)
                } ?: bindingString(ResourceIds.bankRequiredText)
                // The edit icon is visible only on a checked card that requires bank details. Its
                // listener is still installed on every bind.
                imageEnd.isVisible = item.bankRequired && isItemSelected
                imageEnd.setDebouncedClickListener { onEditClicked(it) }
            }
        }

        private fun onEditClicked(view: View) {
            onEditClick?.invoke()
        }

        inner class PaymentMethodItemDetails : ItemDetailsLookup.ItemDetails<PaymentMethodUiModel>() {
            private var model: PaymentMethodUiModel? = null

            fun setModel(model: PaymentMethodUiModel?) {
                this.model = model
            }

            override fun getPosition(): Int {
                // This uses the holder's current adapter position, which is NO_POSITION while the
                // holder is not bound to an adapter position.
                return bindingAdapterPosition
            }

            override fun getSelectionKey(): PaymentMethodUiModel = model!!
            /**
             * Returning true treats a touch anywhere on the card as a selection hotspot, so a
             * single tap selects without a long press.
             */
            override fun inSelectionHotspot(e: MotionEvent): Boolean {
                return true
            }
        }
    }

    class PaymentMethodDiffCallback : DiffUtil.ItemCallback<PaymentMethodUiModel>() {
        override fun areItemsTheSame(
            oldItem: PaymentMethodUiModel,
            newItem: PaymentMethodUiModel,
        ): Boolean {
            // Rows are matched by key, so a model with the same key but changed fields is rebound
            // in place.
            return oldItem.key == newItem.key
        }

        override fun areContentsTheSame(
            oldItem: PaymentMethodUiModel,
            newItem: PaymentMethodUiModel,
        ): Boolean {
            return oldItem == newItem
        }
    }

    class PaymentMethodLookup(private val recyclerView: RecyclerView) :
        ItemDetailsLookup<PaymentMethodUiModel>() {
        /**
         * Returns null when no child is under the touch or the child is not a payment-method
         * holder. The library treats that as touching no item.
         */
        override fun getItemDetails(e: MotionEvent): ItemDetailsLookup.ItemDetails<PaymentMethodUiModel>? {
            return (
                recyclerView.findChildViewUnder(e.x, e.y)?.let {
                    recyclerView.getChildViewHolder(it) as? PaymentMethodViewHolder
                }
            )?.getItemDetails()
        }
    }

    class PaymentMethodKeyProvider(private val adapter: PaymentMethodAdapter) :
        ItemKeyProvider<PaymentMethodUiModel>(ItemKeyProvider.SCOPE_CACHED) {
        override fun getKey(position: Int): PaymentMethodUiModel {
            return adapter.getItem(position)
        }

        override fun getPosition(key: PaymentMethodUiModel): Int {
            // indexOf compares whole models by equality and returns -1 for a key that is absent
            // from currentList.
            return adapter.currentList.indexOf(key)
        }
    }

    companion object {

        fun RecyclerView.attachTouchListener() {
            addOnItemTouchListener(PaymentMethodTouchListener(this))
        }

        fun createSelectionTracker(
            recyclerView: RecyclerView,
            adapter: PaymentMethodAdapter,
            onPaymentMethodSelected: (paymentMethod: PaymentMethodUiModel, isSelected: Boolean) -> Unit,
        ): SelectionTracker<PaymentMethodUiModel> {
            // The tracker saves and restores its state in the Bundle under this id.
            return SelectionTracker.Builder(
                "payment-method-selection-id",
                recyclerView,
                PaymentMethodKeyProvider(adapter),
                PaymentMethodLookup(recyclerView),
                StorageStrategy.createParcelableStorage(PaymentMethodUiModel::class.java),
            ).withSelectionPredicate(
                SelectionPredicates.createSelectSingleAnything(),
            ).build().apply {
                addObserver(SelectionObserver(onPaymentMethodSelected))
            }
        }

        private class SelectionObserver(private val onPaymentMethodSelected: (paymentMethod: PaymentMethodUiModel, isSelected: Boolean) -> Unit) :
            SelectionTracker.SelectionObserver<PaymentMethodUiModel>() {
            override fun onItemStateChanged(
                key: PaymentMethodUiModel,
                selected: Boolean,
            ) {
                // This runs for each item whose state changes. Switching from card A to card B
                // reports a deselect of A and a select of B.
                onPaymentMethodSelected(key, selected)
            }
        }

        private class PaymentMethodTouchListener(private val recyclerView: RecyclerView) :
            RecyclerView.OnItemTouchListener {

            private fun findImageViewAt(
                recyclerView: RecyclerView,
                event: MotionEvent,
            ): ImageView? {
                // Returns the edit icon of the card under the event whether or not the icon is
                // visible. Callers check visibility themselves.
                val child = recyclerView.findChildViewUnder(event.x, event.y)
                return if (child != null) {
                    val holder = recyclerView.getChildViewHolder(child)
                    (holder as? PaymentMethodViewHolder)?.binding?.imageEnd
                } else {
                    null
                }
            }

            override fun onInterceptTouchEvent(
                recyclerView: RecyclerView,
                event: MotionEvent,
            ): Boolean {
                val imageView = findImageViewAt(recyclerView, event)
                return if (imageView != null) {
                    val rect = Rect()
                    // The drawing rect is in the icon's own coordinates. Offsetting it into
                    // RecyclerView coordinates lets it be compared with the event's x and y.
                    imageView.getDrawingRect(rect)
                    this.recyclerView.offsetDescendantRectToMyCoords(imageView, rect)

                    // Only DOWN and UP that land inside a visible icon are intercepted. Returning
                    // true sends the rest of that gesture to onTouchEvent instead of to the
                    // children.
                    imageView.isVisible &&
                        rect.contains(event.x.toInt(), event.y.toInt()) &&
                        (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP)
                } else {
                    false
                }
            }

            override fun onTouchEvent(
                recyclerView: RecyclerView,
                event: MotionEvent,
            ) {
                // Only UP acts. An intercepted DOWN does nothing, and the UP clicks the icon under
                // the lift point, which runs the debounced listener set in bind.
                if (event.action == MotionEvent.ACTION_UP) {
                    findImageViewAt(recyclerView, event)?.performClick()
                }
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                // Do nothing
            }
        }
    }
}
