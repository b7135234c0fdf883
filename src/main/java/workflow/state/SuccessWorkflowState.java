/*
 * A Session state with no data. Registering a listener calls its onSuccess at once. It reports
 * itself as neither active nor ready.
 */
package workflow.state;

import androidx.annotation.NonNull;

import app.session.Session;
import app.session.SessionListener;

/**
 * The workflow has no further step.
 */
public class SuccessWorkflowState implements Session {

    @Override
    public void register(@NonNull SessionListener listener) {
        listener.onSuccess(this);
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
