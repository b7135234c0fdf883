package app.helpers;

import java.util.HashSet;
import java.util.Set;

import app.usecase.Result2;
import rx.functions.Action1;
import rx.Observable;

/**
 * Reusable observable transformers.
 */
public final class ObservableFilters {

  /**
   * Empty results always pass, even when already seen.
   */
  private static Boolean shouldEmit(final Set set, final Result2 result) {
    return !set.contains(result) || result.isEmpty();
  }

  private static Observable filterUnique(final Set set, final Observable observable) {
    return observable
        .replay(1)
        .refCount()
        // Skip results already seen
        .filter(result -> shouldEmit(set, (Result2) result))
        // Remember emitted results
        .doOnNext((Action1<Result2>) set::add);
  }

  private static Observable applyTransformer(final Observable observable, final Transformer transformer) {
    return transformer.transform(observable);
  }

  private static Observable flatTransform(final Observable observable, final Observable observable1) {
    // Each transformer emitted by observable1 is applied to observable.
    return observable1.switchMap(m -> applyTransformer(observable, (Transformer) m));
  }

  /**
   * Drops results that were already emitted, unless isEmpty() holds for them.
   *
   * @param <T> observable type - must extend Result type
   * @return typed result observable
   */
  public static <T extends Result2<?>> Observable.Transformer<T, T> distinct() {
    // One set per distinct() call. Every stream using the same transformer shares it, and a
    // HashSet is not synchronized.
    Set set = new HashSet(1);
    return o -> filterUnique(set, o);
  }

  /**
   * Each item emitted by other is a value emitted by the stream. Each Transformer the stream emits
   * is applied to other.
   */
  public static <T extends Transformer<S>, S> Observable.Transformer<T, S> transformWith(final Observable<S> other) {
    return o -> flatTransform(other, (Observable) o);
  }

  public interface Transformer<T> {
    Observable<T> transform(Observable<T> observable);
  }
}
