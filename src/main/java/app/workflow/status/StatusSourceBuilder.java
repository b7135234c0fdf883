/*
 * Loads the workflow status, starting from all-false flags, and exposes it as a stream of results
 * on the provided schedulers.
 */
package app.workflow.status;

import app.scheduling.CombinedSchedulerProvider;
import app.usecase.ObservableBuilder;
import app.usecase.Result2;
import rx.Observable;

public class StatusSourceBuilder implements ObservableBuilder<Result2<WorkflowRepository.StatusFlags>> {

    private final WorkflowRepository workflow;
    private final CombinedSchedulerProvider schedulers;

    public StatusSourceBuilder(WorkflowRepository workflow, CombinedSchedulerProvider schedulers) {
        this.workflow = workflow;
        this.schedulers = schedulers;
    }


    @Override
    public Observable<Result2<WorkflowRepository.StatusFlags>> build() {

        // Errors are converted before startWith, so subscribers always see the empty placeholder
        // first, then either data or a single error result.
        return workflow.fetchStatus(WorkflowRepository.StatusFlags.ALL_FALSE)
                .map(Result2::ofData)
                .onErrorReturn(Result2::ofError)
                .startWith(Result2.<WorkflowRepository.StatusFlags>newEmpty())
                .compose(schedulers.schedulersTransformer());
    }
}
