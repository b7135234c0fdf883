/*
 * Static provider that returns RegistrationModule's fallback step for EmailConfirmSteps and throws
 * if it is null.
 */
package registration.di;

import emailconfirm.steps.EmailConfirmSteps;

import dagger.internal.Preconditions;

import workflow.steps.DefaultStep;

public final class DefaultStepProvider {

  public static DefaultStep<EmailConfirmSteps> provideDefaultStep() {
    return Preconditions.checkNotNullFromProvides(RegistrationModule.provideDefaultStep());
  }
}
