/*
 * Static provider that returns RegistrationModule's first step for EmailConfirmSteps and throws if
 * it is null.
 */
package registration.di;

import emailconfirm.steps.EmailConfirmSteps;

import dagger.internal.Preconditions;

import workflow.steps.FirstStep;

public final class FirstStepProvider {

  public static FirstStep<EmailConfirmSteps> provideFirstStep() {
    return Preconditions.checkNotNullFromProvides(RegistrationModule.provideFirstStep());
  }
}
