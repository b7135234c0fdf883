package at.ixvalor.android.main.startup

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.session.Customer
import at.ixvalor.android.feedback.FeedbackChooser
import at.ixvalor.android.main.FeedbackNavigation
import app.priority.PriorityMatcher

class FeedbackStartupTask(
  private val feedbackManager: FeedbackChooser,
) : StartupTask {

  /**
   * This matches every customer, so only the priority decides when the task runs.
   */
  object FeedbackStartupPredicate : PriorityMatcher<Customer>(StartupTaskPriority.FEEDBACK.priority) {
    override fun matches(customer: Customer): Boolean {
      return true
    }
  }

  /**
   * This always returns false. Navigation to the feedback graph happens later, and only if
   * onAccepted is invoked.
   */
  override suspend fun handleActivityCreate(
    navController: NavController,
    activity: FragmentActivity
  ): Boolean {
    feedbackManager.chooseFeedback(
      context = activity,
      onAccepted = {
        navController.navigateToRoute(FeedbackNavigation.rootRoute)
      })
    return false
  }
}
