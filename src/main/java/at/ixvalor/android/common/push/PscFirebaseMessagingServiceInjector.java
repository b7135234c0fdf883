/*
 * Member injector that stores the FirstMatchSelector of message handlers in the service's delegate
 * field; it must run before the service reads delegate.
 */
package at.ixvalor.android.common.push;

import app.intent.MessageHandler2;
import app.intent.PushMessage;

import app.selector.FirstMatchSelector;

public final class PscFirebaseMessagingServiceInjector {
  public static void injectDelegate(
      PscFirebaseMessagingService instance,
      FirstMatchSelector<MessageHandler2, PushMessage> delegate) {
    instance.delegate = delegate;
  }
}
