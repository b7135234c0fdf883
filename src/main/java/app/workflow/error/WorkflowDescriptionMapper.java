/*
 * Maps upgrade information to a workflow description, translating the numeric action into a step
 * name and passing the configuration through.
 */
package app.workflow.error;

import at.ixvalor.android.workflow.UpgradeInformation;
import at.ixvalor.android.workflow.domain.WorkflowDescription;

public class WorkflowDescriptionMapper {


    private String actionToName(int action) {
        final String nextActionName ;
        switch (action) {
            case 0: {
                nextActionName = "JALRATOR_START";
                break;
            }
            case 1: {
                nextActionName = "JALRATOR_DOCUMENTS_IN_APPROVAL";
                break;
            }
            // Every action other than 0 and 1, including negative ones, falls back to WEBVIEW; for
            // example 2 gives WEBVIEW.
            default: {
                nextActionName = "WEBVIEW";
            }
        }
        return nextActionName;
    }

    public WorkflowDescription toDescription(UpgradeInformation upgradeInformation) {
        return new WorkflowDescription(actionToName(upgradeInformation.action), upgradeInformation.configuration);
    }
}
