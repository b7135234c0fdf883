/*
 * Turns a stream of tax id update requests into Result2 values by calling TaxIdApi.update for each
 * request. The work runs on the schedulers from CombinedSchedulerProvider.
 */
package at.ixvalor.android.login.changetaxid;

import app.usecase.Result2;
import app.usecase.Result2.Empty;

import rx.Observable;

import app.scheduling.CombinedSchedulerProvider;

public class UpdateTaxIdTransformer implements
        Observable.Transformer<UpdateTaxIdRequest, Result2<Empty>> {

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
    public Observable<Result2<Empty>> call(Observable<UpdateTaxIdRequest> request) {
        // switchMap drops the previous update call when a new request arrives, so only the latest
        // request's results reach subscribers.
        return request.switchMap(credentials -> updateTaxId(credentials));
    }

    private Observable updateTaxId(
            UpdateTaxIdRequest request
    ) {
        // Each call first emits Result2.newEmpty(), then Result2.EMPTY for each API emission. An
        // API error becomes a Result2.ofError value, so the outer stream keeps running.
        return api.update(request)
                .map(credentials -> unwrapVoid(credentials))
                .startWith(Result2.newEmpty())
                .onErrorReturn(Result2::ofError)
                .compose(schedulers.schedulersTransformer());
    }

    /**
     * The Void payload is ignored; the shared Result2.EMPTY constant is always returned.
     */
    private static Result2 unwrapVoid(Void none) {
        return Result2.EMPTY;
    }
}
