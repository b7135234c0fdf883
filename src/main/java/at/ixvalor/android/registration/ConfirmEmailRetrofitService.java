/*
 * Retrofit endpoint that POSTs a ConfirmEmailRequest as the request body to
 * /v1/customers/registration/email and emits the next WorkflowDescription as an RxJava Observable.
 */
package at.ixvalor.android.registration;

import at.ixvalor.android.registration.domain.ConfirmEmailRequest;
import at.ixvalor.android.workflow.domain.WorkflowDescription;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

public interface ConfirmEmailRetrofitService {

	@POST("/v1/customers/registration/email")
	Observable<WorkflowDescription> execute(@Body ConfirmEmailRequest confirmEmailRequest);

}
