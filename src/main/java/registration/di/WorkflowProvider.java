/*
 * Static provider for the mapper from EmailConfirmSteps to WorkflowDescription; it comes from
 * RegistrationModule and throws if null.
 */
package registration.di;

import at.ixvalor.android.workflow.domain.WorkflowDescription;

import emailconfirm.steps.EmailConfirmSteps;

import dagger.internal.Preconditions;

import workflow.steps.WorkflowMapper;

public final class WorkflowProvider {

  public static WorkflowMapper<EmailConfirmSteps, WorkflowDescription> provideWorkflowMapper() {
    return Preconditions.checkNotNullFromProvides(RegistrationModule.provideWorkflowMapper());
  }
}
