/*
 * Shows a paged list of shop transactions with pull-to-refresh. onViewCreated attaches the swipe
 * listener and then builds the list and its adapter. It also starts two view-lifecycle coroutines:
 * one feeds the view model's paging data into the adapter, and the other maps the adapter's load
 * states onto list, spinner and error visibility. Every resume and every swipe refreshes the
 * adapter, which exists by then because onViewCreated runs before onResume. A failed load shows a
 * formatted message, and an HTTP 403 also navigates to login.
 */
package at.ixvalor.android.feature.dashboard.shop

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import at.ixvalor.android.feature.dashboard.DashboardCallbacks
import at.ixvalor.android.feature.dashboard.LayoutIds
import at.ixvalor.android.feature.dashboard.common.TransactionPagingAdapter
import app.dashboard.binding.DashboardListBinding3
import app.ui.decor.ListDividerDecoration
import app.res.ids.AttrIds
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.HttpException
import theme.getThemeColor as resolveAttribute

class ShopTransactionHistoryFragment : BaseShopTransactionHistoryFragment(LayoutIds.fragmentShopTransactionHistory),
    SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var restApiErrorMessageUtil: ErrorMessageFormatter

    @Inject
    lateinit var navigator: DashboardCallbacks

    private val viewModel by viewModels<ShopTransactionHistoryViewModel>()
    private lateinit var transactionsAdapter: TransactionPagingAdapter
    private val bindingDelegate =
        FragmentViewBindingDelegate(DashboardListBinding3::class.java, this)
    private val binding by bindingDelegate

    /**
     * Hides the list and spinner, stops the swipe indicator and shows the error group with the
     * formatter's text; if both refresh and append fail in one emission, this runs twice and the
     * append message is the one left showing.
     */
    private fun showErrorState(error: Throwable) {
        binding.progressBar.isVisible = false
        binding.recyclerView.isVisible = false
        binding.group.isVisible = true
        binding.swipeRefresh.isRefreshing = false
        binding.titleText.text = restApiErrorMessageUtil.errorMessageFor(error)

        handleHttpError(error)
    }

    private fun handleHttpError(error: Throwable) {

        // Only a retrofit HttpException with status 403 triggers login; every other failure leaves
        // the user on the error message.
        if (error is HttpException && error.code() == 403) {
            navigator.navigateToLogin()
        }
    }

    private fun refreshTransactions() {

        // Clears any earlier error before reloading; the load-state collector then shows the
        // spinner while the refresh is Loading.
        binding.group.isVisible = false

        transactionsAdapter.refresh()
        transactionsAdapter.notifyDataSetChanged()
    }

    private fun setUpTransactionsRecyclerView() {

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(binding.recyclerView.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            addItemDecoration(
                ListDividerDecoration(
                    binding.recyclerView.resolveAttribute(AttrIds.dividerAttr),
                    true,
                    false,
                )
            )
            transactionsAdapter = TransactionPagingAdapter()
            adapter = transactionsAdapter
        }

        // The list is visible only once refresh is NotLoading, and the spinner shows while either
        // the first page or a later page loads; for example, refresh NotLoading with append
        // Loading shows both the list and the spinner.
        val loadStates = transactionsAdapter.loadStateFlow
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadStates.collect { combinedLoadState ->
                    val refreshState = combinedLoadState.refresh
                    val appendState = combinedLoadState.append

                    binding.recyclerView.isVisible = refreshState is LoadState.NotLoading
                    binding.progressBar.isVisible =
                        refreshState is LoadState.Loading || appendState is LoadState.Loading

                    // Refresh errors and append errors both go through the same error display.
                    if (refreshState is LoadState.Error) {
                        showErrorState(refreshState.error)
                    }
                    if (appendState is LoadState.Error) {
                        showErrorState(appendState.error)
                    }
                }
            }
        }

        val pagingDataFlow = viewModel.pagingData
        val pagingAdapter = transactionsAdapter
        val dataOwner = viewLifecycleOwner
        dataOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on the next start, so data is submitted only while the view is started.
            dataOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pagingDataFlow.collect { pagingData ->
                    pagingAdapter.submitData(pagingData)
                }
            }
        }
    }

    override fun onRefresh() {
        refreshTransactions()
        // Stops the swipe indicator at once; the reload's progress is shown by the progress bar
        // instead.
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page on every resume, including the first one after
        // onViewCreated.
        refreshTransactions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefresh.setOnRefreshListener(this)
        setUpTransactionsRecyclerView()
    }
}
