package registration.di;

import app.inject.Factory;
import app.inject.Preconditions;

import workflow.steps.DefaultStep;
import workflow.steps.Step;
import workflow.steps.StepMap;

import emailconfirm.steps.EmailConfirmSteps;

import java.util.Map;

public final class StepMapProvider implements Factory {

  /**
   * Both arguments pass through unchanged. The fully qualified Preconditions below names the same
   * imported class.
   */
  public static StepMap<EmailConfirmSteps> provideStepMap(
      Step<EmailConfirmSteps> defaultStep,
      Map<Integer, DefaultStep<EmailConfirmSteps>> steps) {
    return app.inject.Preconditions.checkNotNullFromProvides(
        RegistrationModule.provideStepMap(defaultStep, steps));
  }
}
