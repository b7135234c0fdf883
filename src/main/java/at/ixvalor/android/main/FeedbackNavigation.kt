/*
 * Defines the feedback navigation graph: three routes, with the choose route as start, and a
 * builder lambda that adds a bottom-sheet dialog at the start route, a fragment at the happy route
 * and an activity at the unhappy route. createGraphBuilder hands out that lambda, which runs on a
 * NavGraphBuilder with a Context.
 */
package at.ixvalor.android.main

import android.content.Context
import androidx.navigation.ActivityNavigator
import androidx.navigation.ActivityNavigatorDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.DialogFragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import at.ixvalor.android.content.domain.web.WebContentType
import at.ixvalor.android.content.ui.activity.ContentActivity
import at.ixvalor.android.core.common.ResourceIds
import at.ixvalor.android.core.common.navigation.PscNavigation
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.navigation.newNavArgument
import at.ixvalor.android.core.common.navigation.pscNavDestination
import at.ixvalor.android.feedback.FeedbackBottomSheetDialogFragment
import at.ixvalor.android.feedback.HappyFragment
import resources.FeedbackResources

object FeedbackNavigation : PscNavigation(ResourceIds.feedbackGraph) {

  val chooseRoute: Route by newNavArgument()

  val happyRoute by newNavArgument()

  /**
   * Only this route gets an explicit argument name, and the argument block below types its value
   * as a WebContentType enum.
   */
  val unhappyRoute by newNavArgument("key_extra_type")

  /**
   * The dialog destination is built at startRoute.fullRoute, so chooseRoute has a destination only
   * while it stays the start route.
   */
  override val startRoute: Route = chooseRoute

  /**
   * Inside this lambda, this, provider and destination refer to the NavGraphBuilder receiver, so
   * this.route is the graph's route; each builder is configured fully before it is passed to
   * destination.
   */
  private val destinations: NavGraphBuilder.(Context) -> Unit = { context ->
    // Dialog shown at the start route
    val dialogBuilder = DialogFragmentNavigatorDestinationBuilder(
      provider.getNavigator(DialogFragmentNavigator::class.java),
      startRoute.fullRoute,
      FeedbackBottomSheetDialogFragment::class
    )
    dialogBuilder.pscNavDestination(context, startRoute, this.route, null, null)
    destination(dialogBuilder)

    val fragmentBuilder = FragmentNavigatorDestinationBuilder(
      provider.getNavigator(FragmentNavigator::class.java),
      happyRoute.fullRoute,
      HappyFragment::class
    )
    fragmentBuilder.pscNavDestination(context, happyRoute, this.route, FeedbackResources.happyLabel, null)
    destination(fragmentBuilder)

    val activityBuilder = ActivityNavigatorDestinationBuilder(
      provider.getNavigator(ActivityNavigator::class.java),
      unhappyRoute.fullRoute
    )
    activityBuilder.pscNavDestination(context, unhappyRoute, this.route, null, {
      // With an enum type, the argument string must match a WebContentType constant name, or
      // parsing fails.
      type = NavType.EnumType(WebContentType::class.java)
    })
    activityBuilder.activityClass = ContentActivity::class
    destination(activityBuilder)
  }

  override fun createGraphBuilder() = destinations
}
