/*
 * Returns the map entry pairing a PushMessage PriorityMatcher with a
 * NotificationManager.NotificationBuilder, built by PushEntries.Companion.scaMarketingCloudEntry
 * from the given PushNotificationBuilder. Dagger's checkNotNullFromProvides throws if that entry
 * is null.
 */
package app.auth.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationverification.PushNotificationBuilder;

import dagger.internal.Preconditions;
import app.intent.PushMessage;
import app.priority.PriorityMatcher;

import com.salesforce.marketingcloud.notifications.NotificationManager;

import java.util.Map;

public final class VerificationStateEntryFactory {

  public static Map.Entry<PriorityMatcher<PushMessage>, NotificationManager.NotificationBuilder> createEntry(
      PushNotificationBuilder challengeBuilder) {
    return Preconditions.checkNotNullFromProvides(
        PushEntries.Companion.scaMarketingCloudEntry(challengeBuilder));
  }
}
