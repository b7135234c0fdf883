/*
 * A Session state with no data. Registering a listener calls its onCancel. Unlike the error,
 * rest-error and success states, it reports itself as active.
 */
package workflow.state;

import androidx.annotation.NonNull;

import app.session.Session;
import app.session.SessionListener;

/**
 * The next workflow step is being loaded.
 */
public class LoadingWorkflowState implements Session {

    @Override
    public void register(@NonNull SessionListener listener) {
        listener.onCancel(this);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
