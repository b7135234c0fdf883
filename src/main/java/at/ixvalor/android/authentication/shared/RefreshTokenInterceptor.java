package at.ixvalor.android.authentication.shared;

import android.os.ConditionVariable;

import androidx.annotation.NonNull;

import auth.AccessToken;
import auth.RefreshFailureListener;
import auth.SessionStateHolder;

import logging.Logger2;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An output interceptor for refreshing expired access tokens.
 */
public class RefreshTokenInterceptor implements Interceptor {
    /**
     * Both fields are static, so a single refresh at a time is shared across every interceptor
     * instance.
     */
    private final static ConditionVariable refreshCondition = new ConditionVariable();
    private final static AtomicBoolean refreshInProgress = new AtomicBoolean(false);

    private final Set<RefreshFailureListener> listeners;
    private final SessionStateHolder tokenProvider;
    private final RetrofitAccessTokenRefresher refreshService;
    private final long timeoutMillis;

    /**
     * Constructs a new refresh token interceptor.
     *
     * <p>A refresh is attempted for responses with a 401-status code.</p>
     * <p>The waiting for a fresh access token is bounded by the
     * {@code timeoutMillis} parameter. If the timeout is exceeded before
     * the refresh request is completed, requests waiting for this
     * token return their original response.
     *
     * @param listeners     The objects to be notified when refreshing
     *                      the access token fails.
     * @param tokenProvider The access token provider responsible for
     *                      the access token instances.
     * @param refreshService The refresher responsible for retrieving a fresh
     *                      access token.
     * @param timeoutMillis The maximum duration in milliseconds to wait
     *                      for a fresh access token.
     */
    public RefreshTokenInterceptor(@NonNull Set<RefreshFailureListener> listeners,
            @NonNull SessionStateHolder tokenProvider,
            @NonNull RetrofitAccessTokenRefresher refreshService,
            long timeoutMillis) {
        this.listeners = listeners;
        this.tokenProvider = tokenProvider;
        this.refreshService = refreshService;
        this.timeoutMillis = timeoutMillis;
    }

    // Private API

    @NonNull
    private static Request addAuthHeader(@NonNull Chain chain, @NonNull AccessToken accessToken) {
        Request request = chain.request();

        // header replaces any existing value, so the stale token is overwritten and not
        // duplicated.
        return request.newBuilder()
                .header(accessToken.getHeaderName(), accessToken.getValue())
                .build();
    }

    /**
     * The compare-and-set lets exactly one caller perform the refresh. Every other concurrent
     * caller waits.
     */
    private boolean tryStartRefresh() {
        synchronized (refreshInProgress) {
            boolean started = refreshInProgress.compareAndSet(false, true);
            if (started) {
                refreshCondition.close();
            }
            return started;
        }
    }

    private void notifyListeners() {
        for (RefreshFailureListener listener : listeners) {
            listener.onRefreshFailed();
        }
    }

    private void refreshOrWait() {
        boolean doRefresh = tryStartRefresh();

        if (doRefresh) {
            performRefresh();
        } else {
            boolean conditionOpen = waitForRefresh();
            if (!conditionOpen) {
                throw new RefreshTokenError("Timeout has passed");
            }
        }
    }

    private void performRefresh() {
        try {
            doRefresh();
        } catch (RefreshTokenError e) {
            this.notifyListeners();
            throw e;
        } finally {
            // Runs on success and on failure, so waiters always wake. After a failure they retry
            // with whatever token the holder has.
            refreshCondition.open();
            refreshInProgress.set(false);
        }
    }

    private Response retryWithFreshToken(@NonNull Chain chain, @NonNull Response response) throws
            IOException {
        this.refreshOrWait();

        AccessToken token = tokenProvider.getState();
        Request requestWithAuthHeader = addAuthHeader(chain, token);

        // Closes the 401 body before the retry so that its connection is released.
        response.body().close();
        return chain.proceed(requestWithAuthHeader);
    }

    private void doRefresh() {
        // Closed before refreshing so that callers arriving during the refresh block. The
        // condition stays open after a refresh until the next one closes it, and until then block
        // returns immediately.
        refreshCondition.close();
        refreshService.refreshAccessToken();
    }

    private boolean waitForRefresh() {
        // Returns false when timeoutMillis elapses before the condition opens. That leads to
        // RefreshTokenError and the original response.
        return refreshCondition.block(this.timeoutMillis);
    }

    // Interceptor API

    @Override
    @NonNull
    public final Response intercept(@NonNull Chain chain) throws IOException {
        // Only a 401 triggers a refresh, and the retry happens once. A second 401 is returned as
        // it is.
        Response initialResponse = chain.proceed(chain.request());

        if (initialResponse.code() != 401) {
            return initialResponse;
        }

        try {
            return this.retryWithFreshToken(chain, initialResponse);
        } catch (RefreshTokenError e) {
            Logger2.error(e);
            return initialResponse;
        }
    }
}
