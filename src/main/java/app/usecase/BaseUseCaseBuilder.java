package app.usecase;

import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;

/**
 * Basic UseCaseBuilder implementation. Can be extended to with further optional arguments.
 *
 * @param <T> type of the argument
 */
public abstract class BaseUseCaseBuilder<T> extends UseCase {
	protected T value;

	protected BaseUseCaseBuilder(final SubscribeSchedulerProvider subscribeScheduler, final ObserveSchedulerProvider observeScheduler) {
		super(subscribeScheduler, observeScheduler);
	}

	/**
	 * Null is rejected, so value is either unset or non-null. Returns this for chaining.
	 */
	public BaseUseCaseBuilder<T> setValue(final T argument) {
		if (argument == null) {
			throw new IllegalArgumentException("Argument can't be null.");
		}

		this.value = argument;
		return this;
	}

	/**
	 * Drops the argument, so the next run needs setValue again.
	 */
	public void clearValue() {
		this.value = null;
	}
}
