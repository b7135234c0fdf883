/*
 * Turns login credentials into an AuthenticationRequest once the fraud-assessment source supplies
 * a session id. Each emitted session id yields one request. That request combines the username,
 * password, extra fields, the session id and any stored device public id.
 */
package at.ixvalor.android.authentication.form;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.common.fraudassessment.SessionIdSource;
import at.ixvalor.android.core.common.util.EmailValidator;

import storage.AuthenticationStorage;

import rx.Observable;

public class AuthenticationRequestFactory {

    private final AuthenticationStorage deviceStore;
    private final SessionIdSource fraudAssessment;

    AuthenticationRequestFactory(AuthenticationStorage deviceStore, SessionIdSource fraudAssessment) {
        this.deviceStore = deviceStore;
        this.fraudAssessment = fraudAssessment;
    }

    /**
     * The device public id is set only when storage returns a non-empty value; otherwise it stays
     * null in the request.
     */
    private AuthenticationApi.AuthenticationRequest buildRequest(@NonNull LoginCredentials credentials, String sessionId) {
        AuthenticationApi.AuthenticationRequest.AuthenticationRequestBuilder builder =
                AuthenticationApi.AuthenticationRequest.anAuthenticationRequest()
                        .setUsername(credentials.username)
                        .setPassword(credentials.password)
                        .setArguments(credentials.extraFields)
                        .setThreatMetrixIdentifier(sessionId);
        String devicePublicId = deviceStore.getDevicePublicId();
        if (!EmailValidator.isNullOrEmpty(devicePublicId)) {
            builder.setDevicePublicId(devicePublicId);
        }
        return builder.build();
    }

    /**
     * Emits one request per session id from observeSessionId, and storage is read afresh each
     * time.
     */
    Observable<AuthenticationApi.AuthenticationRequest> requestFor(@NonNull LoginCredentials credentials) {
        return fraudAssessment.observeSessionId()
                .map(s -> buildRequest(credentials, s));
    }
}
