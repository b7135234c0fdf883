/*
 * Runs the workflow use case and shows its progress on the attached WorkflowView. start subscribes
 * only when no run is in progress and then shows loading. The observer clears inProgress before
 * each value reaches the view. dispose drops all subscriptions, resets the flag and detaches the
 * view.
 */
package registration.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import at.ixvalor.android.workflow.domain.WorkflowDescription;

import app.core2.ManagedSubscriber;
import app.usecase.UseCase;

public class WorkflowPresenter {

    private final UseCase interactor;
    @VisibleForTesting
    WorkflowView view;
    @VisibleForTesting
    boolean inProgress = false;

    public WorkflowPresenter(@NonNull UseCase interactor) {
        this.interactor = interactor;
    }

    private void executeWorkflow() {
        interactor.subscribe(new WorkflowObserver().useErrorHandler(view));
    }

    private void markInProgress() {
        inProgress = true;
    }

    public void dispose() {
        interactor.clearSubscriptions();
        inProgress = false;
        view = null;
    }

    public void hideProgress() {
        view.hideLoading();
    }

    public void start(boolean forceRestart) {
        // Stops a second subscription while one is running; a repeated start still marks progress
        // and shows loading.
        if (!inProgress) {
            executeWorkflow();
        }
        markInProgress();
        view.showLoading();
    }

    public void attachView(@NonNull WorkflowView view) {
        this.view = view;
    }

    private final class WorkflowObserver extends ManagedSubscriber<WorkflowDescription> {

        @Override
        public void onUnhandledError(Throwable e) {
            view.showError(e);
        }

        @Override
        public void beforeNext() {
            inProgress = false;
        }

        @Override
        public void onValue(WorkflowDescription value) {
            view.showWorkflow(value);
        }
    }
}
