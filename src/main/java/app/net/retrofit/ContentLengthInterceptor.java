/*
 * OkHttp interceptor that passes each request down the chain, first giving body-less DELETE
 * requests an explicit zero Content-Length header.
 */
package app.net.retrofit;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds a zero Content-Length header to DELETE requests that have no body.
 */
public class ContentLengthInterceptor implements Interceptor {

    @NonNull
    @Override
    public final Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // Both conditions must hold, so DELETEs with a body and all other methods pass through
        // untouched. Requests are immutable, so a rebuilt copy replaces the local reference.
        if (request.body() == null && request.method().equals("DELETE")) {
            request = request.newBuilder().addHeader("Content-Length", "0").build();
        }
        return chain.proceed(request);
    }
}
