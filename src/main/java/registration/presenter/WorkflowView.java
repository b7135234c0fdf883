/*
 * Screen contract for a workflow screen: show a loaded WorkflowDescription or an error, and show
 * or hide a loading indicator.
 */
package registration.presenter;

import at.ixvalor.android.workflow.domain.WorkflowDescription;

import app.callbacks.MvpView;

public interface WorkflowView extends MvpView {

    void showWorkflow(WorkflowDescription workflowDescription);

    void showError(Throwable e);

    void hideLoading();

    void showLoading();
}
