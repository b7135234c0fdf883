package app.usecase;

import rx.Observable;

/**
 * Interface that defines a method of a producer class to return a {@link Observable} of type {@link R}
 * that receives an optional parameter of type {@link P}.
 *
 * @param <R> the return type
 * @param <P> the argument type
 */
public interface ObservableFactory<R, P> {
	/**
	 * Builds and optionally sets up the Observable and returns it.
	 *
	 * @param args optional argument for the Observable to be build
	 * @return the prepared Observable object
	 */
	Observable<R> create(P args);
}
