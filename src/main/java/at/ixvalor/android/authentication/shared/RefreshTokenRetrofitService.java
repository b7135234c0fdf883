/*
 * Retrofit interface for a synchronous, form-encoded POST that exchanges a refresh token, sent as
 * the refresh_token field, for a response body holding the new access token.
 */
package at.ixvalor.android.authentication.shared;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface RefreshTokenRetrofitService {
    @POST("/auth/rest/oauth2/token?grant_type=refresh_token&scope=refresh&client_id=mobileApp"
            + "&client_secret=N/A")
    @FormUrlEncoded
    @NonNull
    Response refresh(
            @Field("refresh_token") @NonNull final String refreshToken);
    
    @Keep
    class Response {
        final String access_token;
        
        public Response(@NonNull final String access_token) {
            this.access_token = access_token;
        }
    }
}
