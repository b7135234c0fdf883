package customer;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.common.SessionInfo;
import at.ixvalor.android.core.common.SessionLogout;

import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;

import rx.Completable;

/**
 * Keeps the session to the customer a link names: a link for another customer than the one whose
 * session is stored ends that session, so the screen it opens asks that customer to log in.
 */
public class CustomerRepository {

    private final SessionLogout sessionLogout;
    private final SessionInfo sessionInfo;
    private final SubscribeSchedulerProvider subscribeSchedulerProvider;

    /**
     * The observe scheduler is not used: callers wait for the result on their own thread.
     */
    public CustomerRepository(@NonNull final SessionLogout sessionLogout, @NonNull final SessionInfo sessionInfo,
                              @NonNull final SubscribeSchedulerProvider subscribeSchedulerProvider,
                              @NonNull final ObserveSchedulerProvider observeSchedulerProvider) {
        this.sessionLogout = sessionLogout;
        this.sessionInfo = sessionInfo;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    }

    /**
     * Completes once the stored session belongs to the given customer number or has ended.
     */
    public Completable storeCustomerNumber(final long customerNumber) {
        return Completable.fromAction(() -> {
            if (sessionInfo.getCustomerId().isDifferentFrom(customerNumber)) {
                sessionLogout.logout();
            }
        }).subscribeOn(subscribeSchedulerProvider.getSubscribeScheduler());
    }
}
