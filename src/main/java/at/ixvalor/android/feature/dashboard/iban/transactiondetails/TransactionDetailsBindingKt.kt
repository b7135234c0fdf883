/*
 * Pushes a TransactionDetailsViewModel.ViewState into the detail screen's binding: it shows the
 * menu action only when menu items exist, fills the detail cards and toggles the loading overlay.
 * A tap on the menu action serializes the current transaction to JSON, URI-encodes it and places
 * it into the menu route before navigating. bindStatementButton must run before bind, because it
 * inflates the toolbar menu whose item bind looks up.
 */
package at.ixvalor.android.feature.dashboard.iban.transactiondetails

import android.net.Uri
import android.view.MenuItem
import android.view.View

import app.dashboard.binding.DashboardDetailBinding2

import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.util.navigateByRoute
import at.ixvalor.android.feature.dashboard.R

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal fun DashboardDetailBinding2.bind(viewState: TransactionDetailsViewModel.ViewState) {
    toolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
        handleMenuItemClick(this@bind, viewState, menuItem)
    }
    // findItem returns null until menu_transaction_details has been inflated by
    // bindStatementButton, so the visibility assignment depends on that earlier call.
    toolbar.menu.findItem(R.id.action_transaction_menu).isVisible = viewState.hasMenuItems()
    detailCards.setItems(viewState.mappedItems)
    loadingOverlay.visibility = viewState.isLoading.let { if (it) View.VISIBLE else View.GONE }
}

private fun handleMenuItemClick(
    binding: DashboardDetailBinding2,
    viewState: TransactionDetailsViewModel.ViewState,
    menuItem: MenuItem,
): Boolean = when (menuItem.itemId) {
    R.id.action_transaction_menu -> {
        val route = TransactionDetailsNavigation.transactionDetailsMenuRoute
        val transaction = viewState.transaction
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        // Only one leading and one trailing double quote are removed, so an encoded object such as
        // {"id":…} passes through unchanged.
        val navArg = Json.encodeToString(transaction)
            .removePrefix("\"")
            .removeSuffix("\"")
        // Escaping braces, quotes and slashes lets the JSON sit inside a single route segment.
        val arg = Uri.encode(navArg)
        // For example, a fullRoute of "menu/{tx}" with argumentName "tx" becomes "menu/%7B…%7D".
        val destination = route.fullRoute.replace("{${route.argumentName}}", arg)
        binding.navigateByRoute(destination)
        // Returning true marks the click as consumed, while other item ids fall through to false.
        true
    }

    else -> false
}

internal fun DashboardDetailBinding2.bindStatementButton(
    onTransactionStatementClicked: () -> Unit,
) {
    toolbar.inflateMenu(R.menu.menu_transaction_details)
    actionButton.setDebouncedClickListener {
        onTransactionStatementClicked()
    }
}

internal fun TransactionDetailsViewModel.ViewState.hasMenuItems(): Boolean = menuItems.isNotEmpty()
