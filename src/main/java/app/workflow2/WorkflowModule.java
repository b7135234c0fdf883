/*
 * Holds the static factory methods that the Provider wrapper classes in this package call before
 * they null-check the results. They build the workflow use case from the API client and both
 * scheduler providers, and create the Retrofit services from a RestAdapter. They also construct
 * the bottom sheet alerter for the info fragment and choose a step handler from the fragment's
 * webFlow.
 */
package app.workflow2;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;
import at.ixvalor.android.workflow.retrofit.AddScanReferenceRetrofitService;
import at.ixvalor.android.workflow.retrofit.LimitUpgradeRetrofitService;
import at.ixvalor.android.workflow.retrofit.NextStepRegistrationRetrofitService;
import at.ixvalor.android.workflow.ui.fragment.JalratorInfoFragment;
import at.ixvalor.android.workflow.ui.fragment.NextWorkflowFragment;

import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;
import app.usecase.UseCase;
import app.workflow.WorkflowUseCase;

import retrofit.RestAdapter;

import app.steps.DefaultStepHandler;
import app.steps.RegistrationStepHandler;
import app.flow.WorkflowApiClient;
import app.flow.WorkflowStepHandler;

public final class WorkflowModule {
  public static UseCase provideWorkflowRepository(WorkflowApiClient workflowApiClient, SubscribeSchedulerProvider subscribeSchedulerProvider,
      ObserveSchedulerProvider observeSchedulerProvider) {
    // A new WorkflowUseCase is constructed on every call, but it is returned only as the UseCase
    // type.
    return new WorkflowUseCase(workflowApiClient, subscribeSchedulerProvider, observeSchedulerProvider);
  }

  public static AddScanReferenceRetrofitService provideAddScanReferenceService(RestAdapter adapter) {
    // Uses Retrofit's RestAdapter.create to build an implementation of the service interface, so
    // its settings come from the adapter that was passed in.
    return adapter.create(AddScanReferenceRetrofitService.class);
  }

  public static BottomSheetAlerter provideBottomSheetAlerter(JalratorInfoFragment jalratorInfoFragment,
      ErrorMessageFormatter errorMessageFormatter) {
    // The alerter is tied to the given fragment instance, so each fragment needs its own alerter.
    return new BottomSheetAlerter(jalratorInfoFragment, errorMessageFormatter);
  }

  public static NextStepRegistrationRetrofitService provideNextStepRegistrationService(RestAdapter adapter) {
    return adapter.create(NextStepRegistrationRetrofitService.class);
  }

  /**
   * Both handlers are built before this method runs, and exactly one of them is returned.
   */
  public static WorkflowStepHandler provideWorkflowStepHandler(NextWorkflowFragment nextWorkflowFragment,
      RegistrationStepHandler registrationStepHandler, DefaultStepHandler defaultStepHandler) {
    // The match ignores case, so "Registration" and "REGISTRATION" both pick the registration
    // handler. Any other value picks the default handler, and a null webFlow throws
    // NullPointerException.
    if (nextWorkflowFragment.webFlow.equalsIgnoreCase("REGISTRATION")) {
      return registrationStepHandler;
    }
    return defaultStepHandler;
  }

  public static LimitUpgradeRetrofitService provideLimitUpgradeService(RestAdapter adapter) {
    return adapter.create(LimitUpgradeRetrofitService.class);
  }
}
