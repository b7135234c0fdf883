/*
 * Error body implementing ErrorBody. Gson can fill it from JSON with an error code, status,
 * message and free-form payload map, or code can build it directly from a code and an optional
 * payload. getCode exposes the int code as a string.
 */
package at.ixvalor.android.common.net;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import errors.ErrorBody;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * Error Response
 */
@Keep
public class DefaultErrorResponse implements ErrorBody {

  /**
   * Gson reads the code from either the "errorCode" or the "code" key; if neither is present the
   * field stays 0 and getCode returns "0".
   */
  @SerializedName(value = "errorCode", alternate = "code") private final int errorCode;
  /**
   * status and message have no setter or constructor argument, so only deserialization sets them.
   */
  @SerializedName("status") private String status;
  @SerializedName("message") private String message;
  @SerializedName("payload") private Map<String, Object> payload;

  public DefaultErrorResponse(final int errorCode) {
    this.errorCode = errorCode;
  }

  public DefaultErrorResponse(
      final int error,
      final Map<String, Object> mapPayload
  ) {
    errorCode = error;
    payload = mapPayload;
  }

  /**
   * Returns the error code as String
   */
  @NonNull
  @Override
  public String getCode() {
    // For example, an errorCode of 401 gives "401".
    return String.valueOf(errorCode);
  }

  /**
   * @return the errorCode
   */
  public int getErrorCode() {
    return errorCode;
  }

  /**
   * @return the status
   */
  public String getStatus() {
    return status;
  }

  /**
   * @return the message
   */
  public String getMessage() {
    return message;
  }

  /**
   * @return the payload
   */
  @Override
  public @Nullable Map<String, Object> getPayload() {
    return payload;
  }

}
