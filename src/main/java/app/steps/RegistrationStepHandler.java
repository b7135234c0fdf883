/*
 * Fetches the next step of the REGISTRATION workflow by calling the service's execute. Every call
 * passes the same DummyBody.DUMMY_BODY constant, so calls differ only in when they are made.
 */
package app.steps;

import at.ixvalor.android.common.net.DummyBody;
import at.ixvalor.android.workflow.domain.WorkflowDescription;
import at.ixvalor.android.workflow.retrofit.NextStepRegistrationRetrofitService;

import app.flow.WorkflowStepHandler;

import rx.Observable;

/**
 * Advances the REGISTRATION workflow.
 */
public class RegistrationStepHandler implements WorkflowStepHandler {
    private final NextStepRegistrationRetrofitService service;

    public RegistrationStepHandler(NextStepRegistrationRetrofitService service) {
        this.service = service;
    }

    @Override
    public Observable<WorkflowDescription> loadWorkflowDescription() {
        // Returns the service's Observable unchanged, so its threading and errors are those of
        // execute.
        return service.execute(DummyBody.DUMMY_BODY);
    }
}
