package at.ixvalor.android.main.startup;

import at.ixvalor.android.core.common.session.Customer;

import bi.e_2;
import bi.f_2;

import java.util.Map;

import app.priority.PriorityMatcher;

public final class FeedbackStartupFactory implements f_2 {
  /**
   * Pairs the registry's feedback task with its customer priority matcher, as one entry of the
   * startup task map.
   */
  public static Map.Entry<PriorityMatcher<Customer>, StartupTask> createFeedbackEntry(
      FeedbackStartupTask task) {
    return e_2.e(StartupTaskRegistry.INSTANCE.provideFeedbackStartupTask(task));
  }
}
