/*
 * Wraps the status update as a stream of results: each updated status becomes an empty result, a
 * placeholder is emitted first, and any failure turns into an error result.
 */
package app.workflow.status;

import app.scheduling.CombinedSchedulerProvider;
import app.usecase.ObservableFactory;
import app.usecase.Result2;
import rx.Observable;

public class StatusProcessor implements ObservableFactory<Result2<Result2.Empty>, WorkflowRepository.StatusFlags> {

    private final StatusHandler updater;
    private final CombinedSchedulerProvider schedulers;


    public StatusProcessor(StatusHandler updater, CombinedSchedulerProvider schedulers) {
        this.updater = updater;
        this.schedulers = schedulers;
    }


    private static Result2<Result2.Empty> emptyAssociationResult(WorkflowRepository.StatusFlags status){
        return Result2.empty();
    }



    @Override
    public Observable<Result2<Result2.Empty>> create(WorkflowRepository.StatusFlags args) {
        // onErrorReturn comes after startWith, so an error from the update still arrives after the
        // initial placeholder and ends the stream with an error result.
        return updater.updateStatus(args)
                .map(status -> emptyAssociationResult(status))
                .startWith(Result2.<Result2.Empty>newEmpty())
                .onErrorReturn(Result2::ofError)
                .compose(schedulers.schedulersTransformer());
    }



}
