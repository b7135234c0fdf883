/*
 * Static provider that returns RegistrationModule's third step for EmailConfirmSteps and throws if
 * it is null.
 */
package registration.di;

import emailconfirm.steps.EmailConfirmSteps;

import dagger.internal.Preconditions;

import workflow.steps.ThirdStep;

public final class ThirdStepProvider {

  public static ThirdStep<EmailConfirmSteps> provideThirdStep() {
    return Preconditions.checkNotNullFromProvides(RegistrationModule.provideThirdStep());
  }
}
