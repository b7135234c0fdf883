/*
 * One-method contract for the scheduler on which a stream's subscription work runs.
 */
package app.scheduling;

import rx.Scheduler;

public interface SubscribeSchedulerProvider {

    Scheduler getSubscribeScheduler();
}
