/*
 * Substitutes the logged-in customer's user name for the {userName} placeholder in request URLs.
 * The interceptor first fetches the customer from the session. If the session throws
 * NotAuthorized, it returns a local 401 response and the request is never sent. Otherwise the
 * placeholder is replaced with the URL-encoded user name, and the request proceeds.
 */
package at.ixvalor.android.authentication.shared;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.common.session.Customer;
import at.ixvalor.android.core.common.session.CustomerSession;
import at.ixvalor.android.core.common.session.NotAuthorized;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UserNameUrlInterceptor implements Interceptor {
    private final CustomerSession session;
    private final String encodedPlaceholder;

    public UserNameUrlInterceptor(@NonNull CustomerSession session) {
        this.session = session;

        try {
            // The URL string holds the placeholder with its braces percent-encoded, as
            // %7BuserName%7D, so matching uses the encoded form computed once here.
            this.encodedPlaceholder = URLEncoder.encode("{userName}", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException("Unable to convert value to UTF-8:{userName}", e);
        }
    }

    // Private API

    private Response proceedWithUserName(
            @NonNull Customer customer,
            @NonNull Chain chain,
            @NonNull Request request
    ) throws IOException, NotAuthorized {
        String url = request.url().toString();

        // Requests without the placeholder proceed unchanged, but the session lookup has already
        // run, so they also get the local 401 when the session is invalid.
        if (url.contains(this.encodedPlaceholder)) {
            String userName = this.encodeUserName(customer.getUserName());
            // String.replace substitutes every occurrence of the placeholder, not only the first
            // one.
            String urlWithUserName = url.replace(this.encodedPlaceholder, userName);
            request = request.newBuilder()
                    .url(urlWithUserName)
                    .build();
        }

        return chain.proceed(request);
    }

    @NonNull
    private Response unauthorizedSession(@NonNull Request request) {
        // Built locally with an empty JSON object body; the message tells it apart from a
        // server-sent 401.
        return new Response.Builder()
                .code(401)
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .body(ResponseBody.create("{}", MediaType.parse("application/json")))
                .message("Unauthorized (local session invalid)")
                .build();
    }

    @NonNull
    private String encodeUserName(@NonNull String userName) throws UnsupportedEncodingException {
        // URLEncoder applies form encoding, which turns spaces into "+", so they are switched to
        // %20 for a URL. For example, "jane doe" becomes "jane%20doe", while a literal "+" was
        // already encoded as %2B.
        return URLEncoder.encode(String.valueOf(userName), "UTF-8").replace("+", "%20");
    }

    // Interceptor API

    @Override
    @NonNull
    public final Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();

        try {
            // session.get() runs before any URL inspection, so it can throw NotAuthorized for
            // every request.
            return this.proceedWithUserName(this.session.get(), chain, originalRequest);
        } catch (NotAuthorized e) {
            return this.unauthorizedSession(originalRequest);
        }
    }
}
