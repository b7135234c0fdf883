package at.ixvalor.android.authentication.strongcustomerauthenticationchallenge;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import rx.Observable;

/**
 * Status of the push-notification verification the user is asked to accept on the registered device.
 */
public interface PollPushNotificationVerificationStatusApi {

  /**
   * Asks once whether the verification was accepted: emits the tokens when it was, completes
   * without an item while it is still pending.
   */
  @NonNull
  Observable<ApiResponse> status(@NonNull String mfaToken, boolean addAsTrustedDevice);

  /**
   * Tokens handed out once the verification was accepted. customerNumber is read locally from the
   * access token.
   */
  @Keep
  final class ApiResponse {
    public ApiResponse(@NonNull String accessToken, @NonNull String refreshToken, long customerNumber) {
      this.accessToken = accessToken;
      this.refreshToken = refreshToken;
      this.customerNumber = customerNumber;
    }

    public final String accessToken;
    public final String refreshToken;
    public final long customerNumber;
  }
}
