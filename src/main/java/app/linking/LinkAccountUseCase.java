package app.linking;

import at.ixvalor.android.quaranex.domain.LinkAccountRequest;
import at.ixvalor.android.quaranex.domain.LinkAccountResponse;

import app.scheduling.CombinedSchedulerProvider;
import app.usecase.ObservableFactory;
import app.usecase.Result;

import rx.Observable;

/**
 * Builds the observable for one link request as a stream of Result values.
 */
public class LinkAccountUseCase implements ObservableFactory<Result<LinkAccountResponse>, LinkAccountRequest> {
    private final LinkAccountService service;
    private final CombinedSchedulerProvider scheduler;

    public LinkAccountUseCase(LinkAccountService service, CombinedSchedulerProvider scheduler) {
        this.service = service;
        this.scheduler = scheduler;
    }

    private Observable<Result<LinkAccountResponse>> callService(LinkAccountRequest request) {
        return service.linkAccount(request).map(Result::ofData).startWith(Result.newEmpty());
    }

    /**
     * Scheduling is taken from the injected provider's transformer, so callers don't pick threads
     * themselves.
     */
    @Override
    public Observable<Result<LinkAccountResponse>> create(LinkAccountRequest request) {
        return callService(request).onErrorReturn(Result::ofError).compose(scheduler.schedulersTransformer());
    }
}
