package app.workflow2;

import at.ixvalor.android.workflow.retrofit.LimitUpgradeRetrofitService;

import dagger.internal.Preconditions;
import retrofit.RestAdapter;

/**
 * Static wrapper for the limit upgrade service; the result passes through Preconditions.checkNotNullFromProvides.
 */
public final class LimitUpgradeServiceProvider {
  public static LimitUpgradeRetrofitService provideLimitUpgradeService(RestAdapter restAdapterProvider) {
    return Preconditions.checkNotNullFromProvides(WorkflowModule.provideLimitUpgradeService(restAdapterProvider));
  }
}
