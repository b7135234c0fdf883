/*
 * Nests IbanDebitCardViewPinNavGraph inside the graph it receives and gives that nested graph
 * ConfigureIbanDebitCardViewPinGraph as its configurator, so the chain continues one level deeper;
 * invoke's Context argument is ignored in favour of the constructor's.
 */
package at.ixvalor.android.main

import android.content.Context
import androidx.navigation.NavGraphBuilder
import at.ixvalor.android.core.common.navigation.addPscGraphDestination
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardViewPinNavGraph

internal class ConfigureIbanDebitCardSecurity(
    private val context: Context
) : Function2<NavGraphBuilder, Context, Unit> {
    override fun invoke(graphBuilder: NavGraphBuilder, it: Context) {
        graphBuilder.addPscGraphDestination(context, IbanDebitCardViewPinNavGraph, ConfigureIbanDebitCardViewPinGraph(context))
    }
}
