package at.ixvalor.android.login.changetaxid;

import result.Result;
import result.Result.Empty;

import rx.Observable;

import app.scheduling.CombinedSchedulerProvider;

/**
 * Maps each update request to a Result with no payload; unwrapVoid discards any response value.
 */
public class UpdateTaxIdTransformer implements
        Observable.Transformer<UpdateTaxIdRequest, Result<Empty>> {

    private final CombinedSchedulerProvider schedulers;
    private final TaxIdApi api;

    public UpdateTaxIdTransformer(
            CombinedSchedulerProvider schedulers,
            TaxIdApi api
    ) {
        this.schedulers = schedulers;
        this.api = api;
    }

    @Override
    public Observable<Result<Empty>> call(Observable<UpdateTaxIdRequest> request) {
        return request.switchMap(credentials -> updateTaxId(credentials));
    }

    private Observable updateTaxId(
            UpdateTaxIdRequest request
    ) {
        return api.update(request)
                .map(credentials -> unwrapVoid(credentials))
                .startWith(Result.newEmpty())
                .onErrorReturn(Result::ofError)
                .compose(schedulers.schedulersTransformer());
    }

    /**
     * The argument is ignored; every success yields the shared Result.EMPTY instance.
     */
    private static Result unwrapVoid(Void none) {
        return Result.EMPTY;
    }
}
