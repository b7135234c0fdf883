package app.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rx.subscriptions.CompositeSubscription;
import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;

import rx.Observable;
import rx.Subscriber;

/**
 * Abstract implementation of a domain use case.
 */
public abstract class UseCase {
	/**
	 * Holds at most the subscription from the latest subscribe call.
	 */
	private final CompositeSubscription subscriptions;
	private final SubscribeSchedulerProvider subscribeScheduler;
	private final ObserveSchedulerProvider observeScheduler;

	/**
	 * Constructor for the abstract use case.
	 *
	 * @param subscribeScheduler class that defines in which thread the use-case is run.
	 * @param observeScheduler   class that defines in which thread the result is returned.
	 */
	protected UseCase(@NonNull final SubscribeSchedulerProvider subscribeScheduler, @NonNull final ObserveSchedulerProvider observeScheduler) {
		this.subscriptions = new CompositeSubscription();
		this.subscribeScheduler = subscribeScheduler;
		this.observeScheduler = observeScheduler;
	}

	/**
	 * Method that executes the use case by creating the observable of the anonymous subclass and
	 * subscribing to it. A {@link NoOpSubscriber} will be created.
	 */
	@SuppressWarnings("unchecked")
	public void execute() {
		// Results and errors are both dropped, so use subscribe when a failure must be seen.
		this.subscribe(new NoOpSubscriber());
	}

	/**
	 * Method that allows to execute the use case by subscribing to the subclass's observable.
	 * The executing thread will be determined by the {@link SubscribeSchedulerProvider} and {@link ObserveSchedulerProvider}.
	 *
	 * @param subscriber Class in which the methods onNext, onCompleted and onError get called.
	 * @param <T>        Return type of the subscriber
	 */
	public <T> void subscribe(@NonNull final Subscriber<T> subscriber) {

		// The observable is built before old subscriptions are cleared, so a throw from
		// buildObservable leaves the previous run subscribed.
		final Observable<T> observable = this.buildObservable();

		// Only one subscription is kept: subscribing again cancels the previous run, so an earlier
		// call's subscriber gets nothing after a newer call.
		clearSubscriptions();
		subscriptions.add(observable
			.subscribeOn(subscribeScheduler.getSubscribeScheduler())
			.observeOn(observeScheduler.getObserveScheduler())
			.subscribe(subscriber));
	}

	/**
	 * Method to unsubscribe all subscriptions.
	 */
	public void clearSubscriptions() {
		subscriptions.clear();
	}

	/**
	 * abstract method that should be overridden in a subclass.
	 * The method is used to build the observable and represents the execution of the use-case.
	 *
	 * @return Observable
	 */
	protected abstract <T> Observable<T> buildObservable();


	/**
	 * NoOpSubscriber that sets the generic to Object
	 */
	public static class NoOpSubscriber extends Subscriber<Object> {
		@Override public void onCompleted() {
			// Nothing to be done
		}

		/**
		 * Errors are ignored here; callers that need them pass their own subscriber to subscribe.
		 */
		@Override public void onError(@NonNull final Throwable t) {
			// Nothing to be done
		}

		@Override public void onNext(@Nullable final Object o) {
			// Nothing to be done
		}
	}
}
