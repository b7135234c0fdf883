/*
 * Runs the confirm-email request and delivers each resulting state to a ResultCallback. subscribe
 * builds the request from values kept in storage, merges the live request stream with what
 * cacheFactory returns under one key, and maps every result to a ConfirmEmailState. dispose drops
 * every subscription made so far.
 */
package app.registration2;

import androidx.annotation.NonNull;

import app.confirmemail.ConfirmEmailState;
import app.helpers.BundleMap;
import app.mapping.ResultMapper;
import app.galririo.CachedObservable;
import app.galririo.GalriRio;
import rx.subscriptions.CompositeSubscription;
import app.usecase.ObservableFactory;
import app.usecase.Result2;

import at.ixvalor.android.registration.domain.ConfirmEmailRequest;
import at.ixvalor.android.workflow.domain.WorkflowDescription;

import com.bugsnag.android.Bugsnag;

import rx.Observable;

public class ConfirmEmailPresenter {

  private final ObservableFactory
      <Result2<WorkflowDescription>, ConfirmEmailRequest> requestFlow;
  private final GalriRio cacheFactory;
  private final ResultMapper<ConfirmEmailState, WorkflowDescription> resultMapper;
  private final BundleMap storage;
  /**
   * dispose clears rather than unsubscribes this container, so subscribe still works after
   * dispose.
   */
  private final CompositeSubscription disposables = new CompositeSubscription();

  public ConfirmEmailPresenter(final ObservableFactory<Result2<WorkflowDescription>,
      ConfirmEmailRequest> requestFlow, final ResultMapper<ConfirmEmailState, WorkflowDescription> resultMapper,
      final GalriRio cacheFactory, final BundleMap storage) {
    this.requestFlow = requestFlow;
    this.resultMapper = resultMapper;
    this.storage = storage;
    this.cacheFactory = cacheFactory;
  }

  private Observable<ConfirmEmailState> buildConfirmStream() {
    final ConfirmEmailRequest confirmEmailRequest = createRequest();

    final CachedObservable
        <Result2<WorkflowDescription>> myCache =
        cacheFactory.get("key_cache_result", Observable.empty());

    // The cache transformer and the cache lookup use the same key, and merge interleaves their
    // results in arrival order. scan emits ConfirmEmailState.initial() first, before any result.
    return Observable.merge(requestFlow.create(confirmEmailRequest)
            .compose(cacheFactory.cache("key_cache_result")), myCache.getObservable())
        .scan(ConfirmEmailState.initial(), (result, result2) -> mapResult(result, result2));
  }

  private ConfirmEmailRequest createRequest() {
    // Each cast throws ClassCastException if storage holds a different type under that key.
    final Long customerNumber = (Long) storage.get("key_extra_customer_number");
    final String confirmCode = (String) storage.get("key_extra_confirm_code");

    return ConfirmEmailRequest.create(customerNumber, confirmCode);
  }

  /**
   * The previous state is ignored, so each emitted state comes only from the mapper applied to the
   * latest result.
   */
  private ConfirmEmailState mapResult(ConfirmEmailState state, Result2<WorkflowDescription> o) {
    return resultMapper.map(o);
  }

  public void subscribe(@NonNull ResultCallback consumer) {
    final Observable<ConfirmEmailState> stream = buildConfirmStream();
    // Every call issues a new request. Errors go to Bugsnag.notify instead of to the callback.
    disposables.add(stream.subscribe(consumer::onResult, Bugsnag::notify));
  }

  public void dispose() {
    disposables.clear();
  }
}
