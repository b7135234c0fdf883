/*
 * Picks the fragment for a workflow step by comparing the step's action with WorkflowDescription's
 * action constants, and passes the step's configuration to the chosen screen.
 */
package workflow;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import at.ixvalor.android.workflow.domain.WorkflowDescription;
import at.ixvalor.android.workflow.ui.fragment.BlankFragment;
import at.ixvalor.android.workflow.ui.fragment.JalratorInfoFragment;
import at.ixvalor.android.workflow.ui.fragment.WorkflowWebViewFragment;

/**
 * Creates the screen for a workflow step from the step's action and configuration.
 */
public class WorkflowFragmentFactory {

    @NonNull
    public Fragment createFragment(@NonNull WorkflowDescription workflowDescription) {
        String action = workflowDescription.getAction();
        // Calling equals on the constant means a null action does not throw and simply matches
        // nothing.
        if (WorkflowDescription.ACTION_WEBVIEW.equals(action)) {
            return WorkflowWebViewFragment.newInstance(workflowDescription.getConfiguration());
        }
        // Both Jalrator actions open the same info screen; only the configuration tells them
        // apart.
        if (WorkflowDescription.ACTION_JALRATOR_START.equals(action)
                || WorkflowDescription.ACTION_JALRATOR_DOCUMENTS_IN_APPROVAL.equals(action)) {
            return JalratorInfoFragment.newInstance(workflowDescription.getConfiguration());
        }
        // Any other action, null included, gets an empty screen.
        return new BlankFragment();
    }
}
