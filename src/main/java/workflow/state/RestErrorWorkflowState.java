/*
 * A Session state holding the Throwable of a failed load. Registering a listener calls its
 * onUpdate. It reports itself as ready but not active, unlike the other three states.
 */
package workflow.state;

import androidx.annotation.NonNull;

import app.session.Session;
import app.session.SessionListener;

/**
 * Loading the next workflow step failed; the error is shown.
 */
public class RestErrorWorkflowState implements Session {
    private final Throwable error;

    public RestErrorWorkflowState(@NonNull Throwable error) {
        this.error = error;
    }

    @NonNull
    public Throwable getError() {
        return error;
    }

    @Override
    public void register(@NonNull SessionListener listener) {
        listener.onUpdate(this);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
