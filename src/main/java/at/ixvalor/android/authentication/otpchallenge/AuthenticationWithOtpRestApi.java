/*
 * Implements AuthenticationWithOtpApi on top of an OtpAuthenticationService and a fixed challenge
 * path segment. authenticate spreads the Request's fields over the service call, then converts
 * each raw HTTP response. The Gson converter reads the body into ResponseBody, the extractor
 * derives the customer number from its access token, and both tokens plus that number form the
 * Response.
 */
package at.ixvalor.android.authentication.otpchallenge;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.shared.CustomerNumberExtractor;
import at.ixvalor.android.common.net.DummyBody;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

import rx.Observable;

public class AuthenticationWithOtpRestApi implements AuthenticationWithOtpApi {
  private final OtpAuthenticationService service;
  private final Converter converter;
  private final String challenge;
  private final CustomerNumberExtractor customerNumberExtractor;

  public AuthenticationWithOtpRestApi(
          @NonNull OtpAuthenticationService service,
      @NonNull GsonConverter converter,
      @NonNull String challenge,
      @NonNull CustomerNumberExtractor customerNumberExtractor) {
    this.service = service;
    this.converter = converter;
    this.challenge = challenge;
    this.customerNumberExtractor = customerNumberExtractor;
  }

  /**
   * A ConversionException is rethrown as IllegalStateException inside map, so it reaches
   * subscribers as a stream error rather than as a checked exception.
   */
  private Response toResponse(retrofit.client.Response response) {
    try {
      ResponseBody body = (ResponseBody) converter.fromBody(response.getBody(),
          ResponseBody.class);
      long customerNumber = customerNumberExtractor.getCustomerNumber(body.accessToken);
      return new Response(body.accessToken, customerNumber, body.refreshToken);
    } catch (ConversionException e) {
      throw new IllegalStateException("Cant convert response to ResponseBody class",e);
    }
  }

  @Override
  @NonNull
  public Observable<Response> authenticate(
      @NonNull Request request) {
    // The challenge comes from the constructor rather than the request, and the body argument is
    // always DummyBody.DUMMY_BODY.
    return this.service.authenticateWithOtp(
        this.challenge,
        request.threatMetrixIdentifier,
        request.mfaToken,
        request.otp,
        request.addAsTrustedDevice,
        request.devicePublicId,
        DummyBody.DUMMY_BODY
    ).map(response -> this.toResponse(response));
  }

  /**
   * Maps the service response.
   */
  @Keep
  private static final class ResponseBody {
    final String accessToken;
    final String refreshToken;

    /**
     * Constructs a valid response with a token.
     *  @param accessToken  authentication token.
     * @param refreshToken refresh token.
     */
    private ResponseBody(
        String accessToken,
        String refreshToken) {
      this.accessToken = accessToken;
      this.refreshToken = refreshToken;
    }
  }
}
