/*
 * Implements AuthenticationApi over a Retrofit service. Each subscription URL-encodes the username
 * and password, takes authContextId from the request arguments, and sends everything as headers on
 * a POST. Gson then converts the raw response body into an AuthenticationResponse, and
 * CustomerNumberExtractor derives the customer number from the access token. Building is deferred,
 * so the checked encoding exception becomes an Observable error instead of escaping authenticate.
 */
package at.ixvalor.android.authentication.form;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.shared.CustomerNumberExtractor;
import at.ixvalor.android.common.net.DummyBody;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

import rx.Observable;

public class AuthenticationRestApi implements AuthenticationApi {

  private final AuthenticationRetrofitService retrofitService;
  private final Converter converter;
  private final CustomerNumberExtractor customerNumberExtractor;

  AuthenticationRestApi(
      @NonNull AuthenticationRetrofitService retrofitService,
      @NonNull GsonConverter converter,
      @NonNull CustomerNumberExtractor customerNumberExtractor) {
    this.retrofitService = retrofitService;
    this.converter = converter;
    this.customerNumberExtractor = customerNumberExtractor;
  }

  /**
   * A body Gson cannot convert becomes an IllegalStateException, which map delivers as an error on
   * the stream.
   */
  private AuthenticationResponse toAuthenticationResponse(Response response) {
    try {
      ResponseBody responseBody =
          (ResponseBody) converter.fromBody(response.getBody(), ResponseBody.class);
      long customerNumber = customerNumberExtractor.getCustomerNumber(responseBody.accessToken);
      return new AuthenticationResponse(
          responseBody.accessToken,
          responseBody.refreshToken,
          responseBody.devicePublicId,
          customerNumber);
    } catch (ConversionException e) {
      throw new IllegalStateException("Cant convert response to ResponseBody class", e);
    }
  }

  private Observable<Response> authenticateWithService(Request request) {
    return retrofitService.authenticate(
        request.threatMetrixIdentifier,
        request.username,
        request.password,
        request.devicePublicId,
        request.authContextId,
        request.body);
  }

  /**
   * The catch satisfies URLEncoder's checked exception; UTF-8 is a StandardCharsets charset, so
   * this branch is not expected to run.
   */
  private Observable<Request> buildRequestSafely(AuthenticationApi.AuthenticationRequest r) {
    try {
      return buildRequest(r);
    } catch (UnsupportedEncodingException e) {
      return Observable.error(e);
    }
  }

  /**
   * Postpones encoding until subscription, so an exception thrown while building, such as encode
   * receiving a null username, is delivered through onError.
   */
  private Observable<Request> deferRequest(AuthenticationApi.AuthenticationRequest r) {
    return Observable.defer(() -> {
      return buildRequestSafely(r);
    });
  }

  private Observable<Request> buildRequest(AuthenticationApi.AuthenticationRequest request)
      throws UnsupportedEncodingException {
    String encodedUsername = URLEncoder.encode(request.username, StandardCharsets.UTF_8.name());
    String encodedPassword = URLEncoder.encode(request.password, StandardCharsets.UTF_8.name());
    String authContextId = request.arguments.getOrDefault(
        "authContextId",
        null);
    Request value = new Request(
        encodedUsername,
        encodedPassword,
        request.threatMetrixIdentifier,
        request.devicePublicId,
        authContextId);
    return Observable.just(value);
  }

  @NonNull
  @Override
  public Observable<AuthenticationResponse> authenticate(
      @NonNull AuthenticationRequest request) {
    // Each subscription rebuilds the request and performs a new network call.
    return deferRequest(request)
        .flatMap(r -> authenticateWithService(r))
        .map(response -> toAuthenticationResponse(response));
  }

  /**
   * Target of the Gson conversion. Only these three fields are taken from the body, and any that
   * is missing stays null.
   */
  @Keep
  private static final class ResponseBody {

    final String accessToken;
    final String refreshToken;
    final String devicePublicId;

    private ResponseBody(String accessToken, String refreshToken, String devicePublicId) {
      this.accessToken = accessToken;
      this.refreshToken = refreshToken;
      this.devicePublicId = devicePublicId;
    }
  }

  /**
   * Header values, with the username and password already URL-encoded.
   */
  @Keep
  private static final class Request {

    final String username;
    final String password;
    final String threatMetrixIdentifier;
    final String devicePublicId;
    final String authContextId;
    final DummyBody body;

    Request(
        String username,
        String password,
        String threatMetrixIdentifier,
        String devicePublicId,
        String authContextId) {
      this.username = username;
      this.password = password;
      this.threatMetrixIdentifier = threatMetrixIdentifier;
      this.devicePublicId = devicePublicId;
      this.authContextId = authContextId;
      // Every request passes the same shared DummyBody as the service's @Body argument.
      this.body = DummyBody.DUMMY_BODY;
    }
  }
}
