package app.workflow2;

import at.ixvalor.android.workflow.retrofit.AddScanReferenceRetrofitService;

import bi.Factory;
import bi.Preconditions;
import retrofit.RestAdapter;

/**
 * Static wrapper for the scan reference service; the result passes through Preconditions.e.
 */
public final class AddScanReferenceServiceProvider implements Factory {
  public static AddScanReferenceRetrofitService provideAddScanReferenceService(RestAdapter restAdapterProvider) {
    return Preconditions.e(WorkflowModule.provideAddScanReferenceService(restAdapterProvider));
  }
}
