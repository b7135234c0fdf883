package at.ixvalor.android.feature.account.notifications;

import retrofit2.Retrofit;

public final class NotificationPreferencesModule implements bi.f_2 {
  /**
   * Delegates to the provider singleton with the supplied Retrofit on every call.
   */
  public static NotificationPreferencesApi provideNotificationPreferencesApi(Retrofit retrofit) {
    return bi.e_2.e(NotificationPreferencesApiProvider.INSTANCE.create$Feature_Account_productionRelease(retrofit));
  }
}
