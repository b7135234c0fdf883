package at.ixvalor.android.main

import android.content.Context
import androidx.navigation.NavGraphBuilder
import at.ixvalor.android.authentication.addScaDestinations
import at.ixvalor.android.feature.iban.moneytransfer.IbanMoneyTransferNavigation

/**
 * Adds addScaDestinations from routeFactory to the money transfer graph. The invoke context
 * is ignored.
 */
internal class ConfigureIbanMoneyTransfer(
    private val context: Context
) : Function2<NavGraphBuilder, Context, Unit> {
    override fun invoke(graphBuilder: NavGraphBuilder, it: Context) {
        graphBuilder.addScaDestinations(context, IbanMoneyTransferNavigation.routeFactory)
    }
}
