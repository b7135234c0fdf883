package app.workflow2;

import at.ixvalor.android.workflow.retrofit.LimitUpgradeRetrofitService;

import bi.Factory;
import bi.Preconditions;
import retrofit.RestAdapter;

/**
 * Static wrapper for the limit upgrade service; the result passes through Preconditions.e.
 */
public final class LimitUpgradeServiceProvider implements Factory {
  public static LimitUpgradeRetrofitService provideLimitUpgradeService(RestAdapter restAdapterProvider) {
    return Preconditions.e(WorkflowModule.provideLimitUpgradeService(restAdapterProvider));
  }
}
