package at.ixvalor.android.authentication.shared;

import androidx.annotation.NonNull;

import auth.SessionListener;
import auth.TokenHolder;

import java.util.Set;

/**
 * Attempts to refresh an expired access token.
 */
public class RetrofitAccessTokenRefresher implements AccessTokenRefresher {
	private final Set<SessionListener> listeners;
	private final TokenHolder tokenStore;
	private final RefreshTokenRetrofitService refreshService;

	/**
	 * Constructs a new default instance.
	 *
	 * @param listeners    Listeners interested in the new access token.
	 * @param tokenStore   Provider responsible for the information managed.
	 * @param refreshService  Http client to use for the request to retrieve a fresh access token.
	 */
	public RetrofitAccessTokenRefresher(
			@NonNull final Set<SessionListener> listeners, @NonNull final TokenHolder tokenStore,
			@NonNull final RefreshTokenRetrofitService refreshService
	) {
		this.listeners = listeners;
		this.tokenStore = tokenStore;
		this.refreshService = refreshService;
	}

	// Private API

	private void notifyListeners(final String newAccessToken) {
		for (final SessionListener sessionListener : this.listeners) {
			sessionListener.onSessionChanged(newAccessToken);
		}
	}

	// AccessTokenRefresher API

	@Override
	public void refreshAccessToken() {
		// Reads the stored refresh token and sends it unchanged in the form body.
		String refreshToken = tokenStore.getToken();

		// A synchronous call. Failures propagate as the service's error handler gives them
		// (NetworkModule's gives RefreshTokenError).
		final RefreshTokenRetrofitService.Response response = refreshService.refresh(refreshToken);
		String newAccessToken = response.access_token;
		// The new token only reaches listeners. This class writes nothing back to tokenStore.
		notifyListeners(newAccessToken);
	}
}
