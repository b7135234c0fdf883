/*
 * Refreshes the status sink in two steps: it first resets the sink to the default flags, then
 * fetches status with every flag set and applies each result to the sink. The stream built here
 * emits no items; callers only learn about completion or failure.
 */
package app.workflow.status;

import app.scheduling.CombinedSchedulerProvider;
import app.usecase.ObservableBuilder;

import rx.Completable;
import rx.Observable;

public class StatusUpdater implements ObservableBuilder<Void> {

    private final WorkflowRepository repository;
    private final StatusSink sink;
    private final CombinedSchedulerProvider schedulers;



    public StatusUpdater(WorkflowRepository repository, StatusSink sink, CombinedSchedulerProvider schedulers) {
        this.repository = repository;
        this.sink = sink;
        this.schedulers = schedulers;
    }

    // Resets the sink to the default status, then emits TRUE.
    private Observable<Boolean> runUpdateOnce() {
        return Completable.fromAction(() -> applyStatus())
                .andThen(Observable.just(Boolean.TRUE));
    }


    private Observable<WorkflowRepository.StatusFlags> loadAllStatus(Boolean runOnce){
        return repository.fetchStatus(WorkflowRepository.StatusFlags.ALL_TRUE);
    }


    private static Observable<Void> emptyResult(WorkflowRepository.StatusFlags status){
        return Observable.empty();
    }

    private void applyStatus() {
        sink.apply(WorkflowRepository.StatusFlags.defaultStatus());
    }

    @Override
    public Observable<Void> build() {
        // The reset runs on the subscribing thread because it precedes observeOn; the fetch and
        // the sink updates after it run on the subscribe scheduler. The final flatMap to empty
        // swallows every status.
        return runUpdateOnce().observeOn(schedulers.getSubscribeScheduler())
                .flatMap(runOnce -> loadAllStatus(runOnce))
                .doOnNext(sink::apply)
                .flatMap(status -> emptyResult(status));
    }



}
