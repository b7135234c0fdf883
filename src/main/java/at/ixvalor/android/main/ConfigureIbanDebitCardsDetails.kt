/*
 * Populates the debit-card details graph with its SCA destinations and four nested graphs: card
 * provisioning, security, issue reporting and termination. Only the security graph gets a
 * configurator, ConfigureIbanDebitCardSecurity, which nests the view-PIN graph and, through
 * ConfigureIbanDebitCardViewPinGraph, the change-PIN graph below that. Every call uses the Context
 * held from construction; invoke's own Context is ignored.
 */
package at.ixvalor.android.main

import android.content.Context
import androidx.navigation.NavGraphBuilder
import at.ixvalor.android.authentication.addScaDestinations
import at.ixvalor.android.core.common.navigation.addPscGraphDestination
import at.ixvalor.android.feature.googlepay.provisioning.CardProvisioningNavigation
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardReportIssueNavigation
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardSecurityNavigation
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardTerminatedNavigation
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardsDetailsNavigation

internal class ConfigureIbanDebitCardsDetails(
    private val context: Context
) : Function2<NavGraphBuilder, Context, Unit> {
    override fun invoke(graphBuilder: NavGraphBuilder, it: Context) {
        val builder = graphBuilder
        builder.addScaDestinations(context, IbanDebitCardsDetailsNavigation.navArguments)
        builder.addPscGraphDestination(context, CardProvisioningNavigation)
        // Entry to a three-level chain in which each Configure class creates the next one with the
        // same captured Context.
        builder.addPscGraphDestination(context, IbanDebitCardSecurityNavigation, ConfigureIbanDebitCardSecurity(context))
        builder.addPscGraphDestination(context, IbanDebitCardReportIssueNavigation)
        builder.addPscGraphDestination(context, IbanDebitCardTerminatedNavigation)
    }
}
