/*
 * Implements ConfirmEmailSource by handing each request straight to the Retrofit service and
 * returning its Observable unchanged. It adds no mapping, retry or scheduling of its own.
 */
package app.registration;

import at.ixvalor.android.registration.ConfirmEmailRetrofitService;
import at.ixvalor.android.registration.domain.ConfirmEmailRequest;
import at.ixvalor.android.workflow.domain.WorkflowDescription;

import rx.Observable;

import app.confirmation.ConfirmEmailSource;

public class ConfirmEmailDataSource implements ConfirmEmailSource {
    private final ConfirmEmailRetrofitService service;

    public ConfirmEmailDataSource(ConfirmEmailRetrofitService service) {
        this.service = service;
    }

    @Override
    public Observable<WorkflowDescription> confirmEmail(ConfirmEmailRequest request) {
        return service.execute(request);
    }

}
