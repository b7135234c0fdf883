/*
 * Retrofit interface that PUTs to the registration workflow's next step and emits the returned
 * WorkflowDescription as an rx Observable.
 */
package at.ixvalor.android.workflow.retrofit;

import at.ixvalor.android.common.net.DummyBody;
import at.ixvalor.android.workflow.domain.WorkflowDescription;

import retrofit.http.Body;
import retrofit.http.PUT;

import rx.Observable;

public interface NextStepRegistrationRetrofitService {

    @PUT("/v3/customers/workflow/REGISTRATION/next")
    Observable<WorkflowDescription> execute(@Body DummyBody dummyBody);


}
