/*
 * Shows a paged transaction list whose data and visibility come from two collectors started in
 * onViewCreated. One collector submits the view model's PagingData to a TransactionPagingAdapter;
 * the other reads the adapter's load states to switch between the list, the progress bar and the
 * error card. Both collectors run only while the view lifecycle is at least STARTED. A refresh is
 * triggered on every resume and on each swipe, and either one first hides the error card. A
 * refresh or append error shows a formatted message, and an HTTP 403 also sends the user to login.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import at.ixvalor.android.core.common.util.WindowInsetsHelper
import at.ixvalor.android.feature.dashboard.DashboardCallbacks
import at.ixvalor.android.feature.dashboard.StringResourceIds
import at.ixvalor.android.feature.dashboard.common.TransactionListItem
import at.ixvalor.android.feature.dashboard.common.TransactionPagingAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard.binding.DashboardListBinding2
import app.ui.decor.ListDividerDecoration
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.res.ids.AttrIds
import app.res.ids.DrawableIds
import retrofit2.HttpException
import theme.getThemeColor as resolveColorAttr

@AndroidEntryPoint
class PscTransactionHistoryFragment : BaseTransactionHistoryFragment(StringResourceIds.pscTransactionHistory),
    SwipeRefreshLayout.OnRefreshListener {
    @Inject
    lateinit var navigator: DashboardCallbacks

    @Inject
    lateinit var restApiErrorMessageUtil: ErrorMessageFormatter
    /**
     * This is set only in setUpTransactionsRecyclerView, so refreshTransactions works only after
     * onViewCreated has run.
     */
    private lateinit var transactionsAdapter: TransactionPagingAdapter
    private val viewModel: PscTransactionHistoryViewModel by viewModels()
    private val binding by FragmentViewBindingDelegate(DashboardListBinding2::class.java, this)

    /**
     * This is called from the load-state collector, so it runs again on every emission whose
     * refresh or append state is still an Error. It also stops the swipe indicator, because a
     * failed load would otherwise leave it spinning.
     */
    private fun showError(error: Throwable) {
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.cardView.visibility = View.VISIBLE
        binding.refreshLayout.isRefreshing = false
        binding.textView.text = restApiErrorMessageUtil.errorMessageFor(error)
        binding.imageView.setImageResource(DrawableIds.errorImage)
        handleHttpError(error)
    }

    private fun handleHttpError(error: Throwable) {
        // Only a 403 goes to navigator.navigateToLogin(); every other failure just stays on the
        // error layout.
        if (error is HttpException && error.code() == 403) { // HTTP 403
            navigator.navigateToLogin()
        }
    }

    private fun refreshTransactions() {
        // The error card is hidden first so that a retry does not keep an old message on screen
        // while the new load runs.
        binding.cardView.visibility = View.GONE
        transactionsAdapter.refresh()
        // After asking Paging to reload, this also makes the RecyclerView rebind every item it
        // currently holds.
        transactionsAdapter.notifyDataSetChanged()
    }

    private fun setUpSwipeRefresh() {
        binding.refreshLayout.setOnRefreshListener(this)
    }

    private fun setUpTransactionsRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.addItemDecoration(
            ListDividerDecoration(
                binding.recyclerView.resolveColorAttr(AttrIds.dividerColor),
                true,
                false
            )
        )
        transactionsAdapter = TransactionPagingAdapter()
        binding.recyclerView.adapter = transactionsAdapter

        // Toggles list, progress and error views according to the paging load states
        val loadStateFlow = transactionsAdapter.loadStateFlow
        val loadStateOwner = viewLifecycleOwner
        loadStateOwner.lifecycleScope.launch {
            loadStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // For example, refresh=Loading with append=NotLoading hides the list and shows the
                // progress bar. Refresh=NotLoading with append=Loading shows both, with the
                // progress bar covering page loads. Refresh=Error hides both and calls showError.
                loadStateFlow.collect { loadStates ->
                    binding.recyclerView.visibility =
                        if (loadStates.refresh is LoadState.NotLoading) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    binding.progressBar.visibility =
                        if (loadStates.refresh is LoadState.Loading ||
                            loadStates.append is LoadState.Loading
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    // Refresh is checked before append, and each Error is handed to showError on
                    // its own.
                    if (loadStates.refresh is LoadState.Error) showError((loadStates.refresh as LoadState.Error).error)
                    if (loadStates.append is LoadState.Error) showError((loadStates.append as LoadState.Error).error)
                }
            }
        }

        // Feeds the paged transactions into the adapter
        val transactions = viewModel.pagingData
        val adapter = transactionsAdapter
        val pagingOwner = viewLifecycleOwner
        pagingOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again when it
            // returns, so pages are submitted only while the view is started.
            pagingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                transactions.collect { pagingData: PagingData<TransactionListItem> ->
                    adapter.submitData(pagingData)
                }
            }
        }
    }

    private fun setUpViews() {
        WindowInsetsHelper.applyMarginInsets(
            binding.toolbar,
            false,
            true,
            false,
            false
        )
        // The recycler view is set up before the swipe listener, so transactionsAdapter exists
        // before any onRefresh can reach refreshTransactions.
        setUpTransactionsRecyclerView()
        setUpSwipeRefresh()
    }

    override fun onRefresh() {
        refreshTransactions()
        // The swipe spinner is cleared at once instead of waiting for the load, and the progress
        // bar reports the reload through the load states instead.
        binding.refreshLayout.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after onViewCreated, so each return
        // to the screen reloads the list from the start.
        refreshTransactions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are set up after super.onViewCreated, so the binding delegate reads a view
        // that already exists.
        setUpViews()
    }
}
