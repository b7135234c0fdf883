/*
 * A Session state holding a workflow description. Registering a listener calls its onError at
 * once. It reports itself as neither active nor ready.
 */
package workflow.state;

import androidx.annotation.NonNull;

import at.ixvalor.android.workflow.domain.WorkflowDescription;

import app.session.Session;
import app.session.SessionListener;

/**
 * The next workflow step was loaded.
 */
public class ErrorWorkflowState implements Session {
    private final WorkflowDescription workflowDescription;

    public ErrorWorkflowState(@NonNull WorkflowDescription workflowDescription) {
        this.workflowDescription = workflowDescription;
    }

    @NonNull
    public WorkflowDescription getWorkflowDescription() {
        return workflowDescription;
    }

    @Override
    public void register(@NonNull SessionListener listener) {
        // The listener is told right away and gets this state, so it can read the description
        // through getWorkflowDescription.
        listener.onError(this);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
