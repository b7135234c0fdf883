/*
 * Shows a paged list of IBAN transactions with a date-range filter, pull-to-refresh, and empty and
 * error states. The view model supplies PagingData and view data. The fragment passes the paging
 * data to TransactionPagingAdapter and watches the adapter's load states to switch between the
 * list, the progress bar and the message group. Resuming, swiping, picking a range and clearing it
 * all go through refreshTransactions. That method uses the lateinit adapter, which
 * setUpTransactionsRecyclerView assigns from onViewCreated, before onResume runs.
 */
package at.ixvalor.android.feature.dashboard.iban.transactionhistory

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import at.ixvalor.android.core.common.util.WindowInsetsHelper
import at.ixvalor.android.feature.dashboard.DashboardCallbacks
import at.ixvalor.android.feature.dashboard.StringResourceIds
import at.ixvalor.android.feature.dashboard.common.TransactionPagingAdapter
import at.ixvalor.android.feature.dashboard.common.model.Iban
import at.ixvalor.android.feature.dashboard.common.model.Transaction
import app.dashboard.binding.DashboardFragmentBinding
import at.ixvalor.android.feature.dashboard.iban.IbanTransaction
import at.ixvalor.android.feature.dashboard.iban.transactiondetails.TransactionDetailsNavigation
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import app.ui.decor.ListDividerDecoration
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.res.ids.AttrIds
import app.res.ids.DrawableIds
import retrofit2.HttpException
import app.resources2.ResourceIds
import theme.getThemeColor as resolveAttrColor
import java.util.Date
import javax.inject.Inject

/**
 * The fragment is its own swipe-refresh listener and is registered as such in setUpRefresh.
 */
