/*
 * Forwards a proceed request to the Retrofit service, with the MFA token as Authorization and the
 * device public id as a header, and returns the service's Success unchanged.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import androidx.annotation.NonNull;

import at.ixvalor.android.common.net.DummyBody;

import rx.Observable;

public class ProceedSetupApiImpl implements ProceedSetupStrongCustomerAuthenticationApi {

    private final ProceedSetupStrongCustomerAuthenticationRetrofitService service;

    public ProceedSetupApiImpl(@NonNull ProceedSetupStrongCustomerAuthenticationRetrofitService service) {
        this.service = service;
    }

    @NonNull
    @Override
    public Observable<Success> proceedSetup(@NonNull ProceedSetup proceedSetup) {
        // No mapping is needed because the service already declares the API's Success type.
        return service.proceed(proceedSetup.mfaToken, proceedSetup.devicePublicId, DummyBody.DUMMY_BODY);
    }
}
