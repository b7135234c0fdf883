package app.usecase;

import rx.Observable;

/**
 * Interface that defines a method to return a {@link Observable} of type {@link T}.
 *
 * @param <T> the type of the items emitted by the {@link Observable}.
 */
public interface ObservableBuilder<T> {
	/**
	 * Builds and optionally sets up the Observable and returns it.
	 *
	 * @return the prepared Observable object
	 */
	Observable<T> build();
}
