/*
 * Returns the map entry pairing a PushMessage PriorityMatcher with a MessageHandler2, built by
 * PushEntries.Companion.scaPushEntry from the given PushNotificationHandler. Dagger's
 * checkNotNullFromProvides throws if that entry is null.
 */
package app.auth.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationverification.PushNotificationHandler;

import dagger.internal.Preconditions;
import app.intent.MessageHandler2;
import app.intent.PushMessage;
import app.priority.PriorityMatcher;

import java.util.Map;

public final class ChallengeStateEntryFactory {

  public static Map.Entry<PriorityMatcher<PushMessage>, MessageHandler2> createEntry(
      PushNotificationHandler challengeBuilder) {
    return Preconditions.checkNotNullFromProvides(
        PushEntries.Companion.scaPushEntry(challengeBuilder));
  }
}
