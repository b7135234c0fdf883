/*
 * Passes IbanDebitCardChangePinNavigation.changePinDestination to addScaDestinations on the
 * builder it receives; ConfigureIbanDebitCardViewPinGraph uses it to fill the nested change-PIN
 * graph, and invoke's own Context argument goes unused.
 */
package at.ixvalor.android.main

import android.content.Context
import androidx.navigation.NavGraphBuilder
import at.ixvalor.android.authentication.addScaDestinations
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardChangePinNavigation

internal class ConfigureIbanDebitCardChangePin(
    private val context: Context
) : Function2<NavGraphBuilder, Context, Unit> {
    override fun invoke(graphBuilder: NavGraphBuilder, it: Context) {
        graphBuilder.addScaDestinations(context, IbanDebitCardChangePinNavigation.changePinDestination)
    }
}
