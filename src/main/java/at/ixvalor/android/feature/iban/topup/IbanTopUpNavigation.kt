/*
 * Builds the navigation graph of the IBAN top-up feature, with six routes that each map to one
 * fragment destination. The graph starts at the options screen. Routes are declared as delegated
 * properties. The destinations lambda makes one FragmentNavigatorDestinationBuilder per route,
 * lets pscNavDestination attach the route, the graph's route and a screen resource, and then adds
 * the result with destination. The success screen passes no screen resource. The terms screen
 * reuses the CASH_TOP_UP resource of the cash top-up screen.
 */
package at.ixvalor.android.feature.iban.topup

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import at.ixvalor.android.core.common.ResourceIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.core.common.navigation.pscNavDestination
import at.ixvalor.android.core.ui.components.topup.TopUpSuccessFragment
import at.ixvalor.android.feature.iban.topup.mypaysafecard.MyIxvalorIbanTopUpFragment
import at.ixvalor.android.feature.iban.topup.paysafecash.PaysafecashTopUpIntroFragment
import at.ixvalor.android.feature.iban.topup.paysafecash.PaysafecashTermsAndConditionsFragment
import at.ixvalor.android.feature.iban.topup.paysafecash.PaysafecashTopUpFragment
import resources.ScreenResources

object IbanTopUpNavigation : PscNavigation(ResourceIds.IBAN) {

    /**
     * newNavArgument supplies each Route, and its fullRoute later becomes the key of the fragment
     * destination built for it in destinations.
     */
    val topUpRoute: Route by newNavArgument()
    val myIxvalorTopUpRoute: Route by newNavArgument()
    val myIxvalorTopUpSuccessRoute: Route by newNavArgument()
    val paysafecashTopUpIntroRoute: Route by newNavArgument()
    val paysafecashTopupRoute: Route by newNavArgument()
    val paysafecashTermsAndConditionsRoute: Route by newNavArgument()

    /**
     * An object's properties are initialised in the order they are declared. This line must stay
     * below the topUpRoute delegate, because moving it above would read the delegate before it
     * exists.
     */
    override val startRoute = topUpRoute

    // Registers every route of this feature as a fragment destination of the graph.
    private val destinations: NavGraphBuilder.(Context) -> Unit = { context ->
        val topUpBuilder = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            topUpRoute.fullRoute,
            IbanTopUpFragment::class,
        )
        topUpBuilder.pscNavDestination(context, topUpRoute, route, ScreenResources.TOP_UP, null)
        destination(topUpBuilder)

        val accountTopUpBuilder = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            myIxvalorTopUpRoute.fullRoute,
            MyIxvalorIbanTopUpFragment::class,
        )
        accountTopUpBuilder.pscNavDestination(context, myIxvalorTopUpRoute, route, ScreenResources.ACCOUNT_TOP_UP, null)
        destination(accountTopUpBuilder)

        val successBuilder = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            myIxvalorTopUpSuccessRoute.fullRoute,
            TopUpSuccessFragment::class,
        )
        successBuilder.pscNavDestination(context, myIxvalorTopUpSuccessRoute, route, null, null)
        destination(successBuilder)

        val introBuilder = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            paysafecashTopUpIntroRoute.fullRoute,
            PaysafecashTopUpIntroFragment::class,
        )
        introBuilder.pscNavDestination(context, paysafecashTopUpIntroRoute, route, ScreenResources.CASH_TOP_UP_INTRO, null)
        destination(introBuilder)

        val cashTopUpBuilder = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            paysafecashTopupRoute.fullRoute,
            PaysafecashTopUpFragment::class,
        )
        cashTopUpBuilder.pscNavDestination(context, paysafecashTopupRoute, route, ScreenResources.CASH_TOP_UP, null)
        destination(cashTopUpBuilder)

        val termsBuilder = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            paysafecashTermsAndConditionsRoute.fullRoute,
            PaysafecashTermsAndConditionsFragment::class,
        )
        termsBuilder.pscNavDestination(context, paysafecashTermsAndConditionsRoute, route, ScreenResources.CASH_TOP_UP, null)
        destination(termsBuilder)
    }

    /**
     * Returns the stored lambda rather than a new one. Whoever invokes it supplies the receiving
     * NavGraphBuilder and the Context. Adding a route means declaring its property above and
     * adding a matching builder block inside destinations.
     */
    override fun createGraphBuilder() = destinations
}
