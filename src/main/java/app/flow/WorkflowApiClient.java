package app.flow;

import at.ixvalor.android.workflow.domain.WorkflowDescription;

import rx.Observable;

/**
 * Source of the next step of a workflow; WorkflowUseCase asks it on every execution.
 */
public interface WorkflowApiClient {

    Observable<WorkflowDescription> loadWorkflowDescription();
}
