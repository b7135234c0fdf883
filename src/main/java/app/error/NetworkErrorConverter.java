/*
 * Maps a RetrofitError to a more specific Throwable, testing cases in order. An HTTP response with
 * a JSON body is parsed into a DefaultErrorResponse and passed to ErrorMapper with the headers and
 * the raw body. Otherwise a 401 HTTP response becomes a PscError carrying the headers. Otherwise a
 * network-kind failure becomes a timeout, not-connected or certificate pinning error, chosen by
 * its cause. Any other error, including a network failure with another cause, is returned as the
 * original RetrofitError.
 */
package app.error;

import at.ixvalor.android.common.net.DefaultErrorResponse;
import at.ixvalor.android.common.net.NotConnected;
import at.ixvalor.android.core.network.error.CertificatePinningError;
import at.ixvalor.android.core.network.error.ConnectionTimedOut;
import at.ixvalor.android.core.network.error.PscError;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

import retrofit.RetrofitError;
import retrofit.client.Header;

public class NetworkErrorConverter {

    private final ErrorMapper errorMapper;

    public NetworkErrorConverter(ErrorMapper errorMapper) {
        this.errorMapper = errorMapper;
    }

    private boolean isSslPeerUnverified(RetrofitError retrofitError) {
        return retrofitError.getCause() instanceof SSLPeerUnverifiedException;
    }

    /**
     * isHttpError runs first, so getResponse is non-null before getBody is read. The mime type
     * must equal the exact string, so a value with a parameter such as application/json;
     * charset=UTF-8 does not match.
     */
    private boolean isJsonBody(RetrofitError retrofitError) {
        return isHttpError(retrofitError)
            && retrofitError.getResponse().getBody() != null
            && retrofitError.getResponse().getBody().mimeType().equals("application/json");
    }

    private boolean isUnauthorized(RetrofitError retrofitError) {
        return isHttpError(retrofitError) && retrofitError.getResponse().getStatus() == 401;
    }

    private boolean isNetworkError(RetrofitError retrofitError) {
        return retrofitError.getKind() == RetrofitError.Kind.NETWORK;
    }

    /**
     * Both an unresolvable host and a refused connection count as not connected.
     */
    private boolean isUnknownHost(RetrofitError retrofitError) {
        return (retrofitError.getCause() instanceof UnknownHostException)
            || (retrofitError.getCause() instanceof ConnectException);
    }

    private boolean isTimeout(RetrofitError retrofitError) {
        return retrofitError.getCause() instanceof SocketTimeoutException;
    }

    private boolean isHttpError(RetrofitError retrofitError) {
        return (retrofitError.getResponse() != null) && retrofitError.getKind() == RetrofitError.Kind.HTTP;
    }

    /**
     * The TypeToken keeps the generic Map type, so the body is parsed as a string-keyed map; the
     * cast is unchecked.
     */
    private Map<String, Object> parseBody(RetrofitError retrofitError) {
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        return (Map<String, Object>) retrofitError.getBodyAs(type);
    }

    /**
     * A runtime exception from parsing, merging or ErrorMapper is returned as the result instead
     * of propagating out of convert.
     */
    private Throwable mapHttpError(RetrofitError retrofitError) {
        try {
            DefaultErrorResponse defaultErrorResponse = (DefaultErrorResponse) retrofitError
                .getBodyAs(DefaultErrorResponse.class);
            Map<String, Object> headerMap = headersToMap(retrofitError.getResponse().getHeaders());
            Map<String, Object> parsedBody = parseBody(retrofitError);
            // Headers go in first and body entries overwrite them, so a body key equal to a header
            // name keeps the body value. ErrorMapper then receives this merged map as its header
            // map.
            Map<String, Object> mergedMap = new HashMap<>(headerMap);
            mergedMap.putAll(parsedBody);
            return errorMapper.toError(defaultErrorResponse, mergedMap);
        } catch (RuntimeException runtimeException) {
            return runtimeException;
        }
    }

    private Map<String, Object> headersToMap(List<Header> headerList) {
        // Header names are the keys, so a repeated header keeps only its last value; two
        // Set-Cookie headers leave the second one.
        Map<String, Object> localeHeaders = new HashMap<>(headerList.size());
        for (Header header : headerList) {
            localeHeaders.put(header.getName(), header.getValue());
        }
        return localeHeaders;
    }

    private Throwable mapNetworkError(RetrofitError retrofitError) {
        // The cause is tested, not the RetrofitError itself. Timeout is checked before host and
        // connection failures, and SSL peer verification is checked last.
        if (isTimeout(retrofitError)) {
            return new ConnectionTimedOut();
        } else if (isUnknownHost(retrofitError)) {
            return new NotConnected();
        } else if (isSslPeerUnverified(retrofitError)) {
            return new CertificatePinningError(retrofitError.getCause());
        }
        // A network failure with any other cause is returned unchanged.
        return retrofitError;
    }

    /**
     * Only the response headers form the payload; the body is not read.
     */
    private Throwable unauthorizedError(RetrofitError retrofitError) {
        Map<String, Object> payload = headersToMap(retrofitError.getResponse().getHeaders());
        // Unauthorized responses map to error code 20004
        return new PscError(20004, payload);
    }

    public Throwable convert(RetrofitError retrofitError) {
        Throwable t = retrofitError;
        // The JSON check comes first, so a 401 with a JSON body goes through ErrorMapper, not
        // unauthorizedError.
        if (isJsonBody(retrofitError)) {
            t = mapHttpError(retrofitError);
        } else if (isUnauthorized(retrofitError)) {
            t = unauthorizedError(retrofitError);
        } else if (isNetworkError(retrofitError)) {
            t = mapNetworkError(retrofitError);
        }

        return t;
    }

}
