/*
 * Supplies NotificationPreferencesApi from a Retrofit instance by delegating to
 * NotificationPreferencesApiProvider.DEFAULT.
 */
package at.ixvalor.android.feature.account.notifications;

import retrofit2.Retrofit;

public final class NotificationPreferencesModule {
  public static NotificationPreferencesApi provideNotificationPreferencesApi(Retrofit retrofit) {
    // A null API from createApi makes checkNotNullFromProvides throw NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NotificationPreferencesApiProvider.DEFAULT.createApi(retrofit));
  }
}
