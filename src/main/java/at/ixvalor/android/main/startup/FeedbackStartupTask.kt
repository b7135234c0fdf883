package at.ixvalor.android.main.startup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withResumed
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
   * onAccepted is invoked. A customer who just logged in is still under the login screen: the
   * prompt waits until the activity is resumed, as its dialog can't be shown while it is stopped.
   */
  override suspend fun handleActivityCreate(
    navController: NavController,
    activity: FragmentActivity
  ): Boolean {
    activity.lifecycle.withResumed {
      feedbackManager.chooseFeedback(
        context = activity,
        onAccepted = {
          navController.navigateToRoute(FeedbackNavigation.rootRoute)
        })
    }
    return false
  }
}
