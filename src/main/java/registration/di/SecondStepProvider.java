/*
 * Static provider that returns RegistrationModule's second step for EmailConfirmSteps and throws
 * if it is null.
 */
package registration.di;

import emailconfirm.steps.EmailConfirmSteps;

import dagger.internal.Preconditions;

import workflow.steps.SecondStep;

public final class SecondStepProvider {

  public static SecondStep<EmailConfirmSteps> provideSecondStep() {
    return Preconditions.checkNotNullFromProvides(RegistrationModule.provideSecondStep());
  }
}