class IbanTransactionHistoryFragment :
    IbanTransactionHistoryFragmentBase(StringResourceIds.stringId),
    SwipeRefreshLayout.OnRefreshListener {

    private val binding by FragmentViewBindingDelegate(DashboardFragmentBinding::class.java, this)
    private val viewModel: IbanTransactionHistoryViewModel by viewModels()
    /**
     * Assigned in setUpTransactionsRecyclerView; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var transactionsAdapter: TransactionPagingAdapter

    /**
     * Turns paging load errors into the message text shown by showError.
     */
    @Inject
    lateinit var restApiErrorMessageUtil: ErrorMessageFormatter

    /**
     * Used only to send the user to login after an HTTP 403.
     */
    @Inject
    lateinit var navigator: DashboardCallbacks

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    /**
     * Reloads every time the fragment resumes, for example after returning from transaction
     * details.
     */
    override fun onResume() {
        super.onResume()
        refreshTransactions()
    }

    /**
     * The swipe spinner is stopped at once, so the progress bar driven by load states shows the
     * ongoing load instead.
     */
    override fun onRefresh() {
        refreshTransactions()
        binding.refreshLayout.isRefreshing = false
    }

    private fun setUpViews() {
        WindowInsetsHelper.applyMarginInsets(binding.toolbar, false, true, false, false)

        setUpTransactionsRecyclerView()
        setUpRefresh()
        setUpDateRangePicker()
    }

    @SuppressLint("SetTextI18n")
    private fun setUpDateRangePicker() {
        // The end icon starts hidden; the watcher below shows it only while the field holds text,
        // so the clear icon appears once a range has been chosen.
        binding.inputLayout.isEndIconVisible = false

        binding.inputField.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    binding.inputLayout.isEndIconVisible = s?.isNotEmpty() == true
                }
            },
        )

        // The clear icon drops the filter in both the view model and the field, then reloads
        // without a range.
        binding.inputLayout.setEndIconOnClickListener {
            clearDateRange()
            refreshTransactions()
        }

        // A new picker is built on each click, so no earlier selection is carried over.
        binding.inputField.setOnClickListener {
            // Only dates up to today can be selected
            val datePicker = MaterialDatePicker.Builder
                .dateRangePicker()
                .setCalendarConstraints(
                    CalendarConstraints.Builder()
                        .setValidator(DateValidatorPointBackward.now())
                        .build(),
                )
                .build()
            // `it` is the picked range as a pair of millisecond timestamps, start then end, and
            // both are shown as day-month-year. The view model receives the range before
            // refreshTransactions is called.
            datePicker.addOnPositiveButtonClickListener {
                binding.inputField.setTextViewText(
                    TextResource.DateRangeTextResource(
                        Date(it.first),
                        TextResource.DateTextResource.Formatter.DAY_MONTH_YEAR,
                        Date(it.second),
                        TextResource.DateTextResource.Formatter.DAY_MONTH_YEAR,
                    ),
                )
                viewModel.updateDateRange(it.first to it.second)
                refreshTransactions()
            }
            datePicker.show(childFragmentManager, datePicker.toString())
        }
    }

    /**
     * Emptying the field also hides the end icon through the text watcher.
     */
    private fun clearDateRange() {
        viewModel.clearDateRange()
        binding.inputField.setText("")
    }

    /**
     * Hiding the message group and action button first keeps an earlier empty or error message
     * from staying on screen during the new load; refresh() then asks the adapter to reload from
     * its paging source.
     */
    private fun refreshTransactions() {
        binding.group.isGone = true
        binding.actionButton.isGone = true
        transactionsAdapter.refresh()
        transactionsAdapter.notifyDataSetChanged()
    }

    private fun setUpRefresh() {
        binding.refreshLayout.setOnRefreshListener(this)
    }

    private fun setUpTransactionsRecyclerView() {
        // Vertical list with dividers coloured from the theme's divider attribute.
        binding.recyclerView.setLayoutManager(LinearLayoutManager(binding.recyclerView.context).apply { orientation = LinearLayoutManager.VERTICAL })
        binding.recyclerView.addItemDecoration(
            ListDividerDecoration(
                binding.recyclerView.resolveAttrColor(AttrIds.dividerColor),
                true,
                false,
            ),
        )
        // Item taps go to openTransactionDetails.
        transactionsAdapter = TransactionPagingAdapter(onTransactionClicked = ::openTransactionDetails)
        binding.recyclerView.setAdapter(transactionsAdapter)

        // This button is only made visible in the empty state; it removes the filter and reloads.
        binding.actionButton.setOnClickListener {
            clearDateRange()
            refreshTransactions()
        }

        // Each of the three collectors runs only while the view is at least STARTED and is
        // restarted by repeatOnLifecycle when it returns to that state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The list is shown only when the refresh load is idle, and the progress bar is
                // shown while either the first page or a further page is loading.
                transactionsAdapter.loadStateFlow.collect { loadStates ->
                    binding.recyclerView.isVisible = loadStates.refresh is LoadState.NotLoading
                    binding.progressBar.isVisible =
                        loadStates.refresh is LoadState.Loading || loadStates.append is LoadState.Loading

                    // Empty state once everything is loaded and no item came back
                    if (loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached) {
                        // Example: a range with no transactions gives a finished source refresh,
                        // an append with endOfPaginationReached and itemCount 0. That shows the
                        // no-transactions message, the empty icon and the reset button.
                        if (transactionsAdapter.itemCount < 1) {
                            binding.progressBar.isGone = true
                            binding.recyclerView.isGone = true
                            binding.group.isVisible = true
                            binding.refreshLayout.isRefreshing = false
                            binding.messageView.setTextViewText(TextResource.IdTextResource(ResourceIds.noTransactions))
                            binding.imageView.setImageResource(DrawableIds.emptyIcon)
                            binding.actionButton.isVisible = true
                        }
                    }
                    // Refresh and append errors are handled the same way; both checks run on every
                    // emission.
                    if (loadStates.refresh is LoadState.Error) {
                        showError((loadStates.refresh as LoadState.Error).error)
                    }
                    if (loadStates.append is LoadState.Error) {
                        showError((loadStates.append as LoadState.Error).error)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each new PagingData from the view model replaces what the adapter is showing.
                viewModel.transactions.collect { pagingData ->
                    transactionsAdapter.submitData(pagingData)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the date-range error flag of the view data is used here.
                viewModel.viewDataFlow.collect { viewData ->
                    showDateRangeError(viewData)
                }
            }
        }
    }

    private fun showDateRangeError(viewData: IbanTransactionHistoryViewModel.ViewData) {
        // Setting the error to null clears a message shown earlier.
        binding.inputLayout.error =
            if (viewData.showDateRangeError) getString(ResourceIds.dateRangeError) else null
    }

    /**
     * Same layout switch as the empty state, but the reset button stays hidden and the error icon
     * is shown. The text comes from the formatter, and handleForbidden runs last.
     */
    private fun showError(error: Throwable) {
        binding.progressBar.isGone = true
        binding.recyclerView.isGone = true
        binding.group.isVisible = true
        binding.actionButton.isGone = true
        binding.refreshLayout.isRefreshing = false
        binding.messageView.text = restApiErrorMessageUtil.errorMessageFor(error)
        binding.imageView.setImageResource(DrawableIds.errorIcon)
        handleForbidden(error)
    }

    private fun handleForbidden(error: Throwable) {
        // A 403 response is handed over to the navigator
        if (error is HttpException) {
            // Other HTTP codes, and errors that are not HttpException, only produce the message
            // set in showError.
            if (error.code() == 403) {
                navigator.navigateToLogin()
            }
        }
    }

    /**
     * Requires every transaction in this list to be an Iban; any other subtype fails the cast with
     * ClassCastException.
     */
    private fun openTransactionDetails(transaction: Transaction) {
        val destination = TransactionDetailsNavigation.rootRoute
        val rawTransaction = (transaction as Iban).rawTransaction
        // Throws IllegalArgumentException when the route has no argument name, since no
        // placeholder could then be replaced.
        requireNotNull(destination.argumentName) { "Required value '${destination.argumentName}' was null." }
        // The transaction is passed as URL-encoded JSON in place of the route's argument
        val argument = Uri.encode(
            Json.encodeToString(IbanTransaction.serializer(), rawTransaction)
                .removePrefix("\"")
                .removeSuffix("\""),
        )
        // The placeholder built as "{" + argumentName + "}" in fullRoute is replaced by the
        // encoded transaction before navigating.
        navigateToRoute(destination.fullRoute.replace("{${destination.argumentName}}", argument))
    }
}
