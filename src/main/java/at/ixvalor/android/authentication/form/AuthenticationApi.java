/*
 * Defines the login contract: one authenticate call takes an immutable request and returns an
 * Observable of the response. A request is built through a nested builder. Its setters record
 * fields, and build copies them through static readers into public final fields. The response
 * carries the issued tokens, the device public id and a numeric customer number. Both value
 * classes are marked @Keep so a code shrinker leaves them and their fields intact.
 */
package at.ixvalor.android.authentication.form;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.Map;

import rx.Observable;

public interface AuthenticationApi {

  /**
   * Executes the {@link AuthenticationRequest authentication request} and returns the
   * {@link AuthenticationResponse response}.
   *
   * @param request Request object.
   * @return an {@link Observable} which exposes the {@link AuthenticationResponse response} data.
   */
  @NonNull
  Observable<AuthenticationResponse> authenticate(@NonNull AuthenticationRequest request);

  /**
   * Immutable snapshot of one login attempt. The constructor is private, so instances come from
   * anAuthenticationRequest() followed by build().
   */
  @Keep
  final class AuthenticationRequest {

    public final String username;
    public final String password;
    /**
     * AuthenticationRequestFactory fills this from the session id emitted by the fraud-assessment
     * source.
     */
    public final String threatMetrixIdentifier;
    /**
     * Stays null when the builder's setter was never called, as AuthenticationRequestFactory does
     * when storage holds no id.
     */
    public final String devicePublicId;
    /**
     * AuthenticationRestApi looks up authContextId in this map, so it must be non-null on that
     * path.
     */
    public final Map<String, String> arguments;

    /**
     * Copies the builder's values at build time; the arguments map is assigned by reference, so
     * later changes to that map show through.
     */
    private AuthenticationRequest(AuthenticationRequestBuilder builder) {
      this.username = AuthenticationRequestBuilder.getUsername(builder);
      this.password = AuthenticationRequestBuilder.getPassword(builder);
      this.threatMetrixIdentifier = AuthenticationRequestBuilder.getThreatMetrixIdentifier(builder);
      this.devicePublicId = AuthenticationRequestBuilder.getDevicePublicId(builder);
      this.arguments = AuthenticationRequestBuilder.getArguments(builder);
    }

    @NonNull
    public static AuthenticationRequestBuilder anAuthenticationRequest() {
      return new AuthenticationRequestBuilder();
    }

    /**
     * Mutable accumulator. Each setter overwrites the previous value and returns this for
     * chaining. build can be called again to produce further requests from the same state.
     */
    public static final class AuthenticationRequestBuilder {

      private String username;
      private String password;
      private String threatMetrixIdentifier;
      private String devicePublicId;
      private Map<String, String> arguments;

      /**
       * Static readers through which the request constructor pulls the builder's private fields.
       */
      static String getUsername(AuthenticationRequestBuilder builder) {
        return builder.username;
      }

      static String getPassword(AuthenticationRequestBuilder builder) {
        return builder.password;
      }

      static String getThreatMetrixIdentifier(AuthenticationRequestBuilder builder) {
        return builder.threatMetrixIdentifier;
      }

      static String getDevicePublicId(AuthenticationRequestBuilder builder) {
        return builder.devicePublicId;
      }

      /**
       * Returns a raw Map, which the request constructor assigns to its typed field through an
       * unchecked conversion.
       */
      static Map getArguments(AuthenticationRequestBuilder builder) {
        return builder.arguments;
      }

      private AuthenticationRequestBuilder() {
      }

      @NonNull
      public AuthenticationRequestBuilder setUsername(@NonNull String username) {
        this.username = username;
        return this;
      }

      @NonNull
      public AuthenticationRequestBuilder setPassword(@NonNull String password) {
        this.password = password;
        return this;
      }

      @NonNull
      public AuthenticationRequestBuilder setThreatMetrixIdentifier(
          @NonNull String threatMetrixIdentifier) {
        this.threatMetrixIdentifier = threatMetrixIdentifier;
        return this;
      }

      @NonNull
      public AuthenticationRequestBuilder setDevicePublicId(@NonNull String devicePublicId) {
        this.devicePublicId = devicePublicId;
        return this;
      }

      @NonNull
      public AuthenticationRequestBuilder setArguments(@NonNull Map<String, String> arguments) {
        this.arguments = arguments;
        return this;
      }

      /**
       * Performs no validation: any field that was never set arrives in the request as null.
       */
      @NonNull
      public AuthenticationRequest build() {
        return new AuthenticationRequest(this);
      }
    }
  }

  /**
   * Successful login result, built by AuthenticationRestApi from the parsed response body.
   */
  @Keep
  final class AuthenticationResponse {

    /**
     * Key to fetch a limited JWT from the PscError payload.
     */
    public static final String KEY_ERROR_PAYLOAD_LIMITED_JWT = "limitedJwt";
    public final String accessToken;
    public final String refreshToken;
    public final String devicePublicId;
    /**
     * Not read from the body; CustomerNumberExtractor derives it from the access token.
     */
    public final long customerNumber;

    public AuthenticationResponse(
        @NonNull String accessToken,
        @NonNull String refreshToken,
        @NonNull String devicePublicId,
        long customerNumber) {
      this.accessToken = accessToken;
      this.refreshToken = refreshToken;
      this.devicePublicId = devicePublicId;
      this.customerNumber = customerNumber;
    }

    /**
     * Key to fetch the device public id from the PscError payload.
     */
    static final String KEY_ERROR_PAYLOAD_DEVICE_PUBLIC_ID = "devicePublicId";
  }
}
