package at.ixvalor.android.common.net;

import errors.NoNetworkError;

/**
 * Exception thrown if device is not connected to the network.
 */
public class NotConnected extends Exception implements NoNetworkError {

  /**
   * Prints the NoNetworkError type's description for every instance, ignoring message and cause.
   */
  @Override public String toString() {
    return NoNetworkError.class.toString();
  }


}
