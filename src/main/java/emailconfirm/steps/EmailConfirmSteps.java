package emailconfirm.steps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

import at.ixvalor.android.workflow.domain.WorkflowDescription;

/**
 * The steps of the registration workflow after the e-mail address is confirmed: the registration
 * form (web view), the identity check, and the identity documents in approval. The default step has
 * no action, so the workflow screens show it blank.
 */
public final class EmailConfirmSteps {

    @Nullable
    private final String action;
    @NonNull
    private final Map<String, Object> configuration;

    private EmailConfirmSteps(@Nullable String action, @NonNull Map<String, Object> configuration) {
        this.action = action;
        this.configuration = configuration;
    }

    @NonNull
    public static EmailConfirmSteps firstStep(@NonNull Map<String, Object> configuration) {
        return new EmailConfirmSteps(WorkflowDescription.ACTION_WEBVIEW, configuration);
    }

    @NonNull
    public static EmailConfirmSteps secondStep(@NonNull Map<String, Object> configuration) {
        return new EmailConfirmSteps(WorkflowDescription.ACTION_JALRATOR_START, configuration);
    }

    @NonNull
    public static EmailConfirmSteps thirdStep(@NonNull Map<String, Object> configuration) {
        return new EmailConfirmSteps(WorkflowDescription.ACTION_JALRATOR_DOCUMENTS_IN_APPROVAL, configuration);
    }

    @NonNull
    public static EmailConfirmSteps defaultStep() {
        return new EmailConfirmSteps(null, Collections.emptyMap());
    }

    @NonNull
    public WorkflowDescription toWorkflowDescription() {
        return new WorkflowDescription(action, configuration);
    }
}
