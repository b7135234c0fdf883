package registration.di;

import at.ixvalor.android.registration.ConfirmEmailRetrofitService;

import app.inject.Factory;
import app.inject.Preconditions;

import retrofit.RestAdapter;

public final class ConfirmEmailServiceProvider implements Factory {

  /**
   * Same adapter-to-service path as RegistrationModule, with the result passed through
   * checkNotNullFromProvides.
   */
  public static ConfirmEmailRetrofitService createConfirmEmailService(RestAdapter adapter) {
    return Preconditions.checkNotNullFromProvides(
        RegistrationModule.createConfirmEmailService(adapter));
  }
}
