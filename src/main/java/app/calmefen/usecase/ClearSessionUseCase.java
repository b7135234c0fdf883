/*
 * Clears the stored session and then emits true. The clearing runs inside a deferred observable,
 * so building the observable leaves the session store untouched, and every subscription clears it
 * again.
 */
package app.calmefen.usecase;

import calmefen.repository.SessionStore;
import rx.Observable;
import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;
import app.usecase.UseCase;

/**
 * Usecase to clear session.
 */
public class ClearSessionUseCase extends UseCase {

    private final SessionStore sessionStore;

    public ClearSessionUseCase(SessionStore sessionStore,
                               SubscribeSchedulerProvider observerSchedulerProvider,
                               ObserveSchedulerProvider observeSchedulerProvider) {
        super(observerSchedulerProvider, observeSchedulerProvider);
        this.sessionStore = sessionStore;
    }

    @Override
    public Observable<Boolean> buildObservable() {
        // The clear runs on subscription, on the scheduler set up by the base class, rather than
        // when the observable is built.
        return Observable.defer(this::clearSession);
    }

    private Observable clearSession() {
        sessionStore.clear();
        return Observable.just(true);
    }
}
