package at.ixvalor.android.authentication.form;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.ixvalor.android.common.net.DummyBody;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

/**
 * Calls the login service.
 */
public interface AuthenticationRetrofitService {

  /**
   * Performs a login request; credentials and identifiers are sent as headers.
   *
   * @return an {@link Observable} which will emit a {@link Response retrofit response}.
   */
  @POST("/auth/rest/login?client_id=mobileApp")
  @NonNull
  Observable<Response> authenticate(
      @Header("threatMetrixIdentifier") @NonNull String threatMetrixIdentifier,
      @Header("username") @NonNull String username,
      @Header("password") @NonNull String password,
      @Header("devicePublicId") @NonNull String devicePublicId,
      @Header("authContextId") @Nullable String authContextId,
      @Body @NonNull DummyBody ignored);
}
