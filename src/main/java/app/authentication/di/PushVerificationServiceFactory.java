/*
 * Supplies the PushNotificationVerificationRetrofitService through SetupStrongCustomerAuthModule's
 * providePushNotificationService, using the given RestAdapter.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationverification.PushNotificationVerificationRetrofitService;

import retrofit.RestAdapter;

public final class PushVerificationServiceFactory {
   public static PushNotificationVerificationRetrofitService providePushVerificationService(
           RestAdapter restAdapter) {
      // A null service from the module makes this call throw a NullPointerException.
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(SetupStrongCustomerAuthModule.Companion.providePushNotificationService(restAdapter));
   }
}
