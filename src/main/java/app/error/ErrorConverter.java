/*
 * Contract that turns a parsed error response plus a map of extra values, such as headers, into a
 * PscError.
 */
package app.error;

import at.ixvalor.android.common.net.DefaultErrorResponse;
import at.ixvalor.android.core.network.error.PscError;

import java.util.Map;

public interface ErrorConverter {

    PscError toError(DefaultErrorResponse errorResponse, Map<String, Object> headerMap);

}
