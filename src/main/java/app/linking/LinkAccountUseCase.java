/*
 * Turns a link-account request into a stream of Result2 states. The stream emits an empty result
 * first, then a data result for each service response, and ends with an error result if the call
 * fails. The whole stream runs on schedulers supplied by the injected provider.
 */
package app.linking;

import at.ixvalor.android.quaranex.domain.LinkAccountRequest;
import at.ixvalor.android.quaranex.domain.LinkAccountResponse;

import app.scheduling.CombinedSchedulerProvider;
import app.usecase.ObservableFactory;
import app.usecase.Result2;

import rx.Observable;

public class LinkAccountUseCase implements ObservableFactory<Result2<LinkAccountResponse>, LinkAccountRequest> {
    private final LinkAccountService service;
    private final CombinedSchedulerProvider scheduler;

    public LinkAccountUseCase(LinkAccountService service, CombinedSchedulerProvider scheduler) {
        this.service = service;
        this.scheduler = scheduler;
    }

    private Observable<Result2<LinkAccountResponse>> callService(LinkAccountRequest request) {
        // startWith puts the empty result ahead of the service call, so subscribers receive it
        // before any response.
        return service.linkAccount(request).map(Result2::ofData).startWith(Result2.newEmpty());
    }

    @Override
    public Observable<Result2<LinkAccountResponse>> create(LinkAccountRequest request) {
        // onErrorReturn turns a failure into a final error item, so subscribers get a Result2
        // instead of an onError signal.
        return callService(request).onErrorReturn(Result2::ofError).compose(scheduler.schedulersTransformer());
    }
}
