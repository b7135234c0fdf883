package app.flow;

/**
 * The workflow source WorkflowModule picks for a NextWorkflowFragment (registration or default).
 */
public interface WorkflowStepHandler extends WorkflowApiClient {
}
