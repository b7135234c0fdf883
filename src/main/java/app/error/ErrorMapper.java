/*
 * Dispatches error responses by error code. When a converter is registered for the code, it
 * handles the response. Otherwise a PscError is built from the code and from the response payload
 * combined with the header map.
 */
package app.error;

import at.ixvalor.android.common.net.DefaultErrorResponse;
import at.ixvalor.android.core.network.error.PscError;

import java.util.HashMap;
import java.util.Map;

public class ErrorMapper implements ErrorConverter {

    private final Map<Integer, ErrorConverter> handlers;

    public ErrorMapper(Map<Integer, ErrorConverter> handlers) {
        this.handlers = handlers;
    }

    private boolean hasHandler(ErrorConverter handler) {
        return handler != null;
    }

    private Map<String, Object> mergePayload(DefaultErrorResponse errorResponse, Map<String, Object> headerMap) {
        // The payload is copied, so the response's own map is not changed. headerMap entries go in
        // last, so a header wins on a duplicate key: payload {a=1} with headers {a=2} gives {a=2}.
        Map<String, Object> mergedPayload = new HashMap<>(errorResponse.getPayload());
        mergedPayload.putAll(headerMap);
        return mergedPayload;
    }

    @Override
    public PscError toError(DefaultErrorResponse errorResponse, Map<String, Object> headerMap) {
        // A code with no registered entry yields null and falls through to the default branches.
        ErrorConverter handler = handlers.get(errorResponse.getErrorCode());
        if (hasHandler(handler)) {
            return handler.toError(errorResponse, headerMap);
        } else if (errorResponse.getPayload() == null) {
            return new PscError(errorResponse.getErrorCode(), headerMap);
        } else {
            Map<String, Object> mergedPayload = mergePayload(errorResponse, headerMap);
            return new PscError(errorResponse.getErrorCode(), mergedPayload);
        }
    }
}
