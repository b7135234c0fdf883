package registration.di;

import emailconfirm.steps.EmailConfirmSteps;

import app.inject.Factory;
import app.inject.Preconditions;

import workflow.steps.DefaultStep;

public final class DefaultStepProvider implements Factory {

  /**
   * The returned step ignores its input and always yields EmailConfirmSteps.defaultStep().
   */
  public static DefaultStep<EmailConfirmSteps> provideDefaultStep() {
    return Preconditions.checkNotNullFromProvides(RegistrationModule.provideDefaultStep());
  }
}
