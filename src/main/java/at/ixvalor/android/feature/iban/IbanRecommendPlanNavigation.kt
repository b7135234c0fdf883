/*
 * Declares a two-screen graph for recommending a plan: a preferred-payment screen, which is the
 * start route, and a spending-frequency screen. Both destinations use the same recommend-plan
 * title resource. As in the order graph, createGraphBuilder hands the base class a lambda that
 * takes the NavGraphBuilder as its first parameter and a Context as its second.
 */
package at.ixvalor.android.feature.iban

import android.content.Context
import androidx.navigation.NavGraphBuilder
import at.ixvalor.android.core.common.NavGraphIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.addPscFragmentDestination
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.feature.iban.recommendplan.choosefrequency.ChooseSpendingFrequencyFragment
import at.ixvalor.android.feature.iban.recommendplan.choosepayment.ChoosePreferredPaymentFragment
import resources.ResourceIds

object IbanRecommendPlanNavigation : PscNavigation(NavGraphIds.ibanRecommendPlan) {

    // region routes
    val choosePreferredPaymentRoute by newNavArgument()
    val chooseSpendingFrequencyRoute by newNavArgument()
    // endregion

    override val startRoute: Route = choosePreferredPaymentRoute

    /**
     * Registration order does not set the entry point; the graph opens on startRoute.
     */
    private val destinations = { it: NavGraphBuilder, context: Context ->
        it.addPscFragmentDestination<ChoosePreferredPaymentFragment>(context, choosePreferredPaymentRoute, ResourceIds.recommendPlanTitle)
        it.addPscFragmentDestination<ChooseSpendingFrequencyFragment>(context, chooseSpendingFrequencyRoute, ResourceIds.recommendPlanTitle)
    }

    override fun createGraphBuilder(): NavGraphBuilder.(context: Context) -> Unit = destinations
}
