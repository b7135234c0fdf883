package message;

import androidx.annotation.NonNull;

import app.core2.ManagedSubscriber;
import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;
import app.usecase.UseCase;
import rx.Observable;

/**
 * A {@link MessageSource} over an observable text (the terms-of-service text and its PDF address): each load runs it
 * in the background and hands the text to the subscriber on the observe scheduler; cancel ends the loads.
 */
public class ObservableMessageSource extends UseCase implements MessageSource {

    private final Observable<String> message;

    public ObservableMessageSource(@NonNull Observable<String> message, SubscribeSchedulerProvider subscribeScheduler,
                                   ObserveSchedulerProvider observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.message = message;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <T> Observable<T> buildObservable() {
        return (Observable<T>) message;
    }

    @Override
    public void load(ManagedSubscriber<String> subscriber) {
        subscribe(subscriber);
    }

    @Override
    public void cancel() {
        clearSubscriptions();
    }
}
