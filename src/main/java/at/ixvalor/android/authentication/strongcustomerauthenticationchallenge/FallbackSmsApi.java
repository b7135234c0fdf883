package at.ixvalor.android.authentication.strongcustomerauthenticationchallenge;

import androidx.annotation.NonNull;

import rx.Observable;

/**
 * Requests the SMS fallback code for the MFA token instead of the push verification.
 */
public interface FallbackSmsApi {

    @NonNull
    Observable<Void> requestSmsCode(@NonNull String mfaToken);
}
