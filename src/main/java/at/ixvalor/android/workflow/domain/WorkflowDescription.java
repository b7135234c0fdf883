/*
 * Immutable holder of a workflow action string and its configuration map, read through getters.
 * @Keep stops code shrinking from removing or renaming it.
 */
package at.ixvalor.android.workflow.domain;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class WorkflowDescription {
    /**
     * Known action values; getAction returns whatever string was supplied, with no check against
     * these constants.
     */
    public static final String ACTION_JALRATOR_DOCUMENTS_IN_APPROVAL = "JALRATOR_DOCUMENTS_IN_APPROVAL";
    public static final String ACTION_JALRATOR_START = "JALRATOR_START";
    public static final String ACTION_WEBVIEW = "WEBVIEW";

    private final String action;
    private final Map<String, Object> configuration;

    public WorkflowDescription(final String action, final Map<String, Object> configuration) {
        this.action = action;
        this.configuration = configuration;
    }

    public String getAction() {
        return action;
    }

    public Map<String, Object> getConfiguration() {
        return configuration;
    }
}
