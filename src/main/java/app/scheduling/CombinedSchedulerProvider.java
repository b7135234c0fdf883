package app.scheduling;

import rx.Scheduler;
import rx.d_2;

/**
 * Pairs one subscribe provider and one observe provider, so a stream can get both schedulers in
 * one step.
 */
public class CombinedSchedulerProvider implements SubscribeSchedulerProvider, ObserveSchedulerProvider {

    private final SubscribeSchedulerProvider subscribeProvider;

    private final ObserveSchedulerProvider observeProvider;

    public CombinedSchedulerProvider(SubscribeSchedulerProvider subscribeProvider, ObserveSchedulerProvider observeProvider) {
        this.subscribeProvider = subscribeProvider;
        this.observeProvider = observeProvider;
    }

    /**
     * S receives the subscribe scheduler and D the observe scheduler. Both are fetched each time a
     * stream is passed through.
     */
    private d_2 applySchedulers(d_2 observable) {
        return observable
                .S(subscribeProvider.getSubscribeScheduler())
                .D(observeProvider.getObserveScheduler());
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
     * Schedulers are looked up when the transformer is applied, not when it is created.
     */
    public <T> d_2.c_2<T, T> schedulersTransformer() {
        return observable -> applySchedulers(observable);
    }
}
