/*
 * Runs one RxJava 1 Observable at a time on fixed schedulers. The schedulers are read once from
 * their providers in the constructor. execute first cancels the previous subscription, then
 * subscribes the new observable with subscribeOn and observeOn applied, and keeps the result for
 * the next unsubscribe.
 */
package app.core2;

import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;

public class SubscriptionManager {
    /**
     * Starts as an empty subscription so that unsubscribe and execute work before anything has
     * run.
     */
    private Subscription subscription = rx.subscriptions.Subscriptions.empty();
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    public SubscriptionManager(
            SubscribeSchedulerProvider subscribeSchedulerProvider,
            ObserveSchedulerProvider observeSchedulerProvider
    ) {
        subscribeScheduler = subscribeSchedulerProvider.getSubscribeScheduler();
        observeScheduler = observeSchedulerProvider.getObserveScheduler();
    }

    private <T> Observable.Transformer<T, T> transformer() {
        return this::applySchedulers;
    }

    private <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    public <T> void execute(Observable<T> observable, Subscriber<? super T> subscriber) {
        // Example: execute(a, s1) followed by execute(b, s2) cancels s1 before b starts, so s1
        // never receives b's items.
        unsubscribe();
        subscription = observable.compose(transformer()).subscribe(subscriber);
    }

    public void unsubscribe() {
        // Leaves a subscription that has already ended untouched.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
