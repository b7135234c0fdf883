package at.ixvalor.android.feature.iban.debitcardsdetails.changepin;

import pin.PinValidation;

import providers.Factory;
import providers.Preconditions;

import retrofit2.Retrofit;

public final class ChangePinServiceProvider implements Factory {
  /**
   * Returns a PinValidation, built through ChangePinApiModule and checked as non-null.
   */
  public static PinValidation provideChangePinService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ChangePinApiModule.Companion.provideChangePinService(retrofit));
  }
}
