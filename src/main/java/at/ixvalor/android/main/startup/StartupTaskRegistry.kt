/*
 * Builds immutable map entries that pair a startup task with the matcher object nested in that
 * task's own class, with the matcher as key and the task as value.
 */
package at.ixvalor.android.main.startup

import at.ixvalor.android.core.common.session.Customer
import java.util.AbstractMap
import app.priority.PriorityMatcher

interface StartupTaskRegistry {

    companion object TaskEntryFactory {

        /**
         * The key is always the fixed FeedbackStartupPredicate, whichever feedback task instance
         * is passed in.
         */
        fun feedbackTaskEntry(task: FeedbackStartupTask): Map.Entry<PriorityMatcher<Customer>, StartupTask> =
            AbstractMap.SimpleImmutableEntry(
                FeedbackStartupTask.FeedbackStartupPredicate,
                task
            )

        /**
         * The key is always the fixed InAppVerificationPredicate; the task is widened to
         * StartupTask.
         */
        fun inAppVerificationTaskEntry(task: InAppVerificationStartupTask): Map.Entry<PriorityMatcher<Customer>, StartupTask> =
            AbstractMap.SimpleImmutableEntry(
                InAppVerificationStartupTask.InAppVerificationPredicate,
                task
            )
    }
}
