package registration.di;

import emailconfirm.steps.EmailConfirmSteps;

import app.inject.Factory;
import app.inject.Preconditions;

import workflow.steps.SecondStep;

public final class SecondStepProvider implements Factory {

  /**
   * Hands out RegistrationModule's EmailConfirmSteps::secondStep, passed through
   * checkNotNullFromProvides.
   */
  public static SecondStep<EmailConfirmSteps> provideSecondStep() {
    return Preconditions.checkNotNullFromProvides(RegistrationModule.provideSecondStep());
  }
}
