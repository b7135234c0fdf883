/*
 * Drives a workflow load by pushing state objects to a SessionController. start attaches a loading
 * state, then runs the built observable through the SubscriptionManager. Its RouterCallback maps
 * values, unhandled errors and two registered error codes to further states. cancel unsubscribes
 * through the same manager.
 */
package registration.presenter;

import androidx.annotation.NonNull;

import at.ixvalor.android.workflow.domain.WorkflowDescription;

import workflow.state.ErrorWorkflowState;
import workflow.state.LoadingWorkflowState;
import workflow.state.RestErrorWorkflowState;
import workflow.state.SuccessWorkflowState;

import app.core2.ManagedSubscriber;
import app.core2.SubscriptionManager;
import app.errors2.BitrateErrorCallback;
import app.session.SessionController;
import app.usecase.ObservableBuilder;

public class WorkflowRouter {

    private final ObservableBuilder<WorkflowDescription> workflowCallback;
    private final SubscriptionManager workflowService;
    /**
     * Set by setNavigator rather than the constructor, so it must be set before start or any
     * callback runs.
     */
    private SessionController navigator;

    public WorkflowRouter(
            ObservableBuilder<WorkflowDescription> workflowCallback,
            SubscriptionManager workflowService
    ) {
        this.workflowService = workflowService;
        this.workflowCallback = workflowCallback;
    }

    private void showRouteError(Throwable throwable) {
        navigator.attach(new SuccessWorkflowState());
    }

    public void setNavigator(@NonNull SessionController navigator) {
        this.navigator = navigator;
    }

    public void start() {
        // The loading state is attached first, so it comes before any state the callback attaches.
        navigator.attach(new LoadingWorkflowState());
        workflowService.execute(
                workflowCallback.build(),
                new RouterCallback()
                        .useErrorHandler(navigator)
                        .addCallback(20004, new BitrateErrorCallback(navigator))
                        .addCallback(400030001, this::showRouteError)
        );
    }

    public void cancel() {
        workflowService.unsubscribe();
    }

    private final class RouterCallback extends ManagedSubscriber<WorkflowDescription> {

        @Override
        public void onUnhandledError(Throwable e) {
            // The throwable is wrapped in the state handed to the navigator.
            navigator.attach(new RestErrorWorkflowState(e));
        }

        @Override
        public void onValue(WorkflowDescription value) {
            navigator.attach(new ErrorWorkflowState(value));
        }
    }
}
