/*
 * Wraps a SocketConnection as a string callback that passes each value to
 * SocketConnection.handleTimeout.
 */
package com.jallelor.sdk.socket

internal class TimeoutReference(private val receiver: SocketConnection):
  Function1<String?, Unit> {
  override fun invoke(value: String?) =
    with(receiver) {
      SocketConnection.handleTimeout(receiver, value)
    }
}
