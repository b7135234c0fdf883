package registration.di;

import emailconfirm.steps.EmailConfirmSteps;

import app.inject.Factory;
import app.inject.Preconditions;

import workflow.steps.ThirdStep;

public final class ThirdStepProvider implements Factory {

  /**
   * Hands out RegistrationModule's EmailConfirmSteps::thirdStep, passed through
   * checkNotNullFromProvides.
   */
  public static ThirdStep<EmailConfirmSteps> provideThirdStep() {
    return Preconditions.checkNotNullFromProvides(RegistrationModule.provideThirdStep());
  }
}
