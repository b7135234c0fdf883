/*
 * Retrofit interface for the OAuth2 token endpoint: a form-encoded POST carrying the refresh token
 * field and an authContextId header, with grant and client parameters fixed in the query.
 */
package at.ixvalor.android.authentication.biometrics;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

public interface RefreshTokenRetrofitService {

    @FormUrlEncoded
    @POST("/auth/rest/oauth2/token?grant_type=refresh_token&scope=authenticate&client_id=YOUR_CLIENT_ID&client_secret=N/A")
    @NonNull
    Observable<Response> authenticate(@Field("refresh_token") @NonNull String refreshToken,
                                      @Header("authContextId") @Nullable String attestationToken);

    /**
     * Keep stops code shrinking from removing or renaming this class and its access_token field.
     */
    @Keep
    class Response {

        public final String access_token;

        public Response(@NonNull String access_token) {
            this.access_token = access_token;
        }
    }
}
