package at.ixvalor.android.workflow.retrofit;

import androidx.annotation.NonNull;

import at.ixvalor.android.common.net.DummyBody;
import at.ixvalor.android.workflow.domain.WorkflowDescription;

import retrofit.http.Body;
import retrofit.http.PUT;

import rx.Observable;

/**
 * A Retrofit interface to trigger the next step of the limit upgrade workflow.
 */
public interface LimitUpgradeRetrofitService {

    /**
     * Advances the LIMIT_UPGRADE workflow by one step. The returned WorkflowDescription names the
     * next action.
     */
    @NonNull
    @PUT("/v3/customers/{userName}/workflow/LIMIT_UPGRADE/next")
    Observable<WorkflowDescription> execute(@Body @NonNull DummyBody body);

}
