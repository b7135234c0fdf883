package errors;

/**
 * Marks an error raised because the device has no network connection (NotConnected);
 * ErrorMessageFormatter shows it as error_no_network_connection.
 */
public interface NoNetworkError {
}
