package app.workflow2;

import at.ixvalor.android.workflow.retrofit.NextStepRegistrationRetrofitService;

import dagger.internal.Preconditions;
import retrofit.RestAdapter;

/**
 * Static wrapper for the registration step service; the result passes through Preconditions.checkNotNullFromProvides.
 */
public final class NextStepRegistrationServiceProvider {
  public static NextStepRegistrationRetrofitService provideNextStepRegistrationService(RestAdapter restAdapterProvider) {
    return Preconditions.checkNotNullFromProvides(WorkflowModule.provideNextStepRegistrationService(restAdapterProvider));
  }
}
