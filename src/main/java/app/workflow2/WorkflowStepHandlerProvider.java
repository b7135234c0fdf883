/*
 * Supplies the step handler for a NextWorkflowFragment: WorkflowModule picks the registration or
 * default handler from the fragment's webFlow, and checkNotNullFromProvides rejects a null result.
 */
package app.workflow2;

import at.ixvalor.android.workflow.ui.fragment.NextWorkflowFragment;

import dagger.internal.Preconditions;
import app.steps.DefaultStepHandler;
import app.steps.RegistrationStepHandler;
import app.flow.WorkflowStepHandler;

public final class WorkflowStepHandlerProvider {
  public static WorkflowStepHandler provideWorkflowStepHandler(NextWorkflowFragment nextWorkflowFragmentProvider,
      RegistrationStepHandler registrationStepHandlerProvider, DefaultStepHandler defaultStepHandlerProvider) {
    return Preconditions.checkNotNullFromProvides(WorkflowModule.provideWorkflowStepHandler(nextWorkflowFragmentProvider, registrationStepHandlerProvider, defaultStepHandlerProvider));
  }
}
