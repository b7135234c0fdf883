/*
 * Wraps a FeedbackStartupTask in StartupTaskRegistry's matcher-to-task map entry, and throws
 * NullPointerException if that entry is null.
 */
package at.ixvalor.android.main.startup;

import at.ixvalor.android.core.common.session.Customer;

import dagger.internal.Preconditions;

import java.util.Map;

import app.priority.PriorityMatcher;

public final class FeedbackStartupFactory {
  public static Map.Entry<PriorityMatcher<Customer>, StartupTask> createFeedbackEntry(
      FeedbackStartupTask task) {
    return Preconditions.checkNotNullFromProvides(StartupTaskRegistry.TaskEntryFactory.feedbackTaskEntry(task));
  }
}
