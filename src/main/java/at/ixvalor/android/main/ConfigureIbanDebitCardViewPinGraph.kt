/*
 * Fills the view-PIN graph by first passing IbanDebitCardViewPinNavGraph.navArguments to
 * addScaDestinations, then nesting the change-PIN graph with ConfigureIbanDebitCardChangePin as
 * its configurator. Both calls go to the same builder in that order and use the Context captured
 * at construction. It is the third level of the chain that starts in
 * ConfigureIbanDebitCardsDetails.
 */
package at.ixvalor.android.main

import android.content.Context
import androidx.navigation.NavGraphBuilder
import at.ixvalor.android.authentication.addScaDestinations
import at.ixvalor.android.core.common.navigation.addPscGraphDestination
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardChangePinNavigation
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardViewPinNavGraph

internal class ConfigureIbanDebitCardViewPinGraph(
    private val context: Context
) : Function2<NavGraphBuilder, Context, Unit> {
    override fun invoke(graphBuilder: NavGraphBuilder, it: Context) {
        val builder = graphBuilder
        builder.addScaDestinations(context, IbanDebitCardViewPinNavGraph.navArguments)
        builder.addPscGraphDestination(context, IbanDebitCardChangePinNavigation, ConfigureIbanDebitCardChangePin(context))
    }
}
