/*
 * Fetches the next step of the LIMIT_UPGRADE workflow by calling the service's execute. Every call
 * passes the same DummyBody.DUMMY_BODY constant, so calls differ only in when they are made.
 */
package app.steps;

import at.ixvalor.android.common.net.DummyBody;
import at.ixvalor.android.workflow.domain.WorkflowDescription;
import at.ixvalor.android.workflow.retrofit.LimitUpgradeRetrofitService;

import app.flow.WorkflowStepHandler;

import rx.Observable;

/**
 * Advances the LIMIT_UPGRADE workflow, the one every web flow other than REGISTRATION uses.
 */
public class DefaultStepHandler implements WorkflowStepHandler {
    private final LimitUpgradeRetrofitService service;

    public DefaultStepHandler(LimitUpgradeRetrofitService service) {
        this.service = service;
    }

    @Override
    public Observable<WorkflowDescription> loadWorkflowDescription() {
        // Returns the service's Observable unchanged, so its threading and errors are those of
        // execute.
        return service.execute(DummyBody.DUMMY_BODY);
    }
}
