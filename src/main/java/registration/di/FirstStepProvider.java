package registration.di;

import emailconfirm.steps.EmailConfirmSteps;

import app.inject.Factory;
import app.inject.Preconditions;

import workflow.steps.FirstStep;

public final class FirstStepProvider implements Factory {

  /**
   * Hands out RegistrationModule's EmailConfirmSteps::firstStep, passed through
   * checkNotNullFromProvides.
   */
  public static FirstStep<EmailConfirmSteps> provideFirstStep() {
    return Preconditions.checkNotNullFromProvides(RegistrationModule.provideFirstStep());
  }
}
