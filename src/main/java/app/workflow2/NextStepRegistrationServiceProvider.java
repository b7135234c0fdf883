package app.workflow2;

import at.ixvalor.android.workflow.retrofit.NextStepRegistrationRetrofitService;

import bi.Factory;
import bi.Preconditions;
import retrofit.RestAdapter;

/**
 * Static wrapper for the registration step service; the result passes through Preconditions.e.
 */
public final class NextStepRegistrationServiceProvider implements Factory {
  public static NextStepRegistrationRetrofitService provideNextStepRegistrationService(RestAdapter restAdapterProvider) {
    return Preconditions.e(WorkflowModule.provideNextStepRegistrationService(restAdapterProvider));
  }
}
