package actions;

import androidx.annotation.NonNull;

import at.ixvalor.android.workflow.domain.WorkflowDescription;

/**
 * Host of the workflow screens: told when the workflow is done or which step comes next.
 */
public interface ActionCallbacks {

    void finishWorkflow();

    void continueWith(@NonNull WorkflowDescription workflowDescription);
}
