/*
 * Supplies RxJava's immediate scheduler, so subscribed work runs synchronously on the subscribing
 * thread.
 */
package app.scheduling;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class ImmediateSchedulerProvider implements SubscribeSchedulerProvider {
    @Override
    public Scheduler getSubscribeScheduler() {
        return Schedulers.immediate();
    }
}
