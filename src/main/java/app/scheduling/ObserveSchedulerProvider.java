/*
 * One-method contract for the scheduler a stream delivers its results on.
 */
package app.scheduling;

import rx.Scheduler;

public interface ObserveSchedulerProvider {

    Scheduler getObserveScheduler();
}
