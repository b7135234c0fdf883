/*
 * Extension functions wire the balance-details screen's binding. setUpAdapter installs a
 * SectionsAdapter that bindState later casts and feeds, so setUpAdapter must run first. bindState
 * then switches the list, progress bar and error card from the view state.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails

import android.view.View
import androidx.core.view.isVisible
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.toErrorText
import at.ixvalor.android.core.ui.status.StatusView
import app.dashboard.binding.DashboardContentBinding
import app.resources2.ResourceIds

internal fun DashboardContentBinding.setUpAdapter() {
    recyclerView.adapter = SectionsAdapter()
}

internal fun DashboardContentBinding.bindState(data: BalanceDetailsViewModel.ViewState) = with(statusView) {
    (recyclerView.adapter as SectionsAdapter).submitList(data.sections)
    // The list shows only when loading has finished with no error.
    recyclerView.isVisible = !data.isLoading && data.error == null
    progressBar.isVisible = data.isLoading
    cardView.isVisible = data.error != null
    // The status view is set up as an error on every call, even while the card is hidden, and its
    // button runs navigateUp rather than reloading.
    statusType = StatusView.StatusType.ERROR
    headerTextResource = TextResource.IdTextResource(ResourceIds.statusErrorHeader)
    messageTextResource = data.error.toErrorText()
    buttonTextResource = TextResource.IdTextResource(ResourceIds.statusErrorButton)
    buttonOnClickListener = View.OnClickListener(this::onRetryClicked)
    this
}

private fun StatusView.onRetryClicked(view: View) {
    navigateUp()
}
