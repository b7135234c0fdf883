/*
 * Static provider that builds ConfirmEmailRetrofitService from a RestAdapter through
 * RegistrationModule and throws if the result is null.
 */
package registration.di;

import at.ixvalor.android.registration.ConfirmEmailRetrofitService;

import dagger.internal.Preconditions;

import retrofit.RestAdapter;

public final class ConfirmEmailServiceProvider {

  public static ConfirmEmailRetrofitService createConfirmEmailService(RestAdapter adapter) {
    return Preconditions.checkNotNullFromProvides(
        RegistrationModule.createConfirmEmailService(adapter));
  }
}
