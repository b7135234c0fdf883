/*
 * Sends the SMS fallback request by calling the Retrofit service with the MFA token as its
 * Authorization header.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationchallenge;

import androidx.annotation.NonNull;

import at.ixvalor.android.common.net.DummyBody;
import rx.Observable;

public class FallbackSmsClient implements FallbackSmsApi {

    private final FallbackSmsRetrofitService service;

    public FallbackSmsClient(@NonNull FallbackSmsRetrofitService service) {
        this.service = service;
    }

    @NonNull
    @Override
    public Observable<Void> requestSmsCode(@NonNull String mfaToken) {
        // The endpoint takes no payload, so the shared DummyBody.DUMMY_BODY fills the required
        // body parameter.
        return service.requestSmsCode(mfaToken, DummyBody.DUMMY_BODY);
    }
}
