/*
 * A RelativeLayout that shows a swipe-to-refresh, paged store list with two progress bars and a
 * shared empty/error card. Construction sets up a linear RecyclerView, wraps it in an
 * InfiniteScrollingWrapper for load-more, and attaches a StoreListAdapter; callers then attach the
 * delegate and listeners. setStores appends a page and tells the wrapper that loading finished,
 * while replaceStores swaps the whole list. Error and no-results states clear the list and fill
 * the shared card. Hiding the main progress bar also stops the swipe-refresh spinner.
 */
package storelocator.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.res.ids.DrawableIds
import app.resources2.ResourceIds
import app.ui.binding.RefreshListBinding
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.setVisibleOrGone
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.storelocator.model.StoreModel
import at.ixvalor.android.storelocator.ui.adapter.StoreListAdapter
import at.ixvalor.android.storelocator.ui.component.InfiniteScrollingWrapper

internal class StoreLocatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * The binding inflates with this view as parent, so its views live inside this layout.
     */
    private val binding: RefreshListBinding = RefreshListBinding.inflate(LayoutInflater.from(context), this)

    private var infiniteScrollingWrapper : InfiniteScrollingWrapper?=null

    private var storeListAdapter : StoreListAdapter?=null

    init {
        // Runs during construction, so the wrapper and adapter are assigned before any public
        // method can be called.
        setupRecyclerView()
    }

    /**
     * Stops the pull-to-refresh spinner, both at setup and whenever the main progress is hidden.
     */
    private fun resetRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    private fun setupRecyclerView() {
        resetRefreshing()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        infiniteScrollingWrapper = InfiniteScrollingWrapper(binding.recyclerView)
        storeListAdapter = StoreListAdapter(context)
        binding.recyclerView.adapter = storeListAdapter
    }

    private fun showError(@StringRes message: Int, @StringRes buttonTitle: Int?, buttonOnClickListener: OnClickListener) {
        showErrorMessage(context.getString(message), buttonTitle, buttonOnClickListener)
    }

    internal fun setAdapterDelegate(delegate: StoreListAdapter.Delegate?) {
        storeListAdapter?.setDelegate(delegate)
    }

    fun setOnMoreListener(listener: InfiniteScrollingWrapper.OnMoreListener?) {
        infiniteScrollingWrapper?.setOnMoreListener(listener)
    }

    fun setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener?) {
        binding.refreshLayout.setOnRefreshListener(listener)
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progressBar.visibility = View.GONE
        resetRefreshing()
    }

    fun showLoadingView() {
        binding.secondaryProgressBar.visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        binding.secondaryProgressBar.visibility = View.GONE
    }

    /**
     * Tells the scrolling wrapper the page has finished loading after the page's items are added to the list.
     */
    fun setStores(storesModel: List<StoreModel>) {
        // Appends rather than replaces: with 20 items shown and a page of 10, the adapter receives
        // a new list of 30.
        storeListAdapter?.let { it.setItems(it.items + storesModel) }
        infiniteScrollingWrapper?.finishLoading()
    }

    fun replaceStores(storeModels: List<StoreModel>) {
        binding.emptyCard.visibility = View.GONE
        storeListAdapter?.setItems(storeModels)
        // Ends both the progress bar and any running swipe refresh once the new list is in place.
        hideProgress()
    }

    fun showNoResults() {
        showNoResultsMessage()
    }

    fun hideLoadMoreState() {
        hideLoadingView()
        // After a failed page load, the load-more spinner is hidden and the wrapper's retryLoad is
        // called.
        infiniteScrollingWrapper?.retryLoad()
    }

    fun resetList() {
        hideLoadingView()
        binding.emptyCard.visibility = View.GONE
        storeListAdapter?.clear()
        // Clears the items and resets the wrapper together, so the adapter contents and the paging
        // state start over at the same time.
        infiniteScrollingWrapper?.reset()
    }

    fun hideEmptyCard() {
        binding.emptyCard.visibility = View.GONE
    }

    fun showErrorMessage(
        errorMessage: String?,
        @StringRes buttonTitle: Int? = null,
        buttonOnClickListener: OnClickListener? = null
    ) {
        // Empties the list so the error card is not shown alongside stale stores.
        storeListAdapter?.clear()
        val cardBinding = binding.emptyCard.binding
        cardBinding.icon.setImageResource(DrawableIds.ic_cloud_off_24)
        cardBinding.htmlBody.text = errorMessage
        if (buttonTitle != null) {
            cardBinding.button.setText(buttonTitle)
        }
        // A null listener leaves any earlier listener on the button; it is not cleared here.
        if (buttonOnClickListener != null) {
            cardBinding.button.setDebouncedClickListener(onClick = buttonOnClickListener)
        }
        // The button is shown only when a title is given, so a listener without a title stays on a
        // hidden button.
        cardBinding.button.setVisibleOrGone(buttonTitle != null)
        binding.emptyCard.show()
    }

    /**
     * Returns 0 when no adapter is set.
     */
    fun getAdapterCount() = storeListAdapter?.itemCount ?: 0

    fun showNoResultsMessage() {
        storeListAdapter?.clear()
        val cardBinding = binding.emptyCard.binding
        cardBinding.icon.setImageResource(DrawableIds.ic_cloud_off_24)
        // Reuses the error card with a fixed no-results text and no button.
        cardBinding.htmlBody.setText(ResourceIds.rt_store_locator_no_results_message)
        cardBinding.button.hide()
        binding.emptyCard.show()
    }

    fun showRetry(buttonOnClickListener: OnClickListener) {
        // Resolves the retry text and button title from resources through showError.
        showError(message = ResourceIds.rt_retry_message, buttonTitle = ResourceIds.rt_retry_button,buttonOnClickListener = buttonOnClickListener)
    }

    fun showNetworkError(buttonOnClickListener: OnClickListener) {
        // Same card as showRetry, but with the no-connection text and button title.
        showError(message = ResourceIds.rt_no_connection_message, buttonTitle = ResourceIds.rt_no_connection_button,buttonOnClickListener = buttonOnClickListener)
    }
}
