package at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup;

import androidx.annotation.NonNull;

import at.ixvalor.android.common.net.DummyBody;
import rx.Observable;

/**
 * Implementation of {@link RestartStrongCustomerAuthenticationSetupApi}.
 */
public class RestartStrongCustomerAuthenticationSetupApiImpl implements RestartStrongCustomerAuthenticationSetupApi {

    private final RestartStrongCustomerAuthenticationSetupRetrofitService service;

    /**
     * Creates a new instance of restart strong customer authentication setup api.
     *
     * @param service {@link RestartStrongCustomerAuthenticationSetupRetrofitService}
     */
    public RestartStrongCustomerAuthenticationSetupApiImpl(@NonNull RestartStrongCustomerAuthenticationSetupRetrofitService service) {
        this.service = service;
    }

    @NonNull
    @Override
    public Observable<Void> restartSetup(@NonNull final ApiRequest apiRequest) {
        // The token goes into the Authorization header as is, with no scheme prefix added here;
        // the shared DummyBody fills the required POST body.
        return service.restartSetup(apiRequest.mfaToken, DummyBody.DUMMY_BODY);
    }
}
