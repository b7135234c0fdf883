/*
 * Static provider that builds the StepMap for EmailConfirmSteps from a fallback step and a map of
 * steps keyed by Integer, through RegistrationModule, and throws if the result is null.
 */
package registration.di;

import dagger.internal.Preconditions;

import workflow.steps.DefaultStep;
import workflow.steps.Step;
import workflow.steps.StepMap;

import emailconfirm.steps.EmailConfirmSteps;

import java.util.Map;

public final class StepMapProvider {

  public static StepMap<EmailConfirmSteps> provideStepMap(
      Step<EmailConfirmSteps> defaultStep,
      Map<Integer, DefaultStep<EmailConfirmSteps>> steps) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        RegistrationModule.provideStepMap(defaultStep, steps));
  }
}
