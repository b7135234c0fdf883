/*
 * Binds each StoreModel in the adapter's items into a store card row and passes row taps on to an
 * optional delegate. onCreateViewHolder inflates the row binding. onBindViewHolder fills the card
 * and sets a debounced click listener that captures that position's store. A tap goes through
 * handleItemClick to whichever Delegate setDelegate last stored.
 */
package at.ixvalor.android.storelocator.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.storelocator.model.StoreModel
import app.ui.binding.StoreCardItemBinding
import adapters.RecyclerAdapter

class StoreListAdapter(context: Context) : RecyclerAdapter<StoreModel, StoreListAdapter.ItemViewHolder>(context)
{

	/**
	 * Stays null until setDelegate is called; while it is null, taps do nothing.
	 */
	private var delegate: Delegate? = null

	override fun onBindViewHolder(holder: ItemViewHolder, position: Int)
	{
		val store = items[position]

		holder.binding.storeCard.bindStore(store)
		// The listener is replaced on every bind, so a recycled row reports its newly bound store.
		// The delegate is read at click time, so setDelegate also applies to rows already bound.
		holder.itemView.setDebouncedClickListener { view: View? -> handleItemClick(this, store, view) }
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder
	{
		// attachToRoot is false because RecyclerView attaches the row itself.
		val binding = StoreCardItemBinding.inflate(layoutInflater, parent, false)
		return ItemViewHolder(binding)
	}

	fun setDelegate(delegate: Delegate?)
	{
		this.delegate = delegate
	}

	interface Delegate
	{
		fun onItemClicked(store: StoreModel)
	}

	class ItemViewHolder (val binding: StoreCardItemBinding) : RecyclerView.ViewHolder(binding.root)

	private fun handleItemClick(adapter: StoreListAdapter, store: StoreModel, view: View?)
	{
		adapter.delegate?.onItemClicked(store)
	}

}
