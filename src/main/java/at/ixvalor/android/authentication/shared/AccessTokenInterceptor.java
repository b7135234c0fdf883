/*
 * Reads the current access token from the session state holder for every outgoing request. When
 * the token is the EMPTY sentinel, it builds a local 401 response and the request never reaches
 * the network. Otherwise it adds the token's header to the request and passes it down the chain.
 */
package at.ixvalor.android.authentication.shared;

import androidx.annotation.NonNull;

import at.ixvalor.android.common.net.DefaultErrorResponse;

import auth.AccessToken;
import auth.SessionStateHolder;

import com.google.gson.Gson;

import logging.Logger2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * An input interceptor for adding access tokens to outgoing requests
 * to the backend.
 */
public class AccessTokenInterceptor implements Interceptor {
	
	private final SessionStateHolder tokenProvider;
	private final Gson gson;
	
	/**
	 * Constructs a new access token interceptor.
	 *
	 * @param tokenProvider Provider responsible for the information managed.
	 */
	public AccessTokenInterceptor(@NonNull SessionStateHolder tokenProvider, Gson gson) {
		this.tokenProvider = tokenProvider;
		this.gson = gson;
	}
	
	// Private API
	
	@NonNull
	private Request addAuthHeader(@NonNull Request request, @NonNull AccessToken token) {
		// addHeader appends, so a header of the same name already on the request is kept alongside
		// the new one.
		return request.newBuilder()
				.addHeader(token.getHeaderName(), token.getValue())
				.build();
	}
	
	@NonNull
	private Response unauthorizedResponse(@NonNull Request request) {
		
		// Synthetic response built locally; its JSON body is a serialized DefaultErrorResponse, so
		// callers parse it like a server error.
		return new Response.Builder()
				.code(401)
				.request(request)
				.protocol(Protocol.HTTP_1_1)
				.body(ResponseBody.create(gson.toJson(new DefaultErrorResponse(20004)),
						MediaType.parse("application/json")))
				.message("Unauthorized (Access token invalid)")
				.build();
	}
	
	// Interceptor API
	
	@Override
	@NonNull
	public final Response intercept(@NonNull Chain chain) throws IOException {
		Request request = chain.request();
		AccessToken currentAccessToken = this.tokenProvider.getState();
		
		// Identity comparison: only the shared EMPTY instance counts as missing, and any other
		// token object is sent as it is.
		if (currentAccessToken == AccessToken.EMPTY) {
			Logger2.debug("Access token invalid or expired.");
			return this.unauthorizedResponse(request);
		}
		
		Request requestWithAuthHeader = addAuthHeader(request, currentAccessToken);
		// Only the header name is logged; the token value is replaced by a fixed placeholder.
		Logger2.debug("%1$s: %2$s", "Authorization", "<redacted>");
		
		return chain.proceed(requestWithAuthHeader);
	}
}
