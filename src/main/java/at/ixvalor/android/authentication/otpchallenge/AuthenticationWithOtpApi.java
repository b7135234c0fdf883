/*
 * Contract for logging in with a one-time code: authenticate takes a Request and emits a Response
 * carrying both tokens and the customer number. Request is an immutable value assembled step by
 * step through RequestBuilder. Both nested classes are marked @Keep, so code shrinking leaves them
 * in place.
 */
package at.ixvalor.android.authentication.otpchallenge;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import rx.Observable;

public interface AuthenticationWithOtpApi {

  @NonNull
  Observable<Response> authenticate(
      @NonNull Request request);

  @Keep
  final class Request {
    public final String mfaToken;
    public final String otp;
    public final boolean addAsTrustedDevice;
    public final String threatMetrixIdentifier;
    public final String devicePublicId;

    /**
     * Copies each builder field once, so changing the builder after build() does not affect an
     * existing Request.
     */
    private Request(Request.RequestBuilder builder) {
      this.mfaToken = builder.mfaToken;
      this.otp = builder.otp;
      this.addAsTrustedDevice = builder.addAsTrustedDevice;
      this.threatMetrixIdentifier = builder.threatMetrixIdentifier;
      this.devicePublicId = builder.devicePublicId;
    }

    /**
     * Each call returns a fresh builder; because the builder constructor is private, this is the
     * only way to start one.
     */
    @NonNull
    public static Request.RequestBuilder aAuthenticationWithOtpRequest() {
      return new Request.RequestBuilder();
    }

    /**
     * Performs no checks. Any setter left uncalled leaves its field null, or false for
     * addAsTrustedDevice, and build() passes whatever is set into a new Request.
     */
    public static final class RequestBuilder {
      private String mfaToken;
      private String otp;
      private String threatMetrixIdentifier;
      private boolean addAsTrustedDevice;
      private String devicePublicId;

      private RequestBuilder() {
      }

      @NonNull
      public Request.RequestBuilder mfaToken(@NonNull String mfaToken) {
        this.mfaToken = mfaToken;
        return this;
      }

      @NonNull
      public Request.RequestBuilder otp(@NonNull String otp) {
        this.otp = otp;
        return this;
      }

      @NonNull
      public Request.RequestBuilder threatMetrixIdentifier(@NonNull String threatMetrixIdentifier) {
        this.threatMetrixIdentifier = threatMetrixIdentifier;
        return this;
      }

      @NonNull
      public Request.RequestBuilder addAsTrustedDevice(boolean addAsTrustedDevice) {
        this.addAsTrustedDevice = addAsTrustedDevice;
        return this;
      }

      @NonNull
      public Request.RequestBuilder devicePublicId(@NonNull String devicePublicId) {
        this.devicePublicId = devicePublicId;
        return this;
      }

      @NonNull
      public Request build() {
        return new Request(this);
      }
    }
  }

  /**
   * Result of a successful login; AuthenticationWithOtpRestApi derives customerNumber from the
   * access token rather than reading it from the response body.
   */
  @Keep
  final class Response {
    /**
     * Constructs a valid response from this service.
     *
     * @param accessToken  The access token.
     * @param customerNumber The number of the customer.
     * @param refreshToken The refresh token.
     */
    public Response(
            @NonNull String accessToken,
            long customerNumber,
            @NonNull String refreshToken) {
      this.accessToken = accessToken;
      this.customerNumber = customerNumber;
      this.refreshToken = refreshToken;
    }

    public final String accessToken;
    public final long customerNumber;
    public final String refreshToken;
  }
}
