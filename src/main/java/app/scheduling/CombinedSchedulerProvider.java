/*
 * Pairs a subscribe-scheduler provider with an observe-scheduler provider behind one object that
 * implements both interfaces, forwarding each getter to its own delegate.
 */
package app.scheduling;

import rx.Scheduler;
import rx.Observable;

public class CombinedSchedulerProvider implements SubscribeSchedulerProvider, ObserveSchedulerProvider {

    private final SubscribeSchedulerProvider subscribeProvider;

    private final ObserveSchedulerProvider observeProvider;

    public CombinedSchedulerProvider(SubscribeSchedulerProvider subscribeProvider, ObserveSchedulerProvider observeProvider) {
        this.subscribeProvider = subscribeProvider;
        this.observeProvider = observeProvider;
    }

    /**
     * subscribeOn receives the subscribe scheduler and observeOn the observe scheduler. Both are fetched each time a
     * stream is passed through.
     */
    private Observable applySchedulers(Observable observable) {
        return observable
                .subscribeOn(subscribeProvider.getSubscribeScheduler())
                .observeOn(observeProvider.getObserveScheduler());
    }

    @Override
    public Scheduler getObserveScheduler() {
        return observeProvider.getObserveScheduler();
    }

    @Override
    public Scheduler getSubscribeScheduler() {
        return subscribeProvider.getSubscribeScheduler();
    }

    /**
     * Returns a Transformer for Observable.compose, so one call moves subscription work to the
     * subscribe scheduler and delivery to the observe scheduler. The lambda holds no state of its
     * own, so one instance can serve many streams.
     */
    public <T> Observable.Transformer<T, T> schedulersTransformer() {
        return observable -> applySchedulers(observable);
    }
}
