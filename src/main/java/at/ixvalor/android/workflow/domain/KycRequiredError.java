/*
 * PscError that carries a WorkflowDescription. The error code and HTTP headers go to the
 * superclass, and the description is kept here for callers to read back.
 */
package at.ixvalor.android.workflow.domain;

import at.ixvalor.android.core.network.error.PscError;

import java.util.Map;

/**
 * A {@link PscError} which wraps a {@link WorkflowDescription} with the required action.
 */
public class KycRequiredError extends PscError {
    private static final long serialVersionUID = -1586193600187168887L;

    /**
     * Transient, so Java serialization skips it; after deserialization getWorkflowDescription
     * returns null.
     */
    private final transient WorkflowDescription workflowDescription;

    public KycRequiredError(final int pscErrorCode, final WorkflowDescription workflowDescription, final Map<String, Object> httpHeaders) {
        super(pscErrorCode, httpHeaders);
        this.workflowDescription = workflowDescription;
    }

    public WorkflowDescription getWorkflowDescription() {
        return workflowDescription;
    }

}
