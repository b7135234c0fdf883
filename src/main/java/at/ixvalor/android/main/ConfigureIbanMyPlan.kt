/*
 * Passes IbanMyPlanNavigation.navigationGraph to addScaDestinations for the my-plan nested graph
 * that registerDestinations adds, using the constructor's Context rather than the one given to
 * invoke.
 */
package at.ixvalor.android.main

import android.content.Context
import androidx.navigation.NavGraphBuilder
import at.ixvalor.android.authentication.addScaDestinations
import at.ixvalor.android.feature.iban.myplan.IbanMyPlanNavigation

internal class ConfigureIbanMyPlan(
    private val context: Context
) : Function2<NavGraphBuilder, Context, Unit> {
    override fun invoke(graphBuilder: NavGraphBuilder, it: Context) {
        graphBuilder.addScaDestinations(context, IbanMyPlanNavigation.navigationGraph)
    }
}
