/*
 * Passes IbanCardActivationNavigation.scaRoutes to addScaDestinations on the graph builder it
 * receives, using the Context captured at construction and ignoring the Context handed to invoke.
 */
package at.ixvalor.android.main

import android.content.Context
import androidx.navigation.NavGraphBuilder
import at.ixvalor.android.authentication.addScaDestinations
import at.ixvalor.android.feature.iban.activatecard.IbanCardActivationNavigation

internal class ConfigureIbanCardActivation(
    private val context: Context
) : Function2<NavGraphBuilder, Context, Unit> {
    override fun invoke(graphBuilder: NavGraphBuilder, it: Context) {
        graphBuilder.addScaDestinations(context, IbanCardActivationNavigation.scaRoutes)
    }
}
