package app.workflow2;

import at.ixvalor.android.workflow.retrofit.AddScanReferenceRetrofitService;

import dagger.internal.Preconditions;
import retrofit.RestAdapter;

/**
 * Static wrapper for the scan reference service; the result passes through Preconditions.checkNotNullFromProvides.
 */
public final class AddScanReferenceServiceProvider {
  public static AddScanReferenceRetrofitService provideAddScanReferenceService(RestAdapter restAdapterProvider) {
    return Preconditions.checkNotNullFromProvides(WorkflowModule.provideAddScanReferenceService(restAdapterProvider));
  }
}
