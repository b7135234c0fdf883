/*
 * Shows a paged list of card transactions on a swipe-to-refresh screen, switching between the
 * list, a progress bar and an error group according to the paging load states. When the view is
 * created, setUpViews builds the recycler view with a TransactionPagingAdapter and starts two
 * collectors tied to the view lifecycle. One collector feeds the view model's paging data into the
 * adapter, and the other maps the adapter's load states to view visibility. Pull-to-refresh and
 * each onResume call reloadTransactions. A load error shows a formatted message, and an HTTP 403
 * also asks the navigator to open login.
 */
package at.ixvalor.android.feature.dashboard.mastercard.transactionhistory

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import at.ixvalor.android.core.common.util.WindowInsetsHelper
import at.ixvalor.android.feature.dashboard.DashboardCallbacks
import at.ixvalor.android.feature.dashboard.StringResourceIds
import at.ixvalor.android.feature.dashboard.common.TransactionListItem
import at.ixvalor.android.feature.dashboard.common.TransactionPagingAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.dashboard.binding.DashboardListBinding
import app.ui.decor.ListDividerDecoration
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.res.ids.AttrIds
import app.res.ids.DrawableIds
import retrofit2.HttpException
import theme.resolveAttrDrawable

@AndroidEntryPoint
public class MasterCardTransactionHistoryFragment :
    TransactionHistoryFragmentBase(StringResourceIds.titleTransactionHistory),
    SwipeRefreshLayout.OnRefreshListener {
    private val binding: DashboardListBinding by FragmentViewBindingDelegate(DashboardListBinding::class.java, this)
    private val viewModel: MasterCardTransactionHistoryViewModel by viewModels()

    @Inject
    lateinit var restApiErrorMessageUtil: ErrorMessageFormatter

    @Inject
    lateinit var navigator: DashboardCallbacks

    /**
     * Assigned in setUpTransactionsRecyclerView from onViewCreated, which runs before onResume, so
     * reloadTransactions always finds it set.
     */
    private lateinit var transactionsAdapter: TransactionPagingAdapter

    /**
     * Hides both the list and the progress bar, shows the message group, and stops the swipe
     * indicator. Later load-state emissions can set the list and progress bar visibility again.
     */
    private fun showError(error: Throwable) {
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.group.visibility = View.VISIBLE
        binding.refreshLayout.isRefreshing = false
        binding.textView.text = restApiErrorMessageUtil.errorMessageFor(error)
        binding.imageView.setImageResource(DrawableIds.errorGeneralServiceFailure)

        // The error view is filled in before any navigation, so it is already shown if the user
        // returns here.
        handleHttpError(error)
    }

    private fun handleHttpError(error: Throwable) {
        // Only a Retrofit HttpException with code 403 leads to login; any other failure just
        // leaves the message on screen.
        if (error is HttpException && error.code() == HTTP_FORBIDDEN) {
            navigator.navigateToLogin()
        }
    }

    private fun reloadTransactions() {
        // Clears an error shown by an earlier attempt, because the new load's states only toggle
        // the list and progress bar, never this group.
        binding.group.visibility = View.GONE
        transactionsAdapter.refresh()
        transactionsAdapter.notifyDataSetChanged()
    }

    // region View setup

    private fun setUpRefreshListener() {
        binding.refreshLayout.setOnRefreshListener(this)
    }

    private fun setUpTransactionsRecyclerView() {
        binding.recyclerView.run {
            layoutManager =
                LinearLayoutManager(binding.recyclerView.context).apply {
                    orientation = RecyclerView.VERTICAL
                }

            addItemDecoration(
                ListDividerDecoration(
                    divider = resolveAttrDrawable(AttrIds.listDividerMaterial),
                    showFirstDivider = true,
                    showLastDivider = false,
                ),
            )
        }

        // Transactions recycler view
        transactionsAdapter = TransactionPagingAdapter()
        binding.recyclerView.adapter = transactionsAdapter
        val loadStateFlow: Flow<CombinedLoadStates> = transactionsAdapter.loadStateFlow
        // repeatOnLifecycle stops collecting when the view drops below STARTED and resubscribes on
        // restart, so the binding is only touched while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadStateFlow.collect { loadState ->
                    val refresh = loadState.refresh
                    val append = loadState.append
                    // The list is visible only after a refresh has finished; it stays hidden while
                    // loading and after a refresh error.
                    binding.recyclerView.visibility = if (refresh is LoadState.NotLoading) View.VISIBLE else View.GONE

                    // Example: refresh NotLoading with append Loading leaves the list visible and
                    // shows the progress bar below it for the next page.
                    binding.progressBar.visibility =
                        if (refresh is LoadState.Loading ||
                            append is LoadState.Loading
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    if (refresh is LoadState.Error) {
                        showError(refresh.error)
                    }

                    // If refresh and append both fail in one emission, showError runs twice and
                    // the append error's message is the one left showing.
                    if (append is LoadState.Error) {
                        showError(append.error)
                    }
                }
            }
        }
        val transactionsLoadStateFlow: Flow<PagingData<TransactionListItem>> = viewModel.transactions
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each new PagingData from the view model replaces the adapter's current
                // generation.
                transactionsLoadStateFlow.collect { tx ->
                    transactionsAdapter.submitData(tx)
                }
            }
        }
    }

    private fun setUpViews() {
        WindowInsetsHelper.applyPaddingInsets(binding.toolbar, false, true, false, false)
        setUpTransactionsRecyclerView()
        setUpRefreshListener()
    }

    // endregion View setup

    // region SwipeRefreshLayout.OnRefreshListener impl

    override fun onRefresh() {
        reloadTransactions()
        // The swipe indicator is cleared at once; loading progress is shown by the progress bar
        // driven by the load states.
        binding.refreshLayout.isRefreshing = false
    }

    // endregion SwipeRefreshLayout.OnRefreshListener impl

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after view creation, so returning to
        // the screen always fetches fresh transactions.
        reloadTransactions()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }
}
