/*
 * Static factories for the email confirmation registration flow. They provide a Retrofit service
 * built from a RestAdapter, step functions bound to EmailConfirmSteps by method reference, a
 * StepMap that joins a fallback step with steps keyed by Integer, and a mapper to
 * WorkflowDescription. The Provider classes in this package wrap each of these factories with a
 * null check.
 */
package registration.di;

import androidx.annotation.NonNull;

import at.ixvalor.android.registration.ConfirmEmailRetrofitService;
import at.ixvalor.android.workflow.domain.WorkflowDescription;

import emailconfirm.steps.EmailConfirmSteps;

import workflow.steps.DefaultStep;
import workflow.steps.FirstStep;
import workflow.steps.SecondStep;
import workflow.steps.Step;
import workflow.steps.StepMap;
import workflow.steps.ThirdStep;
import workflow.steps.WorkflowMapper;

import java.util.Map;

import retrofit.RestAdapter;

public final class RegistrationModule {

    @NonNull
    public static ConfirmEmailRetrofitService createConfirmEmailService(
            @NonNull RestAdapter adapter
    ) {
        // Retrofit builds the implementation of the service interface from that interface's
        // annotations.
        return adapter.create(ConfirmEmailRetrofitService.class);
    }

    @NonNull
    public static FirstStep<EmailConfirmSteps> provideFirstStep() {
        return EmailConfirmSteps::firstStep;
    }

    @NonNull
    public static SecondStep<EmailConfirmSteps> provideSecondStep() {
        return EmailConfirmSteps::secondStep;
    }

    @NonNull
    public static ThirdStep<EmailConfirmSteps> provideThirdStep() {
        return EmailConfirmSteps::thirdStep;
    }

    @NonNull
    public static StepMap<EmailConfirmSteps> provideStepMap(
            @NonNull Step<EmailConfirmSteps> defaultStep,
            @NonNull Map<Integer, DefaultStep<EmailConfirmSteps>> steps
    ) {
        // The fallback step and the keyed map are passed straight to StepMap without changes.
        return new StepMap<>(defaultStep, steps);
    }


    @NonNull
    public static WorkflowMapper<EmailConfirmSteps, WorkflowDescription> provideWorkflowMapper() {
        return EmailConfirmSteps::toWorkflowDescription;
    }

    @NonNull
    public static DefaultStep<EmailConfirmSteps> provideDefaultStep() {
        // The lambda ignores its input and returns the result of EmailConfirmSteps.defaultStep().
        return input -> EmailConfirmSteps.defaultStep();
    }
}
