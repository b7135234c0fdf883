/*
 * Asks the repository for the next action for the given status flags and, for each result, hands
 * those same input flags to the sink, then re-emits them.
 */
package app.workflow.status;

import rx.Observable;

public class StatusHandler {

    private final WorkflowRepository repository;
    private final StatusSink sink;

    public StatusHandler(WorkflowRepository repository, StatusSink sink) {
        this.repository = repository;
        this.sink = sink;
    }

    private void saveStatus(WorkflowRepository.StatusFlags status, WorkflowRepository.EmptyResult associationResult){
        sink.apply(status);
    }

    /**
     * The fetched result is dropped; downstream sees the input status once per repository
     * emission, after the sink has received it.
     */
    private static WorkflowRepository.StatusFlags keepStatus(WorkflowRepository.StatusFlags status, WorkflowRepository.EmptyResult associationResult){
        return status;
    }

    public Observable<WorkflowRepository.StatusFlags> updateStatus(WorkflowRepository.StatusFlags status){
        return repository.fetchNextAction(status)
                .doOnNext(associationResult -> saveStatus(status, associationResult))
                .map(associationResult -> keepStatus(status, associationResult));
    }
}
