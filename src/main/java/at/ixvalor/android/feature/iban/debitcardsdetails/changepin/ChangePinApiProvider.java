package at.ixvalor.android.feature.iban.debitcardsdetails.changepin;

import providers.Factory;
import providers.Preconditions;

import retrofit2.Retrofit;

public final class ChangePinApiProvider implements Factory {
  public static ChangePinApi provideChangePinApi(Retrofit retrofit) {
    // Delegates to ChangePinApiModule, with a non-null check on the result.
    return Preconditions.checkNotNullFromProvides(ChangePinApiModule.Companion.provideChangePinApi(retrofit));
  }
}
