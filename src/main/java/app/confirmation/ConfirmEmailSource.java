package app.confirmation;

import at.ixvalor.android.registration.domain.ConfirmEmailRequest;
import at.ixvalor.android.workflow.domain.WorkflowDescription;

import rx.Observable;

/**
 * Confirms a customer's e-mail address; the answer is the next registration workflow step.
 */
public interface ConfirmEmailSource {

    Observable<WorkflowDescription> confirmEmail(ConfirmEmailRequest request);
}
